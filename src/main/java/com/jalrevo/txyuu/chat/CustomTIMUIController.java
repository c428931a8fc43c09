/*
 * Builds the content views of two kinds of custom chat message cards for the Tencent IM UI kit.
 * Each draw method inflates its own layout from the application context, adds the view to the
 * kit's message view group, fills one text field from the IMMsgBean and sets a click listener that
 * routes through ARouterUtils. The data argument may be null: the text falls back to a placeholder
 * and a click does nothing.
 */
package com.jalrevo.txyuu.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.txyuu.BaseApplication;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.chat.bean.IMMsgBean;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import wzp.libs.utils.LogUtils;

/**
 * 腾讯IM-UI集成
 * 通过添加布局的方式绘制自定义消息卡片
 */
public class  CustomTIMUIController {
    private final static String TAG = CustomTIMUIController.class.getSimpleName();

    /**
     * 绘制消息卡片
     * @param viewGroup 可理解为卡片视图的布局
     * @param data 卡片数据
     */
    public static void onDrawQuick(ICustomMessageViewGroup viewGroup, final IMMsgBean data){

        // 1. 加载卡片布局
        View view = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.custom_message_layout_quick, null, false);

        // 2. 向viewGroup添加view
        viewGroup.addMessageContentView(view);

        // 3. 填充内容
        TextView describe = view.findViewById(R.id.question_describe_tv);
        // Only a null bean gets the placeholder; a non-null bean whose content is null passes that
        // null straight to setText.
        describe.setText(null != data ? data.getContent() : "暂无内容");

        // 4. 跳转
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is captured by the listener, so this check runs at click time; without it
                // data.getLink() would throw a NullPointerException on a null bean.
                if(data == null) {
                    return;
                }
                // Routes to the illness display page with the bean's link as given; the link
                // itself is not checked here.
                ARouterUtils.toShowIllnessActivity(data.getLink());
            }
        });
    }

    /**
     * 绘制消息卡片(课程详情)
     * @param viewGroup 可理解为卡片视图的布局
     * @param data 卡片数据
     */
    public static void onDrawCourse(ICustomMessageViewGroup viewGroup, final IMMsgBean data) {
        // Inflated with a null root and attachToRoot false, so the view has no parent until
        // addMessageContentView places it.
        View view = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.custom_message_layout_course, null, false);
        // 向viewGroup添加view
        viewGroup.addMessageContentView(view);

        // 填充内容
        TextView title = (TextView)view.findViewById(R.id.custom_msg_course_title);
        // Logs the title, or null when data is null, before it is set on the view.
        LogUtils.d("医师讲堂又开课了，课程标题：" + (null != data ? data.getTitle() : null));
        title.setText(null != data ? data.getTitle() : "暂无内容");

        // 跳转
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data == null) {
                    return;
                }
                // Unlike the quick card, the course route needs two values from the bean, the
                // course id and the user id.
                ARouterUtils.toDocClassDetailActivity(data.getCourseId(), data.getUserId());
            }
        });
    }



}
