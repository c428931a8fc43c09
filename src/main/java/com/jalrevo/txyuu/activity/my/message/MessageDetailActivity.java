/*
 * Shows one message passed in the launching Intent under the "ACTIVITY_DATA" extra. initView reads
 * it and picks a header title from its numeric type. initValues fills the title, content and time
 * views and asks the presenter to mark the message read. The presenter is built with a new model
 * and this view, and it calls back through showToast and the loading-dialog methods. Leaving by
 * the header or by the Back key both return RESULT_OK to the caller.
 */
package com.jalrevo.txyuu.activity.my.message;

import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.MessageListBean;
import com.jalrevo.txyuu.contract.MessageDetailContract;
import com.jalrevo.txyuu.model.MessageDetailModel;
import com.jalrevo.txyuu.presenter.MessageDetailPresenter;
import com.jalrevo.txyuu.utils.HeaderUtils;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.dialog.AppLoadingDialog;

@Route(path = "/activity/message_detail")
public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter> implements MessageDetailContract.View {

    @BindView(R.id.amd_tv_title)
    TextView amd_tv_title;

    @BindView(R.id.amd_tv_content)
    TextView amd_tv_content;

    @BindView(R.id.amd_tv_time)
    TextView amd_tv_time;

    private MessageListBean messageListBean;

    private String messageType;

    @Override
    protected MessageDetailPresenter initPresenter() {
        return new MessageDetailPresenter(new MessageDetailModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {

        // Returning early leaves the inherited dialog and header fields and the type label unset
        // when no message bean was passed.
        messageListBean = (MessageListBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");

        if (messageListBean == null) {
            return;
        }

        LogUtils.d("消息id == " + messageListBean.getMessageId());
        LogUtils.d("传递过来的数据-消息类型：" + messageListBean.getMessageType() + ",消息主题：" + messageListBean.getTitle() + ",消息内容：" + messageListBean.getContent() + ",消息时间：" + messageListBean.getMsgDateTime());

        aLDialog = new AppLoadingDialog(mContext);
        bHeadView = new BaseHeadView(this, 0);

        // Types 1 to 9 map to fixed labels. Any other value, such as 0 or 10, falls back to the
        // generic "消息" label, so the header title becomes "消息详情".
        switch (messageListBean.getMessageType()) {
            case 1:
                messageType = "系统消息";
                break;

            case 2:
                messageType = "课程消息";
                break;

            case 3:
                messageType = "我的课程消息";
                break;

            case 4:
                messageType = "头条视讯消息";
                break;

            case 5:
                messageType = "调查问卷消息";
                break;

            case 6:
                messageType = "通知消息";
                break;

            case 7:
                messageType = "公共消息";
                break;

            case 8:
                messageType = "科目测评消息";
                break;

            case 9:
                messageType = "圈子通知消息";
                break;

            default:
                messageType = "消息";
                break;
        }


        bHeadView.setTitle(messageType + "详情");

    }


    @Override
    protected void initValues() {

        // Title and content go through EncryptionUtils.decode before display, while the time
        // string is shown as received.
        amd_tv_title.setText(EncryptionUtils.decode(messageListBean.getTitle()));
        amd_tv_content.setText(EncryptionUtils.decode(messageListBean.getContent()));
        amd_tv_time.setText(messageListBean.getMsgDateTime());

        // The read flag is updated by getMyMessageId, not by the getMessageId value logged in
        // initView.
        mPresenter.updateMsgIsRead(HeaderUtils.getHeader(), messageListBean.getMyMessageId());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void headOperate(int operateType) {
        // operateType is ignored, so every header action ends the screen with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void showAppLoadingDialog() {
        aLDialog.showDialog();
    }

    @Override
    public void cancelAppLoadingDialog() {
        aLDialog.cancelDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the caller gets RESULT_OK rather than the default canceled
        // result. Other keys take the normal path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
