/*
 * Models a questionnaire as a tree of beans. The outer bean holds a completion flag, an operated
 * flag and a list of pages; each page holds one topic and its list of answers; each topic and
 * answer carries a chosen flag. Every level implements Serializable because serializing the outer
 * bean walks into each nested object, and any non-serializable one makes it throw
 * NotSerializableException. The chosen and operated flags start false and change only through
 * their setters, so they record selection state alongside the received data.
 */
package com.jalrevo.txyuu.bean.college.question;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * 调查问卷的实体
 * 类描述：
 */
public class QuestionBean implements Serializable {
    /***
     * 是否完成调查问卷   0未完成| 1已完成
     */
    private int questionnaire;
    /**
     * An explicit false is the same as the default. The flag is not part of the text that toString
     * reports.
     */
    private boolean isOperate=false;

    public boolean isOperate() {
        return isOperate;
    }

    public void setOperate(boolean operate) {
        isOperate = operate;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this bean; it stays null
     * until setTopModel is called.
     */
    public List<TopModelBean> getTopModel() {
        return topModel;
    }

    public void setTopModel(List<TopModelBean> topModel) {
        this.topModel = topModel;
    }

    public int getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(int questionnaire) {
        this.questionnaire = questionnaire;
    }

    /**
     * Declared after its accessors, which has no effect in Java. The List given to setTopModel
     * must itself be serializable, or serializing this bean fails.
     */
    private List<TopModelBean> topModel;

    public static class TopModelBean implements Serializable{
        /**
         * topic : {"topicId":"6d9f481ee67e4141ae01e540f7c86bf7","Sitem":"A","Stitle":"Android开发"}
         * answerLsit : [{"answerId":"1116d1ab6fb547a8b7c3ae4e862cb32f","topicId":"6d9f481ee67e4141ae01e540f7c86bf7","Content":"Activity 中调用 super.onCreate()","IsAnswer":0,"SupportCount":0},{"answerId":"a9f43e2a64954cc8b949520582e5de42","topicId":"6d9f481ee67e4141ae01e540f7c86bf7","Content":"xml中无法使用控件的对象","IsAnswer":0,"SupportCount":0},{"answerId":"de8533d545b64bbca58cae9b7b927ca0","topicId":"6d9f481ee67e4141ae01e540f7c86bf7","Content":"R文件本质就是一个Class文件","IsAnswer":0,"SupportCount":0},{"answerId":"b05de1e47cee4eb0a938dace18c3f01c","topicId":"6d9f481ee67e4141ae01e540f7c86bf7","Content":"编译的时候APK的打包会影响R文件的覆盖","IsAnswer":0,"SupportCount":2}]
         * currentPage : 0
         * allPage : 0
         */

        private TopicBean topic;
        /**
         * Both page numbers are stored as given; nothing here keeps currentPage within allPage,
         * and the sample shows both as 0.
         */
        private int currentPage;
        private int allPage;
        private List<AnswerLsitBean> answerLsit;

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        public List<AnswerLsitBean> getAnswerLsit() {
            return answerLsit;
        }

        public void setAnswerLsit(List<AnswerLsitBean> answerLsit) {
            this.answerLsit = answerLsit;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getAllPage() {
            return allPage;
        }

        public void setAllPage(int allPage) {
            this.allPage = allPage;
        }

        public static class TopicBean implements Serializable{
            /**
             * topicId : 6d9f481ee67e4141ae01e540f7c86bf7
             * Sitem : A
             * Stitle : Android开发
             */

            private String TopicId;
            private String Sitem;
            private String Stitle;
            //单选框是否选择了
            private boolean isChoosed = false;


            /**
             * Each topic keeps its own flag; setting it on one topic does not touch any other.
             */
            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }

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
        }

        public static class AnswerLsitBean implements Serializable{
            /**
             * answerId : 1116d1ab6fb547a8b7c3ae4e862cb32f
             * topicId : 6d9f481ee67e4141ae01e540f7c86bf7
             * Content : Activity 中调用 super.onCreate()
             * IsAnswer : 0
             * SupportCount : 0
             */

            private String AnswerId;
            //是否选择了
            private boolean isChoosed=false;

            /**
             * Each answer keeps its own chosen flag, so nothing here clears the other answers when
             * one is set; any one-of-many rule has to be applied by the caller.
             */
            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }

            private String TopicId;
            private String Content;
            /**
             * IsAnswer and SupportCount are plain ints stored as received; in the sample one
             * answer has SupportCount 2 while the others have 0.
             */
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
        }
    }

    /**
     * Only the questionnaire flag appears in the text: with questionnaire set to 1 the string ends
     * with ":1", and the page list and chosen flags are left out.
     */
    @NonNull
    @Override
    public String toString() {
        return "是否完成调查问卷 ( 0未完成| 1已完成 ):" + questionnaire;
    }
}
