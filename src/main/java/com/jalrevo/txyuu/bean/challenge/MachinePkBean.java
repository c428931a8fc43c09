/*
 * Models a question session against the machine: a RootKey, a Progress int and a List of ListBean
 * entries. Each entry holds one question (TopciBean), its answer options (a TopListBean list), the
 * AutoSelect string, an IsTrue flag and an enableClick flag. The nested classes are static, so
 * each can be built on its own and then attached through setList, setTopci and setTopList. None of
 * these classes is Serializable. The setters assign the list reference without copying or checking
 * it, so later changes to the caller's list show through the getters, and a null list stays null.
 */
package com.jalrevo.txyuu.bean.challenge;

import java.util.List;

public class MachinePkBean {
    private String RootKey;
    private int Progress;
    /**
     * The field shares its name with the java.util.List type. Java keeps type names and variable
     * names apart, so List<...> in the signatures below still means the interface.
     */
    private List<ListBean> List;

    public String getRootKey() {
        return RootKey;
    }

    public void setRootKey(String rootKey) {
        RootKey = rootKey;
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        List = list;
    }

    /**
     * One question entry. Its fields match those of MasterPkBean.TandABean, but the two are
     * separate classes, so changing one leaves the other as it is.
     */
    public static class ListBean {
        /**
         * This is the only field given a starting value: a new ListBean reads enableClick as true
         * until setEnableClick(false) runs, while IsTrue starts false.
         */
        private boolean enableClick = true;
        private TopciBean topci;
        private String AutoSelect;
        private boolean IsTrue;
        private List<TopListBean> TopList;

        public TopciBean getTopci() {
            return topci;
        }


        public void setTopci(TopciBean Topci) {
            this.topci = Topci;
        }

        public String getAutoSelect() {
            return AutoSelect;
        }

        public void setAutoSelect(String AutoSelect) {
            this.AutoSelect = AutoSelect;
        }

        public boolean isIsTrue() {
            return IsTrue;
        }

        public void setIsTrue(boolean IsTrue) {
            this.IsTrue = IsTrue;
        }

        public List<TopListBean> getTopList() {
            return TopList;
        }

        public void setTopList(List<TopListBean> TopList) {
            this.TopList = TopList;
        }

        public boolean isEnableClick() {
            return enableClick;
        }

        public void setEnableClick(boolean enableClick) {
            this.enableClick = enableClick;
        }

        /**
         * One answer option of a question. SA and SB are separate boolean flags with their own
         * accessors, and IsAnswer and SupportCount are ints. All four start at their defaults
         * (false and 0) and are stored without checks.
         */
        public static class TopListBean {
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

            public void setAnswerId(String AnswerId) {
                this.AnswerId = AnswerId;
            }

            public String getTopicId() {
                return TopicId;
            }

            public void setTopicId(String TopicId) {
                this.TopicId = TopicId;
            }

            public String getItem() {
                return Item;
            }

            public void setItem(String Item) {
                this.Item = Item;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public int getIsAnswer() {
                return IsAnswer;
            }

            public void setIsAnswer(int IsAnswer) {
                this.IsAnswer = IsAnswer;
            }

            public int getSupportCount() {
                return SupportCount;
            }

            public void setSupportCount(int SupportCount) {
                this.SupportCount = SupportCount;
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
        }

        public static class TopciBean {
            private String TopicId;
            private String Sitem;
            private String Stitle;

            public String getTopicId() {
                return TopicId;
            }

            public void setTopicId(String TopicId) {
                this.TopicId = TopicId;
            }

            public String getSitem() {
                return Sitem;
            }

            public void setSitem(String Sitem) {
                this.Sitem = Sitem;
            }

            public String getStitle() {
                return Stitle;
            }

            public void setStitle(String Stitle) {
                this.Stitle = Stitle;
            }
        }
    }
}
