/*
 * Restyles a ChatLayout and installs a renderer for custom messages. The title-bar back click
 * repeats ChatActivity's back-key rule, so the context passed in must be a ChatActivity or the
 * click throws ClassCastException. Custom messages carry JSON that is parsed into IMMsgBean. Their
 * version string picks the drawing routine in CustomTIMUIController: "3" for quick questions, such
 * as those ChatActivity sends, and "4" for courses. Any other version, non-custom element or
 * unparsable payload draws nothing.
 */
package com.jalrevo.txyuu.chat;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.college.quick.ChooseDoctorActivity;
import com.jalrevo.txyuu.activity.college.quick.SubmitIllnessActivity;
import com.jalrevo.txyuu.chat.bean.IMMsgBean;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import wzp.libs.utils.LogUtils;

/**
 * 聊天界面自定义
 */
public class ChatLayoutHelper {
    private static final String TAG = "ChatLayoutHelper";
    /**
     * Used both for resources and, by casting, as the owning ChatActivity.
     */
    private Context mContext;

    public ChatLayoutHelper(Context context){
        mContext = context;
    }

    /**
     *  根据需要打开或关闭对应的配置
     */
    public void customizeChatLayout(final ChatLayout layout){
        // Hides the right icon, replaces the back icon and sets a white background before wiring
        // the click handler.
        TitleBarLayout titleBarLayout = layout.getTitleBar();
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.getLeftIcon().setImageResource(R.drawable.ic_back3);
        titleBarLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the same rule as ChatActivity.onKeyDown: a question bean means finish
                // the chat, doctor-choice and illness-submit screens; otherwise finish only this
                // one.
                if (((ChatActivity)mContext).getSubmitIllnessBean()!=null){
                    ((ChatActivity)mContext).getActivityManagerUtils().finishSpecifiedActivity(ChatActivity.class,
                            ChooseDoctorActivity.class,
                            SubmitIllnessActivity.class);
                }else {
                    ((ChatActivity)mContext).finish();
                }
            }
        });
        // Declared final so the long-click listener below can call showItemPopMenu on it.
        final MessageLayout messageLayout = layout.getMessageLayout();
        //设置用户自定义头像
        messageLayout.setAvatar(R.drawable.ic_default_avatar);
        //设置用户头像圆角大小
        messageLayout.setAvatarRadius(50);
        // Sets width and height as a two-element array, here both 48.
        messageLayout.setAvatarSize(new int[]{48, 48});
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            //设置点击事件
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //弹框位置取 position 的前一位
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }
        });

        // Turns off emoji and file sending only; text input and other actions stay as the library
        // default.
        InputLayout inputLayout = layout.getInputLayout();
        //屏蔽表情输入
        inputLayout.disableEmojiInput(true);
        //屏蔽文件选择
        inputLayout.disableSendFileAction(true);


        // Must be registered for custom-element messages to be drawn by CustomMessageDraw.
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());

    }


    /**
     * 自定义消息渲染时，使用该类并在{@link MessageLayout#setOnCustomMessageDrawListener(IOnCustomMessageDrawListener)}中设置 </p>
     * Use this class to implement custom message renderings, and set it in  </p>
     * {@link MessageLayout#setOnCustomMessageDrawListener(IOnCustomMessageDrawListener)}
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener{
        /**
         * Invoked for each custom message the layout renders. It returns without drawing unless
         * the element is a TIMCustomElem whose bytes parse into a bean with version "3" or "4".
         */
        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo) {
            LogUtils.d("收到自定义私信消息了=================================================");
            if (!(messageInfo.getElement() instanceof TIMCustomElem)){
                return;
            }
            TIMCustomElem customElem = (TIMCustomElem) messageInfo.getElement();
            IMMsgBean imMsgBean = null;
            try{
                // Converts the bytes with the platform default charset, then parses the result as
                // JSON; malformed JSON lands in the catch and leaves the bean null.
                imMsgBean = new Gson().fromJson(new String(customElem.getData()), IMMsgBean.class);
            } catch (Exception e){
                // Logs the raw payload and error instead of rethrowing, so one bad message cannot
                // break rendering of the rest.
                LogUtils.e(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            if (imMsgBean == null){
                return;
            } else {
                LogUtils.d("收到自定义消息的类型："+imMsgBean.getVersion());
                // Null is checked before equals on each branch. For example, a message built by
                // ChatActivity.initValues carries "3" and reaches onDrawQuick.
                if (imMsgBean.getVersion() != null && imMsgBean.getVersion().equals("3")){
                    /**
                     * 快速问答问题和说明
                     */
                    CustomTIMUIController.onDrawQuick(viewGroup, imMsgBean);
                } else if (imMsgBean.getVersion() != null && imMsgBean.getVersion().equals("4")){
                    /**
                     * 课程消息
                     */
                    LogUtils.d(imMsgBean.toString());
                    // Course messages are logged in full before drawing, which helps when their
                    // content renders wrong.
                    CustomTIMUIController.onDrawCourse(viewGroup, imMsgBean);
                }
            }
        }
    }
}
