/*
 * Describes one question round: a status, a room key, the question in the nested TopciBean, a
 * press time with its text, and the answer choices as a list of TopListBean. Both nested classes
 * are static, so they can be built without an outer instance, and each choice carries its own
 * TopicId next to the question's. No method checks that the list is non-null or that the ids
 * agree; getters return what was set. The outer toString calls the nested toString for topci and
 * for each list element.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade.bean;

import java.util.List;

public class PKQABean {

    private int ResState;
    private String RoomKey;
    private TopciBean topci;
    private int PressTime;
    private String PressStr;
    /**
     * Null until set. getTopList returns the same list reference that setTopList stored, so a
     * caller's changes to it show up in this object.
     */
    private List<TopListBean> TopList;


    public int getResState() {
        return ResState;
    }

    public void setResState(int resState) {
        ResState = resState;
    }

    public String getRoomKey() {
        return RoomKey;
    }

    public void setRoomKey(String roomKey) {
        RoomKey = roomKey;
    }

    public TopciBean getTopci() {
        return topci;
    }

    public void setTopci(TopciBean topci) {
        this.topci = topci;
    }

    public int getPressTime() {
        return PressTime;
    }

    public void setPressTime(int pressTime) {
        PressTime = pressTime;
    }

    public String getPressStr() {
        return PressStr;
    }

    public void setPressStr(String pressStr) {
        PressStr = pressStr;
    }

    public List<TopListBean> getTopList() {
        return TopList;
    }

    public void setTopList(List<TopListBean> topList) {
        TopList = topList;
    }

    @Override
    public String toString() {
        // Fields are printed in a different order from their declarations: TopList comes before
        // PressTime and PressStr.
        return "PKQABean{" +
                "ResState=" + ResState +
                ", RoomKey='" + RoomKey + '\'' +
                ", topci=" + topci +
                ", TopList=" + TopList +
                ", PressTime=" + PressTime +
                ", PressStr='" + PressStr + '\'' +
                '}';
    }

    public static class TopciBean {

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
            // Sitem is left out of this string, so logs show only the id and the title.
            return "TopciBean{" +
                    "TopicId='" + TopicId + '\'' +
                    ", Stitle='" + Stitle + '\'' +
                    '}';
        }
    }

    public static class TopListBean {

        private String AnswerId;
        private String TopicId;
        private String Content;
        /**
         * IsAnswer is an int flag, not a boolean, and this class gives its values no meaning.
         */
        private int IsAnswer;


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

        @Override
        public String toString() {
            return "TopListBean{" +
                    "AnswerId='" + AnswerId + '\'' +
                    ", TopicId='" + TopicId + '\'' +
                    ", Content='" + Content + '\'' +
                    ", IsAnswer=" + IsAnswer +
                    '}';
        }
    }
}
