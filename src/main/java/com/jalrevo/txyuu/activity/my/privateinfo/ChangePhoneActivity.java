/*
 * Collects a new phone number and its verification code and submits them to change the account's
 * mobile number. Tapping the get-code text checks the number with CheckUtils and asks the
 * presenter for a code. The presenter then drives that text's enabled state and label through
 * updateSendTv. The confirm button checks the number and code together before calling
 * resetNewMobile. A true resetNewMobileSuc hands the new number back to the caller as the
 * ACTIVITY_DATA_RESULT extra with RESULT_OK.
 */
package com.jalrevo.txyuu.activity.my.privateinfo;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.contract.ChangePhoneContract;
import com.jalrevo.txyuu.model.ChangePhoneModel;
import com.jalrevo.txyuu.presenter.ChangePhonePresenter;
import com.jalrevo.txyuu.utils.CheckUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

@Route(path = "/activity/change_phone")
public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements ChangePhoneContract.View {

    @BindView(R.id.acp_et_new_phone)
    EditText acp_et_new_phone;
    @BindView(R.id.acp_et_code)
    EditText acp_et_code;
    @BindView(R.id.acp_tv_get_code)
    TextView acp_tv_get_code;
    @BindView(R.id.acp_btn_sure)
    Button acp_btn_sure;

    /**
     * Both fields are overwritten from the inputs on every click. The result returned by
     * resetNewMobileSuc therefore carries the number read by the most recent click.
     */
    private String phone;
    private String code;
    /**
     * Passed unchanged to getCheckCode as the code request type; the check screen passes 3
     * instead.
     */
    private int type = 4;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected ChangePhonePresenter initPresenter() {
        return new ChangePhonePresenter(new ChangePhoneModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView=new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.change_phone_number));
    }

    @Override
    protected void initValues() {
    }

    @Override
    protected void initListener() {

        acp_tv_get_code.setOnClickListener(v -> {
            phone=acp_et_new_phone.getText().toString();
            if (CheckUtils.checkPhone(mContext,phone)){
                mPresenter.getCheckCode(phone,type);
            }
        });

        acp_btn_sure.setOnClickListener(v -> {
            phone=acp_et_new_phone.getText().toString();
            code=acp_et_code.getText().toString();
            if (CheckUtils.checkPhoneCode(mContext,phone,code)){
                mPresenter.resetNewMobile(HeaderUtils.getHeader(),phone,code);
            }
        });

    }

    @Override
    public void headOperate(int operateType) {
        finish();
    }

    @Override
    public void updateSendTv(boolean enable, String tv) {
        acp_tv_get_code.setEnabled(enable);
        acp_tv_get_code.setText(tv);
        acp_tv_get_code.setBackground(enable?null:getResources().getDrawable(R.drawable.bg_shape_gray5));
    }

    @Override
    public void resetNewMobileSuc(boolean test) {
        if (test){
            //通知前一个页面
            Intent intent=new Intent();
            intent.putExtra("ACTIVITY_DATA_RESULT",phone);
            setResult(RESULT_OK,intent);
            finish();//结束当前页面
        }
    }
}
