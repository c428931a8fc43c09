/*
 * Form for creating a circle from a cover image, a title and a text body. initListener opens a
 * chooser dialog that hands off to TakePicAlbum; the result comes back through onActivityResult to
 * the listener, which shows the picked file and stores its path in uploadImageUrl. The header
 * action -9103 checks the three inputs and then creates in two steps: the presenter uploads the
 * image, uploadImageSuc gets the returned icon and calls createCircle with the title and content
 * saved earlier, and createCircleSuc shows a dialog that finishes the activity on every exit.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.contract.college.circle.CreateCircleContract;
import com.jalrevo.txyuu.model.college.circle.CreateCircleModel;
import com.jalrevo.txyuu.presenter.college.circle.CreateCirclePresenter;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProUtils;

import wzp.libs.function.avatar.TakePicAlbum;
import wzp.libs.utils.EditTextUtils;
import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.dialog.MultiChooseOperateDialog;
import wzp.libs.widget.dialog.ShowSwitchOperateDialog;

@Route(path = "/activity/create_circle")
public class CreateCircleActivity extends BaseActivity<CreateCirclePresenter> implements CreateCircleContract.View {


    @BindView(R.id.create_circle_upload_cover)
    LinearLayout create_circle_upload_cover;
    @BindView(R.id.create_circle_cover)
    ImageView create_circle_cover;
    @BindView(R.id.create_circle_et_title)
    EditText create_circle_et_title;
    @BindView(R.id.create_circle_title_count)
    TextView create_circle_title_count;
    @BindView(R.id.create_circle_et_content)
    EditText create_circle_et_content;
    @BindView(R.id.create_circle_content_count)
    TextView create_circle_content_count;
    /**
     * Local path of the chosen cover; it stays empty until the picker listener sets it, and the
     * empty check in headOperate blocks creation until then.
     */
    private String uploadImageUrl = "";
    /**
     * Title and content are saved as fields when the create action runs, because uploadImageSuc
     * sends them later, after the upload finishes.
     */
    private String title;
    private String content;

    @Override
    protected CreateCirclePresenter initPresenter() {
        return new CreateCirclePresenter(new CreateCircleModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 1);
        bHeadView.setTitle("创建圈子");
        bHeadView.setRightTv("创建");
        bHeadView.setRightTvColor(mContext.getResources().getColor(R.color.tv_19e889));
    }

    @Override
    protected void initValues() {
        // The title is paired with 8 and its count view, the content with 200 and its count view.
        EditTextUtils.setInputLength(create_circle_et_title, 8, create_circle_title_count, true);
        EditTextUtils.setInputLength(create_circle_et_content, 200, create_circle_content_count, true);
    }

    @Override
    protected void initListener() {
        create_circle_upload_cover.setOnClickListener(v -> new MultiChooseOperateDialog.Builder(mContext).setOnChooseClickListener(position -> {
            // Position 1 passes true and position 2 passes false to cameraSwitch, both with the
            // same cache file; any other position does nothing.
            if (position == 1)
                TakePicAlbum.cameraSwitch(mContext, true, ProUtils.getCache(mContext, ProUtils.CIRCLE_COVER_PATH, "txyuu_circle_cover.png"));
            else if (position == 2)
                TakePicAlbum.cameraSwitch(mContext, false, ProUtils.getCache(mContext, ProUtils.CIRCLE_COVER_PATH, "txyuu_circle_cover.png"));
        }).create().showDialog());

        // The callback gets the chosen file, shows it in the cover view and keeps its absolute
        // path as the upload source.
        TakePicAlbum.setOnGetAvatarListener(file -> {
            GlideUtils.getInstance().loadPic(mContext, file.toString(), create_circle_cover, R.drawable.ic_default_avatar);
            uploadImageUrl = file.getAbsolutePath();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_circle;
    }

    @Override
    public void headOperate(int operate) {
        // -9102 only closes the screen; -9103 checks cover, then title, then content, and stops at
        // the first one that fails with a toast.
        switch (operate) {
            case -9102:
                finish();
                break;
            case -9103:
                // Both texts are trimmed and encoded here, and the empty checks below run on these
                // encoded values.
                title = EncryptionUtils.textEncode(create_circle_et_title.getText().toString().trim());
                content = EncryptionUtils.textEncode(create_circle_et_content.getText().toString().trim());
                if (StringUtils.isEmpty(uploadImageUrl)) {
                    ToastUtils.showToast(mContext, "请先上传封面");
                    return;
                }
                if (StringUtils.isEmpty(title)) {
                    ToastUtils.showToast(mContext, "请输入标题");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showToast(mContext, "请输入内容");
                    return;
                }
                // Only the upload starts here; creation continues in uploadImageSuc once the
                // presenter reports the uploaded icon.
                mPresenter.uploadImage(uploadImageUrl);
                break;
        }
    }

    @Override
    public void uploadImageSuc(String icon) {
        LogUtils.d("创建圈子参数-标题：" + title + ",封面：" + icon);
        // icon is the value returned by the upload, not the local file path.
        mPresenter.createCircle(HeaderUtils.getHeader(), title, content, icon);
    }

    @Override
    public void createCircleSuc(String msg) {
        // The dialog can't be closed by touching outside it; any button press or back finishes the
        // activity.
        new ShowSwitchOperateDialog.Builder(mContext)
                .setCancelOnTouchOutside(false)
                .setOnOperateClickListener((position) -> finish())
                .setOnBackListener(() -> finish())
                .create(R.layout.dialog_wait_agree).showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so TakePicAlbum can handle the picker result and call the listener set in
        // initListener.
        TakePicAlbum.onActivityResult(mContext, requestCode, resultCode, data);
    }
}
