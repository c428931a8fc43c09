/*
 * Verifies the current phone number with a code before the number may be changed. initValues shows
 * the number passed in the ACTIVITY_STRING extra. The get-code text requests a code for that
 * number, and the next button sends the number and code to verifyOldMobile. A true
 * verifyOldMobileSuc opens ChangePhoneActivity. When a RESULT_OK arrives under request code 10001,
 * the new number is passed back to this screen's own caller in the same extra, and this screen
 * closes too.
 */
package com.jalrevo.txyuu.activity.my.privateinfo;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.contract.ChangePhoneCheckContract;
import com.jalrevo.txyuu.model.ChangePhoneCheckModel;
import com.jalrevo.txyuu.presenter.ChangePhoneCheckPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.CheckUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;

@Route(path = "/activity/change_phone_check")
public class ChangePhoneCheckActivity extends BaseActivity<ChangePhoneCheckPresenter> implements ChangePhoneCheckContract.View {

    @BindView(R.id.acpc_tv_phone)
    TextView acpc_tv_phone;
    @BindView(R.id.acpc_et_code)
    EditText acpc_et_code;
    @BindView(R.id.acpc_tv_get_code)
    TextView acpc_tv_get_code;
    @BindView(R.id.acpc_next_step)
    Button acpc_next_step;

    private String phone;
    private String code;
    /**
     * Sent with the code request; ChangePhoneActivity uses 4 for its own request.
     */
    private int type=3;


    @Override
    protected int getLayout() {
        return R.layout.activity_change_phone_check;
    }

    @Override
    protected ChangePhoneCheckPresenter initPresenter() {
        return new ChangePhoneCheckPresenter(new ChangePhoneCheckModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView=new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.check_identity));
    }

    @Override
    protected void initValues() {
        //拿到电话号码
        phone=getIntent().getExtras().getString("ACTIVITY_STRING");
        acpc_tv_phone.setText(phone);
    }

    @Override
    protected void initListener() {
        acpc_tv_get_code.setOnClickListener(v -> {
            // The number is read back from the label rather than kept from initValues. An empty
            // label shows a toast here instead of requesting a code.
            phone=acpc_tv_phone.getText().toString();
            if (StringUtils.isEmpty(phone)){
                ToastUtils.showToast(mContext,"网络异常，请稍后再试");
                return;
            }
            mPresenter.getCheckCode(phone,type);
        });

        acpc_next_step.setOnClickListener(v -> {
            phone=acpc_tv_phone.getText().toString();
            code=acpc_et_code.getText().toString();
            if (CheckUtils.checkVerifyOldMobile(mContext,phone,code)){
                mPresenter.verifyOldMobile(HeaderUtils.getHeader(),phone,code);
            }
        });

    }

    @Override
    public void headOperate(int operateType) {
        finish();
    }

    @Override
    public void updateSendTv(boolean isEnable, String tv) {
        acpc_tv_get_code.setEnabled(isEnable);
        acpc_tv_get_code.setText(tv);
        acpc_tv_get_code.setBackground(isEnable?null:getResources().getDrawable(R.drawable.bg_shape_gray5));
    }

    @Override
    public void verifyOldMobileSuc(Boolean check) {
        if (check){
            ARouterUtils.toChangePhoneActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent is read only when both the request code and RESULT_OK match. Any other
        // result is ignored and this screen stays open.
        if (requestCode==10001 && RESULT_OK==resultCode){
            String newPhone=data.getStringExtra("ACTIVITY_DATA_RESULT");
            //通知上一个界面
            Intent intent=new Intent();
            intent.putExtra("ACTIVITY_DATA_RESULT",newPhone);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
