/*
 * Collects a written illness description plus up to six pictures or videos, then submits them.
 * Pressing the header's right button checks the text length. With media, it uploads the files
 * first; uploadMultiImageVideoSuc joins the returned URLs and submits. Without media, it submits
 * at once with an empty URL string. submitIllnessSuc attaches the description to the returned bean
 * and routes to the doctor choice screen.
 */
package com.jalrevo.txyuu.activity.college.quick;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.jalrevo.txyuu.bean.college.quick.SubmitIllnessBean;
import com.jalrevo.txyuu.contract.college.quick.SubmitIllnessContract;
import com.jalrevo.txyuu.model.college.quick.SubmitIllnessModel;
import com.jalrevo.txyuu.presenter.college.quick.SubmitIllnessPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.utils.screen.ScreenConvertUtils;
import wzp.libs.utils.screen.ScreenUtils;

@Route(path = "/activity/submit_illness")
public class SubmitIllnessActivity extends BaseActivity<SubmitIllnessPresenter> implements SubmitIllnessContract.View{

    @BindView(R.id.submit_illness_et)
    EditText submit_illness_et;
    @BindView(R.id.submit_illness_rv)
    RecyclerView submit_illness_rv;
    @BindView(R.id.submit_illness_hint)
    TextView submit_illness_hint;
    public PictureSelectorAdapter pictureSelectorAdapter;
    /**
     * Current picks; the picker result replaces it, and both the adapter and the preview read from
     * it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxNum = 6;
    /**
     * Used both as the grid's span count and in the cell-width formula, so the two always agree.
     */
    private int columnCount = 6;
    private String[] picVideoList=null;
    private String imgOrVideoUrl="";
    /**
     * Kept in a field because the submit after an upload happens later, in
     * uploadMultiImageVideoSuc.
     */
    private String illnessContent;

    @Override
    protected SubmitIllnessPresenter initPresenter() {
        return new SubmitIllnessPresenter(new SubmitIllnessModel(),this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_submit_illness;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 1);
        bHeadView.setTitle("快速问答");
        bHeadView.setRightTv("下一步");
        bHeadView.setRightTvColor(getResources().getColor(R.color.color_51BDA3));
    }

    @Override
    protected void initValues() {
        // The cell width is the screen width minus seven 15 dp gaps, divided by six; for example,
        // a 1080 px screen where 105 dp is 315 px gives (1080 - 315) / 6 = 127 px.
        pictureSelectorAdapter = new PictureSelectorAdapter(mContext, (ScreenUtils.getWidth(mContext) - ScreenConvertUtils.dipConvertPx(mContext, 15 * (columnCount + 1))) / columnCount);
        pictureSelectorAdapter.setImageMax(maxNum);

        submit_illness_rv.setLayoutManager(new GridLayoutManager(mContext, columnCount));
        submit_illness_rv.setAdapter(pictureSelectorAdapter);
    }

    @Override
    protected void initListener() {
        pictureSelectorAdapter.setPictureSelectorListener(new PictureSelectorAdapter.PictureSelectorListener() {
            @Override
            public void onPicSelectListener() {
                PictureSelectorUtils.showAlbum(SubmitIllnessActivity.this, selectList, maxNum);
            }

            @Override
            public void onPicClickListener(int i) {
                PictureSelector.create(SubmitIllnessActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(i, selectList);
            }

            @Override
            public void onPicDeleteListener(int num) {
                // The prompt returns only once the selection list holds no items.
                if (selectList != null && selectList.size() == 0) {
                    submit_illness_hint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void headOperate(int which) {

        // One header code closes the screen; the other validates and submits.
        switch (which) {
            case -9102:
                finish();
                break;
            case -9103:
                illnessContent = submit_illness_et.getText().toString().trim();
                // The text is trimmed first, so a 12-character entry with 3 surrounding spaces
                // counts as 9 and is rejected; only the lower bound is checked here.
                if (illnessContent.length()<10){
                    ToastUtils.showToast(mContext,"请用10-500字详细描述您的病症");
                    return;
                }
                // With media, only the upload is started here; the text goes out after the upload
                // succeeds.
                if (selectList != null && selectList.size() > 0) {
                    // Local file paths in selection order, one per picked item.
                    picVideoList = new String[selectList.size()];
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        String p = localMedia.getPath();
                        picVideoList[i] = p;
                    }
                    if (picVideoList != null) {
                        mPresenter.uploadMultiImageVideo(picVideoList);
                    }
                }else {
                    mPresenter.submitIllness(HeaderUtils.getHeader(),illnessContent,"");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                pictureSelectorAdapter.setList(selectList);
                pictureSelectorAdapter.notifyDataSetChanged();
                LogUtils.d("回调了:" + selectList.size());
                // The prompt is hidden only when at least one item was picked.
                if (!(selectList == null || selectList.size() == 0)){
                    submit_illness_hint.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void uploadMultiImageVideoSuc(List<String> data) {
        // Reset before joining, so a repeated upload does not append to earlier URLs; for example,
        // URLs a, b and c become "a,b,c".
        imgOrVideoUrl="";
        for (int i = 0; i < data.size(); i++) {
            if (StringUtils.isEmpty(imgOrVideoUrl)) {
                imgOrVideoUrl=data.get(i);
            }else {
                imgOrVideoUrl = imgOrVideoUrl+","+data.get(i);
            }
        }
        //成功图片组集的拼接再上传
        mPresenter.submitIllness(HeaderUtils.getHeader(),illnessContent,imgOrVideoUrl);
    }

    @Override
    public void submitIllnessSuc(SubmitIllnessBean data) {
        // The description is stored on the returned bean, so the next screen receives it with the
        // quick id.
        data.setQuesrionDescribe(illnessContent);
        ARouterUtils.toChooseDoctorActivity(data);
    }
}
