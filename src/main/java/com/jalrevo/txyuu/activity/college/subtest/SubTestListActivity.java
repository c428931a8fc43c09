/*
 * Shows the signed-in user's papers and opens either the review screen or the answer screen for
 * the chosen one. The list is requested in onResume, so returning from either screen reloads it,
 * and getSubTestListSuc hands the result to the adapter. Status 2 selects both the check icon and
 * the review destination.
 */
package com.jalrevo.txyuu.activity.college.subtest;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.subtest.SubTestListBean;
import com.jalrevo.txyuu.contract.college.subtest.SubTestListContract;
import com.jalrevo.txyuu.model.college.subtest.SubTestListModel;
import com.jalrevo.txyuu.presenter.college.subtest.SubTestListPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import java.util.List;

import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

/**
 *  @des:科目测评-试卷列表界面
 */
@Route(path = "/activity/sub_test_list")
public class SubTestListActivity extends BaseActivity<SubTestListPresenter> implements SubTestListContract.View {


    @BindView(R.id.sub_test_list_rv)
    RecyclerView sub_test_list_rv;
    /**
     * Rebinds every row fully: the icon is reset to 0 for other statuses so recycled rows do not
     * keep a stale check mark.
     */
    private RvBaseAdapter<SubTestListBean> subTestListAdapter = new RvBaseAdapter<>(R.layout.item_rv_sub_test_list, new RvBaseAdapter.OnBindViewListener<SubTestListBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, SubTestListBean data, int position) {
            holder.setText(R.id.sub_test_list_title,data.getTitle());
            if (data.getStatus()==2){
                //已作答状态显示确认图标
                holder.setImageResource(R.id.sub_test_list_right_iv,R.drawable.ic_correct2);
            }else{
                holder.setImageResource(R.id.sub_test_list_right_iv,0);
            }
            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 2 opens the read-only review; any other status opens the answer
                    // screen, which itself restores progress when status is 1.
                    if (data.getStatus()==2){
                        //查看
                        ARouterUtils.toSubTestLookActivity(data);
                    }else{
                        //进入答题页
                        ARouterUtils.toSubTestContentActivity(data);
                    }
                }
            });
        }
    });

    @Override
    protected SubTestListPresenter initPresenter() {
        return new SubTestListPresenter(new SubTestListModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sub_test_list;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this,0);
        bHeadView.setTitle("科目测评");
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, not once in initValues, so status changes made on other
        // screens show on return.
        mPresenter.getSubTestList(HeaderUtils.getHeader());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void headOperate(int flag) {
        finish();
    }

    @Override
    public void getSubTestListSuc(List<SubTestListBean> data) {
        // Layout manager and adapter are set on each result, then the adapter receives the new
        // data.
        sub_test_list_rv.setLayoutManager(new LinearLayoutManager(this));
        sub_test_list_rv.setAdapter(subTestListAdapter);
        subTestListAdapter.setData(data);

    }
}
