/*
 * Shows the details of one daily task: its name, a short description chosen by matching the name,
 * an action button labelled with the task's action, and progress and bean counters as current/max
 * pairs. show(DailyTaskScheduleBeanDeal) copies the task fields, chooses the description and then
 * calls show(), which writes every view after the window appears. Tapping the action button closes
 * the dialog and passes the action string to the OnJumpClickListener, if one is set.
 */
package com.jalrevo.txyuu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.my.taskcenter.DailyTaskScheduleBeanDeal;

/**
 * Description:每日任务介绍
 */
public class SignTaskDialog extends Dialog implements View.OnClickListener {

    //控件
    private TextView task_title, task_introduce, task_action, complete_tv, bean_tv;
    private Context mContext;

    private OnJumpClickListener onJumpClickListener;//接口对象

    private String title;//标题
    private String introduce;//任务介绍
    private String action;//行动
    private int completed;//任务进度
    private int maxCompleted;//任务最大进度
    private int bean;//现在有的医豆
    private int maxBean;//最大医豆数

    //接口回调
    public interface OnJumpClickListener {
        void jumpClick(String action);
    }

    public SignTaskDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = context;
        setContentView(R.layout.dialog_sign_task);
        task_title = (TextView) findViewById(R.id.task_title);
        task_introduce = (TextView) findViewById(R.id.task_introduce);
        task_action = (TextView) findViewById(R.id.task_action);
        complete_tv = (TextView) findViewById(R.id.complete_tv);
        bean_tv = (TextView) findViewById(R.id.bean_tv);

        task_action.setOnClickListener(this);//行动
    }

    /**
     * 显示此dialog
     *
     * @param taskBean
     */
    public void show(DailyTaskScheduleBeanDeal taskBean) {
        // taskBean must not be null. The task name must not be null either, because it is compared
        // with equals below.
        this.title = taskBean.getTaskName();
        this.action = taskBean.getTaskAction();
        this.completed = taskBean.getCompletedCount();
        this.maxCompleted = taskBean.getCompletedMaxCount();
        this.bean = taskBean.getBeanCount();
        this.maxBean = taskBean.getBeanMaxCount();
        //不同任务，不同介绍
        if (title.equals("阅读文章")) {
            introduce = "海量文章，自选阅读内容。";
        } else if (title.equals("观看视频")) {
            introduce = "丰富视频，自选学习课程。";
        } else if (title.equals("视频测验")) {
            introduce = "看视频答题，自测是否掌握要点。";
        } else if (title.equals("加入圈子")) {
            introduce = "加入感兴趣的圈子，与同行分享交流。";
        } else if (title.equals("人机挑战")) {
            introduce = "与电脑对战，看谁速度快！";
        } else if (title.equals("大师挑战")) {
            introduce = "与同行PK，看谁才是真大师！";
        } else if (title.equals("发表评论")) {
            introduce = "看完内容，有看法就记下来~";
        } else if (title.equals("发布帖子")) {
            introduce = "有问题/想法，就在圈子里说！";
        } else if (title.equals("分享转发")) {
            introduce = "好东西要让更多人知道~";
        } else {
            introduce = "";
        }
        this.show();
    }

    @Override
    public void show() {
        super.show();
        task_title.setText(title);//标题
        task_introduce.setText(introduce);//任务介绍
        task_action.setText(action);//行动
        // The counts are joined with a slash, so 2 completed of a maximum of 5 shows as 2/5. The
        // bean line is built the same way.
        complete_tv.setText(completed + "/" + maxCompleted);//任务进度
        bean_tv.setText(bean + "/" + maxBean);//医豆数
    }

    /**
     * 隐藏此dialog
     */
    public void cancelDialog() {
        if (isShowing()) {
            cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //行动
            case R.id.task_action: {
                cancelDialog();
                if (onJumpClickListener != null) {
                    // The string passed to the listener is the same text shown on the button.
                    onJumpClickListener.jumpClick(action);
                }
                break;
            }
        }
    }

    public void setOnJumpClickListener(OnJumpClickListener onJumpClickListener) {
        this.onJumpClickListener = onJumpClickListener;
    }
}
