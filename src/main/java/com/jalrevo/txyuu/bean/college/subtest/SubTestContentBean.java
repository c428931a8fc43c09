/*
 * Holds one question of a test paper with its options and its paging position, so one instance can
 * back one page of a question view. Options are a list of the nested OptionListBean, each of which
 * keeps both whether it is the correct answer and the user's selection state. Nothing here keeps
 * currentPage within allPage or checks that the option list is present.
 */
package com.jalrevo.txyuu.bean.college.subtest;

import java.util.List;

/**
 * 获取某张试卷信息
 */

public class SubTestContentBean {
    /*题目ID*/
    private String TGuid;
    /*题目类型*/
    private int Type;
    /*题目标题*/
    private String Title;
    /*选项列表*/
    private List<OptionListBean> OptionList;
    /*当前页*/
    private int currentPage;
    /*所有页*/
    private int allPage;
    /*显示在每页的对象*/
    private SubTestCommonBean subTestCommonBean;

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

    public SubTestCommonBean getSubTestCommonBean() {
        return subTestCommonBean;
    }

    public void setSubTestCommonBean(SubTestCommonBean subTestCommonBean) {
        this.subTestCommonBean = subTestCommonBean;
    }

    /**
     * Concatenation turns a null title or null option list into the text null rather than
     * throwing, and each option contributes only its content through OptionListBean.toString.
     */
    @Override
    public String toString() {
        return "题目内容：" + Title + ",题目选项：" + OptionList;
    }

    /**
     * Three booleans track separate things: IsAnswer marks the correct option, while Answer and
     * isChecked record selection and start false by Java's default for boolean fields.
     */
    public static class OptionListBean {
        /*选项ID*/
        private String OGuid;
        /*选项内容*/
        private String Content;
        /*是否是答案(正确答案)*/
        private boolean IsAnswer;
        /*是否被选择,默认为false*/
        private boolean Answer;
        /*是否选中,默认为false*/
        private boolean isChecked;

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
         * isIsAnswer reads the correct-answer flag, but isAnswer just below reads the selection
         * flag Answer, so the two similar names must not be swapped.
         */
        public boolean isIsAnswer() {
            return IsAnswer;
        }

        public void setIsAnswer(boolean isAnswer) {
            IsAnswer = isAnswer;
        }

        public boolean isAnswer() {
            return Answer;
        }

        public void setAnswer(boolean answer) {
            Answer = answer;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Only the content text is printed; the id and all three flags are left out.
         */
        @Override
        public String toString() {
            return "选项内容：" + Content;
        }
    }
}
