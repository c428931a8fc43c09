/*
 * Models a course quiz on three nested levels. The top level holds the course id, the title and
 * the pass flag, along with a list of questions. Each question holds a list of answer options, and
 * each option is flagged as correct or not. The nested classes are static, so they can be created
 * without an outer instance. Each toString hands off to the level below through the list's own
 * toString, so printing the quiz prints every question and option.
 */
package com.jalrevo.txyuu.bean.college;

import java.util.List;

/**
 * 功能：快速测验实体Bean
 */
public class QuickTestBean {

    /**
     * CourseId : 课程GUID(course_information表GUID)
     * CourseTitle : 课程标题
     * IsCompletedQuiz : 当前登陆用户是否通过测验(1通过，0未通过)(以录音日志考试为准)
     * Subjects : [{"TopicId":"题目GUID(可为空)","Title":"高职工资是多少","Answers":[{"AnswerId":"选项GUID","Content":"选项内容","IsAnswer":1}]}]
     */

    private String CourseId;//课程GUID
    private String CourseTitle;//课程标题
    /**
     * An unset value reads as 0, the same as not passed.
     */
    private int IsCompletedQuiz;//当前登陆用户是否通过测验(1通过,0未通过)
    /**
     * Null when never set; toString then prints "null", and any code that iterates over it must
     * check first.
     */
    private List<SubjectsBean> Subjects;//题目集

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseTitle() {
        return CourseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        CourseTitle = courseTitle;
    }

    public int getIsCompletedQuiz() {
        return IsCompletedQuiz;
    }

    public void setIsCompletedQuiz(int isCompletedQuiz) {
        IsCompletedQuiz = isCompletedQuiz;
    }

    public List<SubjectsBean> getSubjects() {
        return Subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        Subjects = subjects;
    }

    @Override
    public String toString() {
        // With an ArrayList holding one question titled T, which holds one correct option A, this
        // prints 题目集:[题目：T选项：[选项：A,是否正确(1正确、0错误):1]].
        return "题目集:" + Subjects;
    }

    public static class SubjectsBean {
        /**
         * TopicId : 题目GUID (可为空)
         * Title : 高职工资是多少
         * Answers : [{"AnswerId":"选项GUID","Content":"选项内容","IsAnswer":1}]
         */

        private String TopicId;//题目GUID(可为空)
        private String Title;//题目标题
        /**
         * Each option carries its own correctness flag, and nothing here limits how many options
         * in a question are marked correct.
         */
        private List<AnswersBean> Answers;//选项集合

        public String getTopicId() {
            return TopicId;
        }

        public void setTopicId(String topicId) {
            TopicId = topicId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public List<AnswersBean> getAnswers() {
            return Answers;
        }

        public void setAnswers(List<AnswersBean> answers) {
            Answers = answers;
        }

        @Override
        public String toString() {
            // Prints this question's title followed by its options, rendered through the list's
            // toString.
            return "题目：" + Title + "选项：" + Answers;
        }

        public static class AnswersBean {
            /**
             * AnswerId : 选项GUID
             * Content : 选项内容
             * IsAnswer : 1
             */

            private String AnswerId;//选项GUID
            private String Content;//选项内容
            /**
             * An unset value reads as 0, the same as wrong.
             */
            private int IsAnswer;//是否为标准答案(1正确，0错误)

            public String getAnswerId() {
                return AnswerId;
            }

            public void setAnswerId(String answerId) {
                AnswerId = answerId;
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
                return "选项：" + Content + ",是否正确(1正确、0错误):" + IsAnswer;
            }
        }
    }
}
