/*
 * Lists the user's saved addresses and handles editing, deleting, setting a default and adding new
 * ones. Each change goes through the presenter, and each success callback reloads the whole list
 * with getMyAddress instead of editing it in place. getMyAddressSuc replaces the shared list and
 * passes it to the adapter. The add and edit screens return through onActivityResult, which
 * reloads the list only when they report RESULT_OK.
 */
package com.jalrevo.txyuu.activity.my.address;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.AddressListAdapter;
import com.jalrevo.txyuu.bean.AddressListBean;
import com.jalrevo.txyuu.contract.AddressContract;
import com.jalrevo.txyuu.model.AddressModel;
import com.jalrevo.txyuu.presenter.AddressPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/address")
public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View{

    @BindView(R.id.aa_rv_address)
    RecyclerView aa_rv_address;
    /**
     * Holds the rows the adapter shows; item clicks read from it by position, so it must match
     * what is on screen.
     */
    public ArrayList<AddressListBean> addressListBeanList=new ArrayList<>();
    public AddressListAdapter addressListAdapter;
    private int delPos;
    @Override
    protected AddressPresenter initPresenter() {
        return new AddressPresenter(new AddressModel(),this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this,1);
        bHeadView.setTitle(getString(R.string.my_address));
        bHeadView.setRightTv(getString(R.string.add));
    }

    @Override
    protected void initValues() {
        // The adapter is built before initListener attaches click handlers, so initValues must run
        // first.
        addressListAdapter=new AddressListAdapter(mContext,addressListBeanList);
        aa_rv_address.setLayoutManager(new LinearLayoutManager(mContext));
        aa_rv_address.setAdapter(addressListAdapter);
        mPresenter.getMyAddress(HeaderUtils.getHeader());
    }
    @Override
    protected void initListener() {
        addressListAdapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemEditClick(int pos) {
                // Passes the clicked address bean to the edit screen.
                ARouterUtils.toAddressEditActivity(addressListBeanList.get(pos),AddressActivity.this);
            }

            @Override
            public void onItemDeleteClick(int pos) {
                delPos=pos;
                mPresenter.delMyAddress(HeaderUtils.getHeader(),addressListBeanList.get(pos).getMyaddressId());
            }

            @Override
            public void onItemDefaultClick(int pos) {
                // Sends the clicked address's id with 1 as the default flag; the list reloads in
                // setDefaultAddressSuc.
                mPresenter.setDefaultAddress(HeaderUtils.getHeader(),addressListBeanList.get(pos).getMyaddressId(),1);
            }
        });
    }

    @Override
    public void setDefaultAddressSuc() {
        mPresenter.getMyAddress(HeaderUtils.getHeader());
    }

    @Override
    public void headOperate(int viewId) {
        switch (viewId){
            // Opens the add screen and passes how many addresses are already listed.
            case -9103:
                ARouterUtils.toAddressAddActivity(this,addressListBeanList.size());
                break;
            case -9102:
                finish();
                break;
        }
    }

    @Override
    public void getMyAddressSuc(List<AddressListBean> data) {
        // The list is cleared and refilled rather than replaced, so the adapter and click handlers
        // keep using the same object.
        addressListBeanList.clear();
        addressListBeanList.addAll(data);
        addressListAdapter.setList(addressListBeanList);
    }

    @Override
    public void delMyAddressSuc() {
        mPresenter.getMyAddress(HeaderUtils.getHeader());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean b=false;
        // Only RESULT_OK triggers a reload; a cancelled screen leaves the list as it is.
        if (Activity.RESULT_OK==resultCode){
            b=true;
        }
        switch (requestCode){
            // Request codes 10003 and 10004 are handled the same way; any other code is ignored.
            case 10003:
                if (b){
                    mPresenter.getMyAddress(HeaderUtils.getHeader());
                }
                break;
            case 10004:
                if (b){
                    mPresenter.getMyAddress(HeaderUtils.getHeader());
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }
}
