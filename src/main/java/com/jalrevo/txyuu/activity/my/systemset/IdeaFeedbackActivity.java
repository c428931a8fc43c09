/*
 * Feedback screen where the user writes up to 200 characters of text and picks up to five images
 * shown in a five-column grid. On submit the text is trimmed and encoded and kept in content. With
 * no images the feedback is sent at once with an empty image string. With images, the local paths
 * are uploaded first, and uploadMultiImageSuc joins the returned URLs and then sends the feedback
 * using the stored content. selectList holds the current selection; it is replaced by each picker
 * result in onActivityResult and feeds the adapter, the preview and the upload.
 */
package com.jalrevo.txyuu.activity.my.systemset;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.PictureSelectorAdapter;
import com.jalrevo.txyuu.contract.IdeaFeedbackContract;
import com.jalrevo.txyuu.model.IdeaFeedbackModel;
import com.jalrevo.txyuu.presenter.IdeaFeedbackPresenter;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.PictureSelectorUtils;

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
 * -------------------------------------------------
 * 文 件 名： IdeaFeedbackActivity
 * 描    述： 意见反馈
 * -------------------------------------------------
 */
@Route(path = "/activity/idea_feedback")
public class IdeaFeedbackActivity extends BaseActivity<IdeaFeedbackPresenter> implements IdeaFeedbackContract.View {

    @BindView(R.id.feedback_et_content)
    EditText feedback_et_content;

    @BindView(R.id.feedback_tv_content_count)
    TextView feedback_tv_content_count;

    @BindView(R.id.feedback_tv_pic_count)
    TextView feedback_tv_pic_count;

    @BindView(R.id.feedback_btn_submit)
    Button feedback_btn_submit;

    @BindView(R.id.feedback_recyclerview)
    RecyclerView feedback_recyclerview;

    /**
     * Grid adapter for the chosen images; its listener callbacks open the picker, preview a
     * picture or refresh the count after a delete.
     */
    public PictureSelectorAdapter pictureSelectorAdapter;
    /**
     * Replaced as a whole by each picker result rather than edited in place, and passed back to
     * the picker so the previous selection can be shown there.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Cap on images, passed both to the adapter and to the album picker.
     */
    private int maxNum = 5;
    /**列数*/
    private int columnCount = 5;
    /**
     * Local file paths of the selection, rebuilt on each submit that has images.
     */
    String[] picList = null;
    private String imageUrl;
    /**
     * Encoded text saved at submit time and read again in uploadMultiImageSuc, so feedback sent
     * after an upload uses the text as it was at the click.
     */
    private String content;

    @Override
    protected IdeaFeedbackPresenter initPresenter() {
        return new IdeaFeedbackPresenter(new IdeaFeedbackModel(),this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this,0);
        bHeadView.setTitle(getString(R.string.idea_feedback));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_idea_feedback;
    }

    @Override
    protected void initValues() {
        // Item width is the screen width minus 15 dp for each of the columnCount + 1 gaps plus 30
        // dp, split across the columns; with 5 columns that is 120 dp, so if 120 dp is 360 px on a
        // 1080 px screen, each item is (1080 - 360) / 5 = 144 px.
        pictureSelectorAdapter = new PictureSelectorAdapter(mContext, (ScreenUtils.getWidth(mContext) - ScreenConvertUtils.dipConvertPx(mContext, (15 * (columnCount + 1) + 30))) / columnCount);
        pictureSelectorAdapter.setImageMax(maxNum);
        feedback_recyclerview.setLayoutManager(new GridLayoutManager(mContext, columnCount));
        feedback_recyclerview.setAdapter(pictureSelectorAdapter);

        // Gives EditTextUtils the 200 limit and the text view that shows the count.
        EditTextUtils.setInputLength(feedback_et_content,200,feedback_tv_content_count,true);
    }

    @Override
    protected void initListener() {
        pictureSelectorAdapter.setPictureSelectorListener(new PictureSelectorAdapter.PictureSelectorListener() {
            @Override
            public void onPicSelectListener() {
                // The picker's result comes back through onActivityResult with request code 188.
                PictureSelectorUtils.showAlbum(IdeaFeedbackActivity.this,selectList,maxNum);
            }

            @Override
            public void onPicClickListener(int position) {
                // 预览图片
                PictureSelector.create(IdeaFeedbackActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
            }

            @Override
            public void onPicDeleteListener(int position) {
                // Updates the label from the current list; with 3 images it reads "3/5".
                if (selectList != null && selectList.size() >= 0) {
                    feedback_tv_pic_count.setText(selectList.size() + "/5");
                }
            }
        });

        feedback_btn_submit.setOnClickListener(v -> {
            // The text is trimmed before encoding, and the empty check runs on the encoded value.
            content = EncryptionUtils.textEncode(feedback_et_content.getText().toString().trim());
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showToast(mContext, "写点什么吧...");
                return;
            }

            // With no images the feedback is sent directly with an empty image string, and no
            // upload happens.
            if (selectList == null || selectList.size() == 0) {
                mPresenter.feedBack(HeaderUtils.getHeader(), content, "");
            } else {
                // Collects the local path of each selected item in selection order, so picList[i]
                // matches selectList.get(i).
                picList = new String[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    String localMedia = selectList.get(i).getPath();
                    picList[i] = localMedia;
                }
                if (picList != null) {
                    LogUtils.d("上传意见反馈图片了");
                    // Only starts the upload; the feedback itself is sent later from
                    // uploadMultiImageSuc.
                    mPresenter.uploadMultiImage(picList);
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves selectList and the grid
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // 图片选择结果
                    case 188:
                        // The new result replaces the old list, so images the user deselected in
                        // the picker drop out before the adapter is refreshed.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        pictureSelectorAdapter.setList(selectList);
                        pictureSelectorAdapter.notifyDataSetChanged();

                        LogUtils.d("回调了:" + selectList.size());
                        if (selectList != null && selectList.size() >= 0) {
                            feedback_tv_pic_count.setText(selectList.size() + "/5");
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void headOperate(int operate) {
        // Every header action closes the screen.
        finish();
    }

    @Override
    public void uploadMultiImageSuc(List<String> urlList) {
        // Joins the URLs with commas, so "a" and "b" give "a,b". Each upload starts from an
        // empty value.
        imageUrl = null;
        for (int i = 0;i<urlList.size();i++){
            if (StringUtils.isEmpty(imageUrl)){
                imageUrl = urlList.get(i);
            }else {
                imageUrl = imageUrl+","+urlList.get(i);
            }
        }

        // Sends the content stored at submit time together with the joined URL string.
        mPresenter.feedBack(HeaderUtils.getHeader(),content,imageUrl);
    }

    @Override
    public void feedBackSuc(String message) {
        // Shows the message from the presenter, then closes the screen.
        ToastUtils.showToast(mContext,message);
        finish();
    }
}
