/*
 * Shows the signed-in user's profile and lets the user edit it, change the avatar or phone number,
 * and log out. initValues asks the presenter for the profile, and getPrivateInfoSuc fills the
 * views. Each editable row opens ModifyPrivateDialog, whose callback writes the result into the
 * tapped TextView and then saves. Saving reads the text fields back from the views, so the views
 * hold what is sent. Avatar images reach TakePicAlbum through onActivityResult and are uploaded,
 * and the returned path is saved the same way. Cached login data is updated after load and save
 * and cleared on logout.
 */
package com.jalrevo.txyuu.activity.my.privateinfo;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.PrivateInfoBean;
import com.jalrevo.txyuu.chat.ChatUtils;
import com.jalrevo.txyuu.contract.PrivateInfoContract;
import com.jalrevo.txyuu.model.PrivateInfoModel;
import com.jalrevo.txyuu.presenter.PrivateInfoPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.utils.ProUtils;
import com.jalrevo.txyuu.utils.SPUtils;
import com.jalrevo.txyuu.widget.dialog.ModifyPrivateDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

import wzp.libs.function.avatar.TakePicAlbum;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.dialog.MultiChooseOperateDialog;
import wzp.libs.widget.dialog.ShowSwitchOperateDialog;

@Route(path = "/activity/private_info")
public class PrivateInfoActivity extends BaseActivity<PrivateInfoPresenter> implements PrivateInfoContract.View {

    private final static String TAG = "PrivateInfoActivity";

    @BindView(R.id.api_iv_avatar)
    CircleImageView api_iv_avatar;
    @BindView(R.id.api_tv_name)
    TextView api_tv_name;//姓名
    @BindView(R.id.api_tv_phone)
    TextView api_tv_phone;
    @BindView(R.id.tv_good_at_villness)
    TextView tv_good_at_villness;
    @BindView(R.id.api_tv_area)
    TextView api_tv_area;
    @BindView(R.id.api_tv_address)
    TextView api_tv_address;
    @BindView(R.id.api_tv_itentity)
    TextView api_tv_itentity;//身份证号
    @BindView(R.id.tv_group_number)
    TextView tv_group_number;//合作点编号
    @BindView(R.id.api_relative_avatar)
    RelativeLayout api_relative_avatar;
    @BindView(R.id.good_at_villness)
    RelativeLayout good_at_villness;
    @BindView(R.id.private_introduce_relative)
    RelativeLayout private_introduce_relative;
    @BindView(R.id.tv_private_introduce)
    TextView tv_private_introduce;
    @BindView(R.id.tv_phone_change)
    TextView tv_phone_change;
    @BindView(R.id.api_btn_exit)
    Button api_btn_exit;
    @BindView(R.id.practice_address_relative)
    RelativeLayout practice_address_relative;
    @BindView(R.id.identity_relative)
    RelativeLayout identity_relative;
    @BindView(R.id.group_number_relative)
    RelativeLayout group_number_relative;

    /**
     * One dialog instance serves every editable row. The row's TextView is passed in on each show
     * and handed back to the single listener set in initListener.
     */
    private ModifyPrivateDialog modifyPrivateDialog;

    //提交用的数据
    private String headUrl = "http://img.example/img/defaultHead.png";
    /**
     * These hold the values sent by savePriInfo. OnlineTime and ImUserID keep their initial values
     * because nothing in this class assigns them. The others are refreshed from the views before
     * each save.
     */
    private String itentity, address, PersonalProfile = "", OnlineTime = "0", GroupCode = "", ImUserID = "";
    private String goodAt = "";
    /**
     * Holds the ID number as last returned by the server; whether it is empty decides if the ID
     * row can be edited.
     */
    private String ableItentity;//可不可修改的身份证,从服务器读的字符串

    private LoginBean loginBean;
    @BindView(R.id.identity_arrow)
    ImageView identity_arrow;

    @Override
    protected int getLayout() {
        return R.layout.activity_private_info;
    }

