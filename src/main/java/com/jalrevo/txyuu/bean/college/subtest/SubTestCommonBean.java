package com.jalrevo.txyuu.bean.college.subtest;

/**
 * 科目测评：每道题在本地的答题状态（题号、题型、题目id、所选选项id、是否已答、是否答对）
 */
public class SubTestCommonBean {
    private int index;
    private int type;
    private String tGuid;
    private String choiceGuid = "";
    private boolean checked;
    private boolean answerCorrect;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void settGuid(String tGuid) {
        this.tGuid = tGuid;
    }

    public String getChoiceGuid() {
        return choiceGuid;
    }

    public void setChoiceGuid(String choiceGuid) {
        this.choiceGuid = choiceGuid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAnswerCorrect() {
        return answerCorrect;
    }

    public void setAnswerCorrect(boolean answerCorrect) {
        this.answerCorrect = answerCorrect;
    }

    @Override
    public String toString() {
        return "index:" + index + ",type:" + type + ",tGuid:" + tGuid + ",choiceGuid:" + choiceGuid
                + ",checked:" + checked + ",answerCorrect:" + answerCorrect;
    }
}
