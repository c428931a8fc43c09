/*
 * Describes a finished paper in two parts: one RecordBean with the attempt's stored answers, score
 * and beans sent, and a list of TopicBean questions. Each TopicBean follows the question shape of
 * SubTestContentBean but adds the explanation, a per-question score and fields for what the user
 * chose and whether it was right. Its options use a separate nested OptionListBean holding only
 * id, content and the correct-answer flag, so it cannot stand in for the option class in
 * SubTestContentBean.
 */
package com.jalrevo.txyuu.bean.college.subtest;

import java.util.List;

/**
 * 获取完成试卷记录
 */

public class SubTestResultBean {
    /**
     * Both fields stay null until set; no empty list is created here, so readers must handle a
     * null Topic.
     */
    private RecordBean Record;
    private List<TopicBean> Topic;

    public RecordBean getRecord() {
        return Record;
    }

    public void setRecord(RecordBean record) {
        Record = record;
    }

    public List<TopicBean> getTopic() {
        return Topic;
    }

    public void setTopic(List<TopicBean> topic) {
        Topic = topic;
    }

    /**
     * Has the fields of SubTestRecordBean plus the record id, the beans sent and the paper score,
     * so a completed attempt keeps its outcome beside its raw answers.
     */
    public static class RecordBean {
        /*试卷记录ID*/
        private String RGuid;
        /*试卷ID*/
        private String PaperId;
        /*记录(答案)*/
        private String Recode;
        /*状态 (0:未做,1:保存,2:完成)*/
        private int Status;
        /*送出的医学豆*/
        private int MedicalBeans;
        /*试卷成绩*/
        private int Fraction;
        /*保存时间*/
        private String SaveTime;

        public String getRGuid() {
            return RGuid;
        }

        public void setRGuid(String RGuid) {
            this.RGuid = RGuid;
        }

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String paperId) {
            PaperId = paperId;
        }

        public String getRecode() {
            return Recode;
        }

        public void setRecode(String recode) {
            Recode = recode;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getMedicalBeans() {
            return MedicalBeans;
        }

        public void setMedicalBeans(int medicalBeans) {
            MedicalBeans = medicalBeans;
        }

        public int getFraction() {
            return Fraction;
        }

        public void setFraction(int fraction) {
            Fraction = fraction;
        }

        public String getSaveTime() {
            return SaveTime;
        }

        public void setSaveTime(String saveTime) {
            SaveTime = saveTime;
        }
    }

    /**
     * Type, Title, Explains, Fraction and the option list describe the question, while
     * currentPage, allPage, answerCorrect, choiceGuid and singleRecode hold per-question view and
     * answer state; none is computed here, each changes only through its setter.
     */
    public static class TopicBean {
        /*题目ID*/
        private String TGuid;
        /*题目类型*/
        private int Type;
        /*题目标题*/
        private String Title;
        /*题目解析*/
        private String Explains;
        /*得分*/
        private int Fraction;
        /*选项列表*/
        private List<OptionListBean> OptionList;
        /*当前页*/
        private int currentPage;
        /*所有页*/
        private int allPage;
        /*答案是否正确*/
        private boolean answerCorrect;
        /*选择的答案ID*/
        private String choiceGuid;
        /*单个问题的答案*/
        private String singleRecode;

        public String getTGuid() {
            return TGuid;
        }

        public void setTGuid(String TGuid) {
            this.TGuid = TGuid;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getExplains() {
            return Explains;
        }

        public void setExplains(String explains) {
            Explains = explains;
        }

        /**
         * This Fraction is the score for one question, distinct from RecordBean.Fraction, which
         * holds the score of the whole paper.
         */
        public int getFraction() {
            return Fraction;
        }

        public void setFraction(int fraction) {
            Fraction = fraction;
        }

        public List<OptionListBean> getOptionList() {
            return OptionList;
        }

        public void setOptionList(List<OptionListBean> optionList) {
            OptionList = optionList;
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

        /**
         * answerCorrect starts false, so a topic whose result was never set reads as answered
         * wrongly rather than as unknown.
         */
        public boolean isAnswerCorrect() {
            return answerCorrect;
        }

        public void setAnswerCorrect(boolean answerCorrect) {
            this.answerCorrect = answerCorrect;
        }

        public String getChoiceGuid() {
            return choiceGuid;
        }

        public void setChoiceGuid(String choiceGuid) {
            this.choiceGuid = choiceGuid;
        }

        public String getSingleRecode() {
            return singleRecode;
        }

        public void setSingleRecode(String singleRecode) {
            this.singleRecode = singleRecode;
        }

        /**
         * Unlike the option class in SubTestContentBean, this one has no selection flags, only the
         * correct-answer flag.
         */
        public static class OptionListBean {
            /*选项ID*/
            private String OGuid;
            /*选项内容*/
            private String Content;
            /*是否是答案(正确答案)*/
            private boolean IsAnswer;

            public String getOGuid() {
                return OGuid;
            }

            public void setOGuid(String OGuid) {
                this.OGuid = OGuid;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            /**
             * Here isAnswer and setAnswer read and write IsAnswer, the correct-answer flag,
             * whereas in SubTestContentBean.OptionListBean the same accessor names reach the
             * selection flag Answer; code copying between the two classes must map IsAnswer
             * explicitly.
             */
            public boolean isAnswer() {
                return IsAnswer;
            }

            public void setAnswer(boolean answer) {
                IsAnswer = answer;
            }
        }
    }
}
