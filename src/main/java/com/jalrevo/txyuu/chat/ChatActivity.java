/*
 * Screen that hosts an IM conversation. It reads the peer's ChatInfo from the launching intent,
 * sends a friend request to that peer, and lets ChatLayoutHelper restyle the layout. When a
 * quick-question bean was also passed, it posts that question as a custom message with version
 * "3", which ChatLayoutHelper later draws. Back-key and title-bar back clicks share one rule:
 * coming from the quick-question flow closes this screen together with the doctor-choice and
 * illness-submit screens; otherwise only this screen closes.
 */
package com.jalrevo.txyuu.chat;

import android.view.KeyEvent;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.college.quick.ChooseDoctorActivity;
import com.jalrevo.txyuu.activity.college.quick.SubmitIllnessActivity;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.quick.SubmitIllnessBean;
import com.jalrevo.txyuu.chat.bean.IMMsgBean;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import wzp.libs.utils.ActivityManagerUtils;

/**
 * ARouter path under which other code can open this screen.
 */
@Route(path = "/activity/chat")
public class ChatActivity extends BaseActivity {

    private static final String TAG = "ChatActivity";

    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;

    /**
     * Set once from the intent extras in initView and not replaced afterwards.
     */
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    /**
     * Null unless the opener supplied the second extra. Its presence both triggers the auto-sent
     * message and widens what closing the screen finishes.
     */
    private SubmitIllnessBean submitIllnessBean;

    @Override
    protected void initView() {
        // Both objects arrive as Serializable extras under the keys ACTIVITY_DATA and
        // ACTIVITY_DATA1.
        mChatInfo  = (ChatInfo) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        submitIllnessBean = (SubmitIllnessBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA1");
        // Without chat info the layout is never initialised or bound to a conversation.
        if (mChatInfo == null) {
            return;
        }

        // Sends the friend request asynchronously; its outcome is only logged by ChatUtils and
        // does not block the layout setup below.
        ChatUtils.addFriend(mChatInfo.getId());

        chatLayout.initDefault();
        chatLayout.setChatInfo(mChatInfo);
        // Runs after initDefault and setChatInfo, so the title bar, message and input sub-layouts
        // it customizes already exist.
        ChatLayoutHelper helper = new ChatLayoutHelper(mContext);
        helper.customizeChatLayout(chatLayout);
    }

    @Override
    protected void initValues() {
        // Only when a question bean was passed does this build a custom message. Version "3" and
        // the title are what CustomMessageDraw checks to pick the quick-question renderer.
        if (submitIllnessBean!=null){
            IMMsgBean imMsgBean = new IMMsgBean();
            imMsgBean.setContent(submitIllnessBean.getQuesrionDescribe());
            imMsgBean.setLink(submitIllnessBean.getTargetUrl());
            imMsgBean.setVersion("3");
            imMsgBean.setTitle("快速问答");
            // The bean is serialized to a JSON string as the custom payload; CustomMessageDraw
            // parses the same bytes back into IMMsgBean.
            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(imMsgBean));
            chatLayout.sendMessage(messageInfo, false);
        }


    }

    /**
     * Read by ChatLayoutHelper's title-bar back handler to apply the same closing rule as
     * onKeyDown.
     */
    public SubmitIllnessBean getSubmitIllnessBean() {
        return submitIllnessBean;
    }

    /**
     * Exposes the inherited manager so ChatLayoutHelper can finish several screens at once.
     */
    public ActivityManagerUtils getActivityManagerUtils() {
        return activityManagerUtils;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing when the screen leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the field may already have been cleared when the screen is destroyed.
        if (chatLayout != null) {
            chatLayout.exitChat();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every key, including back, still reaches
        // super.onKeyDown afterwards.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (submitIllnessBean!=null){
                activityManagerUtils.finishSpecifiedActivity(ChatActivity.class,
                        ChooseDoctorActivity.class,
                        SubmitIllnessActivity.class);
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
