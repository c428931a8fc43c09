/*
 * Holds a Master PK response in one Serializable object: a resType code, the userId, userName,
 * userBean and userUrl fields, a RoomKey, a Progress int and a TandA list of question entries.
 * Each TandABean nests a TopciBean question and a TopListBean option list. All three nested
 * classes implement Serializable, so Java serialization of a filled MasterPkBean can walk the
 * whole object graph. toString calls cascade from the outer object through the list to each
 * option, so one string spells out the whole question set.
 */
package com.jalrevo.txyuu.bean.challenge;

import java.io.Serializable;
import java.util.List;

//大师用户PK对应model
public class MasterPkBean implements Serializable {
    private int resType;
    private String userId;
    private String userName;
    private int userBean;
    private String userUrl;
    private String RoomKey;
    private int Progress;
    /**
     * setTandA keeps the caller's list object itself, so later changes to that list show through
     * getTandA and toString.
     */
    private List<TandABean> TandA;

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserBean() {
        return userBean;
    }

    public void setUserBean(int userBean) {
        this.userBean = userBean;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getRoomKey() {
        return RoomKey;
    }

    public void setRoomKey(String roomKey) {
        RoomKey = roomKey;
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public List<TandABean> getTandA() {
        return TandA;
    }

    public void setTandA(List<TandABean> tandA) {
        TandA = tandA;
    }

    /**
     * Concatenates every field. TandA goes through List.toString, which calls TandABean.toString
     * for each entry: a one-entry list prints as [大师的选项是否正确:false,...], and a null list prints as
     * null.
     */
    @Override
    public String toString() {
        return "响应类型 1-匹配成功响应  2-答题响应   3-逃跑响应:"+resType+",每一题多少秒:"+Progress+",对手guid:"+userId+",对手用户名称:"+userName
                +",对手用户医豆:"+userBean+",对手头像: "+userUrl+",房间号:"+RoomKey+",题目和答案的集合: "+TandA;
    }

    //题目和答案
    public static class TandABean implements Serializable {
        /**
         * TandABean and both classes nested in it implement Serializable. Without that,
         * serializing a MasterPkBean whose TandA list has entries would fail with
         * NotSerializableException.
         */
        private TopciBean topci;
        private String AutoSelect;
        private boolean IsTrue;
        private List<TopListBean> TopList;
        /**
         * Starts true, the only non-default start value in this class. On Java deserialization the
         * value comes from the stream instead, because the field initializers of a Serializable
         * class are not rerun.
         */
        private boolean enableClick = true;

        public TopciBean getTopci() {
            return topci;
        }

        public void setTopci(TopciBean topci) {
            this.topci = topci;
        }

        public String getAutoSelect() {
            return AutoSelect;
        }

        public void setAutoSelect(String autoSelect) {
            AutoSelect = autoSelect;
        }

        public boolean isIsTrue() {
            return IsTrue;
        }

        public void setIsTrue(boolean isTrue) {
            IsTrue = isTrue;
        }

        public List<TopListBean> getTopList() {
            return TopList;
        }

        public void setTopList(List<TopListBean> topList) {
            TopList = topList;
        }

        public boolean isEnableClick() {
            return enableClick;
        }

        public void setEnableClick(boolean enableClick) {
            this.enableClick = enableClick;
        }

        /**
         * Prints IsTrue, AutoSelect, topci and TopList. topci uses TopciBean.toString, which shows
         * TopicId and Stitle but not Sitem.
         */
        @Override
        public String toString() {
            return "大师的选项是否正确:"+IsTrue+",大师选择项guid："+AutoSelect+",题目:"+topci+",答案集合:"+TopList;
        }

        /**
         * Mirrors the fields of MachinePkBean.ListBean.TopciBean but is a distinct type, so an
         * object of one cannot be assigned to the other.
         */
        public static class TopciBean implements Serializable {
            private String TopicId;
            private String Sitem;
            private String Stitle;

            public String getTopicId() {
                return TopicId;
            }

            public void setTopicId(String topicId) {
                TopicId = topicId;
            }

            public String getSitem() {
                return Sitem;
            }

            public void setSitem(String sitem) {
                Sitem = sitem;
            }

            public String getStitle() {
                return Stitle;
            }

            public void setStitle(String stitle) {
                Stitle = stitle;
            }

            @Override
            public String toString() {
                return "题目Guid:"+TopicId+",题目内容:"+Stitle;
            }
        }

        public static class TopListBean implements Serializable {
            private String AnswerId;
            private boolean SA;
            private boolean SB;
            private String TopicId;
            private String Item;
            private String Content;
            private int IsAnswer;
            private int SupportCount;

            public String getAnswerId() {
                return AnswerId;
            }

            public void setAnswerId(String answerId) {
                AnswerId = answerId;
            }

            public String getTopicId() {
                return TopicId;
            }

            public void setTopicId(String topicId) {
                TopicId = topicId;
            }

            public String getItem() {
                return Item;
            }

            public void setItem(String item) {
                Item = item;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public int getIsAnswer() {
                return IsAnswer;
            }

            public void setIsAnswer(int isAnswer) {
                IsAnswer = isAnswer;
            }

            public int getSupportCount() {
                return SupportCount;
            }

            public void setSupportCount(int supportCount) {
                SupportCount = supportCount;
            }

            public boolean isSA() {
                return SA;
            }

            public void setSA(boolean SA) {
                this.SA = SA;
            }

            public boolean isSB() {
                return SB;
            }

            public void setSB(boolean SB) {
                this.SB = SB;
            }

            /**
             * Shows AnswerId, Content and IsAnswer only. SA, SB, TopicId, Item and SupportCount
             * are left out of the text.
             */
            @Override
            public String toString() {
                return "答案guid:"+AnswerId+",答案内容:"+Content+",是否是正确答案:"+IsAnswer;
            }
        }
    }
}
