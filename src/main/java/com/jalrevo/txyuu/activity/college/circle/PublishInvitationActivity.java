/*
 * Lets the user write a post for a circle and optionally attach pictures or a single video before
 * publishing it. The circle id, cover and title arrive as intent extras in initValues, which also
 * sets up the picture grid that initListener, the picker result and the preview all share through
 * selectList. Tapping publish validates the text and media, then either publishes at once or sends
 * the file paths for upload. uploadMultiImageVideoSuc then posts with the joined URLs. On success
 * publishInvitationSuc returns RESULT_OK and closes.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.PictureSelectorAdapter;
import com.jalrevo.txyuu.contract.college.circle.PublishInvitationContract;
import com.jalrevo.txyuu.model.college.circle.PublishInvitationModel;
import com.jalrevo.txyuu.presenter.college.circle.PublishInvitationPresenter;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.PictureSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.EditTextUtils;
import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.utils.screen.ScreenConvertUtils;
import wzp.libs.utils.screen.ScreenUtils;

/**
 * 发布帖子
 */
@Route(path = "/activity/publish_invitation")
public class PublishInvitationActivity extends BaseActivity<PublishInvitationPresenter> implements
        PublishInvitationContract.View {
    @BindView(R.id.publish_invitation_back)
    ImageView publish_invitation_back;

    @BindView(R.id.publish_invitation_circle_cover)
    ImageView publish_invitation_circle_cover;

    @BindView(R.id.publish_invitation_circle_title)
    TextView publish_invitation_circle_title;

    @BindView(R.id.publish_invitation_publish)
    TextView publish_invitation_publish;

    @BindView(R.id.publish_invitation_et_title)
    EditText publish_invitation_et_title;

    @BindView(R.id.publish_invitation_title_count)
    TextView publish_invitation_title_count;

    @BindView(R.id.publish_invitation_et_content)
    EditText publish_invitation_et_content;

    @BindView(R.id.publish_invitation_content_count)
    TextView publish_invitation_content_count;

    @BindView(R.id.publish_invitation_rv)
    RecyclerView publish_invitation_rv;

    /**
     * The circle values come from the intent once. invitationTitle and invitationContent are set
     * on each publish tap and read again in uploadMultiImageVideoSuc, so the text posted after an
     * upload is the text captured at tap time.
     */
    private String circleGuid,circleCover,circleTitle,invitationTitle,invitationContent;

    /**
     * Holds the current picks. onActivityResult replaces the whole list, and the adapter, the
     * picker and the full-screen preview are all handed this same field.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    //图片最大上传数量
    private int maxNum = 6;
    //每行显示
    private int columnCount = 6;
    //所有的上传图片或视频
    private String[] picVideoList = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_publish_invitation;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected PublishInvitationPresenter initPresenter() {
        // The presenter gets a new model plus this activity as its view, which is how the upload
        // and publish callbacks below reach this class.
        return new PublishInvitationPresenter(new PublishInvitationModel(), this);
    }

    @Override
    protected void initValues() {
        Intent intent = getIntent();
        // Each extra is null if the caller did not put it in the intent.
        circleGuid = intent.getStringExtra("ACTIVITY_STRING");
        circleCover = intent.getStringExtra("ACTIVITY_STRING1");
        circleTitle = intent.getStringExtra("ACTIVITY_STRING2");

        GlideUtils.getInstance().loadPic(mContext, circleCover, publish_invitation_circle_cover, R.drawable.ic_error1);
        // The title extra is passed through EncryptionUtils.decode before display, so callers are
        // expected to send it in that encoded form.
        publish_invitation_circle_title.setText(EncryptionUtils.decode(circleTitle));

        // The title is capped at 30 characters and the body at 1500, each with its own live
        // counter view.
        EditTextUtils.setInputLength(publish_invitation_et_title,30,publish_invitation_title_count,true);
        EditTextUtils.setInputLength(publish_invitation_et_content,1500,publish_invitation_content_count,true);

        // Each cell is sized so that six columns plus seven 15dp gaps fill the screen width. For
        // example, on a 1080px screen at density 3, 105dp is 315px, and (1080 - 315) / 6 gives 127
        // by integer division.
        pictureSelectorAdapter = new PictureSelectorAdapter(mContext, (ScreenUtils.getWidth(mContext) -
                ScreenConvertUtils.dipConvertPx(mContext, (columnCount + 1) * 15)) / columnCount);
        pictureSelectorAdapter.setImageMax(maxNum);
        publish_invitation_rv.setLayoutManager(new GridLayoutManager(mContext, columnCount));
        publish_invitation_rv.setAdapter(pictureSelectorAdapter);

    }

    @Override
    protected void initListener() {
        //返回
        publish_invitation_back.setOnClickListener(view -> finish());
        //发布
        publish_invitation_publish.setOnClickListener(view -> {
            // Both fields are trimmed and then encoded before the empty checks, so the checks test
            // the encoded values.
            invitationTitle = EncryptionUtils.textEncode(publish_invitation_et_title.getText().toString().trim());
            invitationContent = EncryptionUtils.textEncode(publish_invitation_et_content.getText().toString().trim());

            if (StringUtils.isEmpty(invitationTitle)) {
                ToastUtils.showToast(mContext, "请输入帖子标题");
                return;
            }
            if (StringUtils.isEmpty(invitationContent)) {
                ToastUtils.showToast(mContext, "请输入帖子内容");
                return;
            }

            //不为空
            if (selectList != null && selectList.size() > 0) {
                // Only the first item's path decides video mode. If it ends in "mp4", the whole
                // selection must be that single file, and the file must pass the size limit.
                String url = selectList.get(0).getPath();
                LogUtils.d("路径： " + url + "\n");
                if (url.endsWith("mp4")) {
                    if (selectList.size() > 1) {
                        ToastUtils.showToast(mContext, "亲，您最多只可以上传一个视频哦！");
                        return;
                    }
                    File file = new File(url);
                    long filesize = file.length();
                    LogUtils.d("视频大小："+filesize);
                    //视频大小不可超过10M
                    if (filesize / 1000000l > 10) {
                        ToastUtils.showToast(mContext, "亲，您只能上传10M以内的视频哦！");
                        return;
                    }
                }

                // The local paths are copied in selectList order, so the uploaded URLs can come
                // back in the same order.
                picVideoList = new String[selectList.size()];

                for (int i = 0; i < selectList.size(); i++) {
                    String path = selectList.get(i).getPath();
                    picVideoList[i] = path;
                }

                if (picVideoList != null){
                    LogUtils.d("上传帖子图片或视频(张数)："+picVideoList.length);
                    mPresenter.uploadMultiImageVideo(picVideoList);
                }
            } else {
                // With no media selected, the post is published directly with an empty string in
                // the media argument.
                mPresenter.publishInvitation(HeaderUtils.getHeader(),circleGuid,invitationTitle,invitationContent,"");
            }
        });

        //图片选择监听
        pictureSelectorAdapter.setPictureSelectorListener(new PictureSelectorAdapter.PictureSelectorListener() {
            @Override
            public void onPicSelectListener() {
                // Opens the picker with the current picks and the limit of 6. The chosen items
                // come back through onActivityResult.
                PictureSelectorUtils.showAlbumVideo(PublishInvitationActivity.this, selectList, maxNum);
            }

            @Override
            public void onPicClickListener(int pos) {
                // The preview starts at the tapped position within the same selectList that the
                // grid shows.
                PictureSelector.create(PublishInvitationActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(pos, selectList);
            }

            @Override
            public void onPicDeleteListener(int pos) {
            }
        });
    }


    /**
     * The adapter is created in initValues and used by initListener and onActivityResult, so
     * initValues must have run before either of them, or they throw NullPointerException.
     */
    public PictureSelectorAdapter pictureSelectorAdapter;
    private String imgOrVideoUrl = "";

    /**
     * 上传图片成功 返回图片或视频路径成功
     */
    @Override
    public void uploadMultiImageVideoSuc(List<String> imgVideoUrl) {
        // The string is reset on each callback, so a second upload does not append to URLs from an
        // earlier one.
        imgOrVideoUrl = "";
        // Joins the URLs with commas and no trailing separator. For example, ["a", "b", "c"]
        // becomes "a,b,c", and an empty list leaves "".
        for (int i = 0; i < imgVideoUrl.size(); i++) {
            if (StringUtils.isEmpty(imgOrVideoUrl)){
                imgOrVideoUrl = imgVideoUrl.get(i);
            }else{
                imgOrVideoUrl = imgOrVideoUrl + "," + imgVideoUrl.get(i);
            }
        }
        mPresenter.publishInvitation(HeaderUtils.getHeader(),circleGuid,invitationTitle,invitationContent,imgOrVideoUrl);
    }

    /**
     * 发布帖子 成功
     */
    @Override
    public void publishInvitationSuc(String msg) {
        ToastUtils.showToast(mContext,"发布成功");
        // RESULT_OK tells the activity that started this screen that a post was created.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 replaces the selection. A cancelled
        // picker keeps the previous picks.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            pictureSelectorAdapter.setList(selectList);
            // The adapter is given the new list reference and then redrawn.
            pictureSelectorAdapter.notifyDataSetChanged();
            LogUtils.d("回调了:" + selectList.size());
        }
    }
}
