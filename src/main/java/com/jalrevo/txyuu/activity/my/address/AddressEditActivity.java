/*
 * Shows a saved address passed in as the "ACTIVITY_DATA" extra and lets the user either change
 * only its detail text or delete it. Both actions go through the presenter, keyed by the address
 * id. Name, phone and region are display-only. The button validates the trimmed detail before
 * calling editMyAddress, and either success callback returns RESULT_OK and closes the screen.
 */
package com.jalrevo.txyuu.activity.my.address;

import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.AddressListBean;
import com.jalrevo.txyuu.contract.AddressEditContract;
import com.jalrevo.txyuu.model.AddressEditModel;
import com.jalrevo.txyuu.presenter.AddressEditPresenter;
import com.jalrevo.txyuu.utils.FilterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;

@Route(path = "/activity/address_edit")
public class AddressEditActivity extends BaseActivity<AddressEditPresenter> implements AddressEditContract.View {
    @BindView(R.id.aae_tv_name)
    TextView aae_tv_name;
    @BindView(R.id.aae_tv_phone)
    TextView aae_tv_phone;
    @BindView(R.id.aae_tv_address)
    TextView aae_tv_address;
    @BindView(R.id.aae_et_detail_address)
    EditText aae_et_detail_address;
    @BindView(R.id.btn_edit_address)
    Button btn_edit_address;

    /**
     * The address as received; its detail text is the baseline for the unchanged check.
     */
    private AddressListBean addressListBean;
    private String myAddressId;//用户地址id
    private String detailAddress;

    @Override
    protected AddressEditPresenter initPresenter() {
        return new AddressEditPresenter(new AddressEditModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 1);
        bHeadView.setTitle(getString(R.string.edit_address));
        bHeadView.setRightTv(getString(R.string.delete));
    }

    @Override
    protected void initValues() {
        addressListBean = (AddressListBean) getIntent().getExtras().getSerializable("ACTIVITY_DATA");
        // When the extra holds no bean, the fields stay empty and myAddressId stays null.
        if (addressListBean != null) {
            myAddressId = addressListBean.getMyaddressId();
            aae_tv_name.setText(addressListBean.getRecipients());
            aae_tv_phone.setText(addressListBean.getContactNumber());
            aae_tv_address.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getArea());
            aae_et_detail_address.setText(addressListBean.getInDetail());
            // Places the cursor after the loaded detail text.
            aae_et_detail_address.setSelection(addressListBean.getInDetail().length());
        }
        aae_et_detail_address.setFilters(new InputFilter[]{FilterUtils.getInputFilter(mContext)});
    }

    @Override
    protected void initListener() {
        btn_edit_address.setOnClickListener(v -> {
            // The text is trimmed, so whitespace-only input counts as empty and added spaces alone
            // do not count as a change. For example, original "Room 5" and input "Room 5 " is
            // rejected as unchanged.
            detailAddress = aae_et_detail_address.getText().toString().trim();
            if (StringUtils.isEmpty(detailAddress)) {
                ToastUtils.showToast(mContext, "请输入详细地址");
                return;
            }
            if (detailAddress.equals(addressListBean.getInDetail())) {
                ToastUtils.showToast(mContext, "请修改详细地址后，再进行保存");
                return;
            }
            // Only the id and the new detail text are sent; the name, phone and region cannot be
            // changed here.
            mPresenter.editMyAddress(HeaderUtils.getHeader(), myAddressId, detailAddress);
        });

    }

    @Override
    public void headOperate(int operate) {
        switch (operate) {
            case -9102:
                finish();
                break;
            case -9103:
                // Deletion sends only the id taken from the bean.
                mPresenter.delMyAddress(HeaderUtils.getHeader(), myAddressId);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void editMyAddressSuc() {
        // Edit and delete end the same way, so the caller sees RESULT_OK in both cases and cannot
        // tell them apart by the result code.
        setResult(RESULT_OK);
        AddressEditActivity.this.finish();
    }

    @Override
    public void delMyAddressSuc() {
        setResult(RESULT_OK);
        AddressEditActivity.this.finish();
    }
}