    @Override
    protected PrivateInfoPresenter initPresenter() {
        return new PrivateInfoPresenter(new PrivateInfoModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.private_info));
    }

    @Override
    protected void initValues() {

        //如果是全科的隐藏掉某些控件
        loginBean = ProObjectUtils.INSTANCE.loginBean;
        // For a general practitioner, the specialty and group-number rows are hidden and the
        // profile row is shown. Otherwise the layout's own visibility stands.
        if (loginBean != null && loginBean.isGeneralPractitioner()) {
            good_at_villness.setVisibility(View.GONE);
            group_number_relative.setVisibility(View.GONE);
            private_introduce_relative.setVisibility(View.VISIBLE);
        }

        modifyPrivateDialog = new ModifyPrivateDialog(mContext);

        // The views keep their layout defaults until getPrivateInfoSuc fills them from this
        // request.
        mPresenter.getPrivateInfo(HeaderUtils.getHeader());
    }

    @Override
    protected void initListener() {

        api_relative_avatar.setOnClickListener(v -> {
            MultiChooseOperateDialog multiChooseOperateDialog = new MultiChooseOperateDialog.Builder(mContext)
                    .setOnChooseClickListener(operate -> {
                        // Operate 1 calls cameraSwitch with true and 2 with false, both with the
                        // same cache file name. Any other value does nothing.
                        switch (operate) {
                            case 1:
                                TakePicAlbum.cameraSwitch(mContext, true, ProUtils.getCache(mContext, ProUtils.UHEAD_PATH, "txyuu_avatar.png"));
                                break;
                            case 2:
                                TakePicAlbum.cameraSwitch(mContext, false, ProUtils.getCache(mContext, ProUtils.UHEAD_PATH, "txyuu_avatar.png"));
                                break;
                        }
                    })
                    .create();
            multiChooseOperateDialog.showDialog();
        });


        tv_phone_change.setOnClickListener(v -> {
            // The number currently on screen is passed, so a number already replaced by
            // onActivityResult is the one verified next time.
            String tvPhone = api_tv_phone.getText().toString();
            ARouterUtils.toChangePhoneCheckActivity(tvPhone, this);
        });

        api_btn_exit.setOnClickListener(v -> {
            ShowSwitchOperateDialog showSwitchOperateDialog = new ShowSwitchOperateDialog.Builder(mContext)
                    .setOperateContentStr("是否退出登录？")
                    .setOnOperateClickListener(operate -> {
                        // Only operate 2 sends the logout request; every other value returns
                        // without one.
                        if (operate != 2) return;
                        mPresenter.exitLogin(HeaderUtils.getHeader());
                    })
                    .create(R.layout.dialog_exit_login);
            showSwitchOperateDialog.showDialog();
        });

        //擅长病症
        good_at_villness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPrivateDialog.showDialog("擅长病症", tv_good_at_villness,tv_good_at_villness.getText().toString());
            }
        });
        //个人简介
        private_introduce_relative.setOnClickListener(v -> modifyPrivateDialog.showDialog("个人简介", tv_private_introduce,tv_private_introduce.getText().toString()));
        //执业地址
        practice_address_relative.setOnClickListener(v -> modifyPrivateDialog.showDialog("执业地址", api_tv_address,api_tv_address.getText().toString()));
        //身份证号
        identity_relative.setOnClickListener(v -> modifyPrivateDialog.showDialog("身份证号", api_tv_itentity,api_tv_itentity.getText().toString()));

        //合作点编号
        group_number_relative.setOnClickListener(v -> modifyPrivateDialog.showDialog("合作点编号", tv_group_number,tv_group_number.getText().toString()));

        // The dialog text is written into the tapped view first, because savePriInfo then reads
        // every field back from the views.
        modifyPrivateDialog.setOnSetTextListener((clickView, resultStr) -> {
            clickView.setText(resultStr);
            savePriInfo();
        });

        // Receives the chosen image file from TakePicAlbum and uploads it by absolute path;
        // uploadImageSuc continues with the save.
        TakePicAlbum.setOnGetAvatarListener(new TakePicAlbum.OnGetAvatarListener() {
            @Override
            public void getAvatar(File file) {
                //上传文件
                mPresenter.uploadImage(file.getAbsolutePath());
            }
        });
    }

    @Override
    public void headOperate(int operateType) {
        //返回
        if (operateType == -9102) {
            finish();
        }
    }

    /**
     * Empty address, group code, profile and specialty are sent as "0", while an empty ID number
     * is sent as the empty string. For example, a blank group-number view sends GroupCode "0",
     * which savePrivateInfoSuc maps back to an empty group code on the cached login bean.
     */
    private void savePriInfo() {
        address = api_tv_address.getText().toString();
        if (StringUtils.isEmpty(address)) address = "0";

        itentity = api_tv_itentity.getText().toString();

        GroupCode = tv_group_number.getText().toString();
        if (StringUtils.isEmpty(GroupCode)) GroupCode = "0";

        PersonalProfile = tv_private_introduce.getText().toString();
        if (StringUtils.isEmpty(PersonalProfile)) PersonalProfile = "0";

        goodAt = tv_good_at_villness.getText().toString();
        if (StringUtils.isEmpty(goodAt)) goodAt = "0";
        mPresenter.savePrivateInfo(HeaderUtils.getHeader(), headUrl, itentity, address, PersonalProfile, OnlineTime, GroupCode, ImUserID, goodAt);
    }

    @Override
    public void getPrivateInfoSuc(PrivateInfoBean privateInfoBean) {
        // A null bean leaves every view and cached value untouched.
        if (privateInfoBean != null) {
            //用于提交的数据
            headUrl = StringUtils.isEmpty(privateInfoBean.getHeadUrl()) ? "http://img.example/img/defaultHead.png" : privateInfoBean.getHeadUrl();
            /*头像*/
            GlideUtils.getInstance().loadPic(mContext, headUrl, api_iv_avatar, R.drawable.ic_default_avatar);
            // An empty head URL from the server falls back to the default image. The chosen URL is
            // copied into the cached login bean, and then SPUtils.loginMsgOperate is called with
            // 0.
            if (ProObjectUtils.INSTANCE.loginBean != null) {
                ProObjectUtils.INSTANCE.loginBean.setHeadUrl(headUrl);
            }
            SPUtils.loginMsgOperate(mContext, 0);

            /*姓名*/
            api_tv_name.setText(privateInfoBean.getRealName());

            /*手机号*/
            api_tv_phone.setText(privateInfoBean.getPhone());

            /*擅长病症*/
            tv_good_at_villness.setText(privateInfoBean.getGoodAt());

            /*个人简介*/
            tv_private_introduce.setText(privateInfoBean.getPersonalProfile());

            /*地区*/
            api_tv_area.setText(privateInfoBean.getProvince() + privateInfoBean.getCity() + privateInfoBean.getArea());

            /*地址*/
            if (!StringUtils.isEmpty(privateInfoBean.getAddress())) {
                // An empty address leaves the view's current text in place rather than clearing
                // it.
                api_tv_address.setText(privateInfoBean.getAddress());
            }
            /*身份证号，有字符串的时候，身份证不可点击，箭头隐藏*/
            ableItentity = privateInfoBean.getItentity();
            LogUtils.d("接口返回的身份证信息：" + ableItentity);
            // A non-empty ID from the server locks the row: it is disabled, its arrow is hidden,
            // and the text is stretched to fill the row and aligned right. An empty ID clears the
            // text and makes the row editable.
            if (!StringUtils.isEmpty(ableItentity)) {//不为空
                api_tv_itentity.setText(ableItentity);
                identity_relative.setEnabled(false);
                identity_arrow.setVisibility(View.GONE);
                RelativeLayout.LayoutParams itentityParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                api_tv_itentity.setGravity(Gravity.RIGHT | Gravity.CENTER);
                api_tv_itentity.setLayoutParams(itentityParams);
            } else {
                api_tv_itentity.setText("");
                identity_relative.setEnabled(true);
                identity_arrow.setVisibility(View.VISIBLE);
            }

            /*合作点编号*/
            tv_group_number.setText(privateInfoBean.getGroupCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK under request code 10001 is taken as the changed phone number forwarded
        // by the check screen. Every result, including that one, is still passed on to
        // TakePicAlbum afterwards.
        if (requestCode == 10001 && RESULT_OK == resultCode) {
            //修改手机号后返回的新号码
            String newPhone = data.getStringExtra("ACTIVITY_DATA_RESULT");
            api_tv_phone.setText(newPhone);
        }
        //成功获取图片后
        TakePicAlbum.onActivityResult(mContext, requestCode, resultCode, data);
    }

    @Override
    public void uploadImageSuc(String path) {
        // The uploaded path replaces headUrl before saving, so the save sends the new image
        // together with the current text fields.
        headUrl = path;
        //更新头像
        GlideUtils.getInstance().loadPic(mContext, headUrl, api_iv_avatar, R.drawable.ic_default_avatar);
        savePriInfo();
    }

    @Override
    public void exitLoginSuc(String response) {
        // The chat SDK is uninitialised first. Then the cached login bean is cleared and
        // SPUtils.loginMsgOperate is called with 1 on the application context, and only then does
        // the screen close.
        ToastUtils.showToast(mContext, response);

        //退出之前先反注册
        TUIKit.unInit();

        //清除本地内存
        ProObjectUtils.INSTANCE.setLoginBean(null);
        SPUtils.loginMsgOperate(getApplicationContext(), 1);

        finish();
    }

    @Override
    public void exitLoginFail(String errorStr) {
        // A failed logout only shows the message; login state and the screen are left as they are.
        ToastUtils.showToast(mContext, errorStr);
    }

    @Override
    public void savePrivateInfoSuc(String newImg) {

        //如果已经添加身份证号码,不可点击
        if (!StringUtils.isEmpty(api_tv_itentity.getText().toString())) {
            // Applies the same lock as getPrivateInfoSuc, so an ID entered through the dialog
            // cannot be edited again after a successful save.
            identity_relative.setEnabled(false);
            identity_arrow.setVisibility(View.GONE);
            RelativeLayout.LayoutParams itentityParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            api_tv_itentity.setGravity(Gravity.RIGHT | Gravity.CENTER);
            api_tv_itentity.setLayoutParams(itentityParams);
        }

        ToastUtils.showToast(mContext, "保存成功");
        // A non-empty newImg is pushed to the chat profile and the cached login bean. An empty one
        // leaves both avatars as they were.
        if (!StringUtils.isEmpty(newImg)) {
            //更改一下用户的头像
            ChatUtils.modifyCommAvatar(newImg);
            ChatUtils.modifyCommAvatar(newImg);
        }
        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
        if (loginBean != null) {
            if (!StringUtils.isEmpty(newImg)) {
                loginBean.setHeadUrl(newImg);
            }
            // The group code is copied to the cached bean, with the "0" placeholder from
            // savePriInfo mapped back to empty. SPUtils.loginMsgOperate is then called with 0 even
            // when there is no cached bean.
            loginBean.setGroupCode(GroupCode);
            if (GroupCode.equals("0")) {
                loginBean.setGroupCode("");
            }
        }
        SPUtils.loginMsgOperate(mContext, 0);
    }
}
