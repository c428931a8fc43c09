/*
 * Holds one task's progress in a generic form: a completed count with its maximum, a bean count
 * with its maximum, and a task name and action string. Its four ints have the same shape as one
 * letter group in DailyTaskScheduleBean, but the class takes no group and copies nothing, so the
 * caller fills every field.
 */
package com.jalrevo.txyuu.bean.my.taskcenter;

/**
 * 每天任务进度的Bean的处理方式
 */
public class DailyTaskScheduleBeanDeal {


    private int completedCount;
    private int completedMaxCount;
    private int beanCount;
    private int beanMaxCount;
    /**
     * taskName and taskAction stay null until they are set.
     */
    private String taskName;
    private String taskAction;

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public int getCompletedMaxCount() {
        return completedMaxCount;
    }

    public void setCompletedMaxCount(int completedMaxCount) {
        this.completedMaxCount = completedMaxCount;
    }

    public int getBeanCount() {
        return beanCount;
    }

    public void setBeanCount(int beanCount) {
        this.beanCount = beanCount;
    }

    public int getBeanMaxCount() {
        return beanMaxCount;
    }

    public void setBeanMaxCount(int beanMaxCount) {
        this.beanMaxCount = beanMaxCount;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskAction() {
        return taskAction;
    }

    public void setTaskAction(String taskAction) {
        this.taskAction = taskAction;
    }
}
