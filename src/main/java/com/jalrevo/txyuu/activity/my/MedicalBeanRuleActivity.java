/*
 * Lists the rules for earning medical beans as a table. initValues asks the presenter for the
 * rules, and getMedicalRuleSuc builds a heading row plus numbered rule rows and attaches them to
 * the RecyclerView. The divider line is made visible only once rules have arrived.
 */
package com.jalrevo.txyuu.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.MedicalRuleAdapter;
import com.jalrevo.txyuu.bean.MedicalBeanRule;
import com.jalrevo.txyuu.contract.MedicalRuleContract;
import com.jalrevo.txyuu.model.MedicalRuleModel;
import com.jalrevo.txyuu.presenter.MedicalRulePresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/medical_bean_rule")
public class MedicalBeanRuleActivity extends BaseActivity<MedicalRulePresenter> implements MedicalRuleContract.View{

    @BindView(R.id.ambr_recyclerview)
    RecyclerView ambr_recyclerview;
    @BindView(R.id.ambr_line)
    View ambr_line;

    public MedicalRuleAdapter medicalRuleAdapter;
    /**
     * Holds the heading row at index 0 followed by the fetched rules; the adapter is built over
     * this same list.
     */
    public ArrayList<MedicalBeanRule> medicalRuleBeanArrayList = new ArrayList<>();

    @Override
    protected MedicalRulePresenter initPresenter() {
        return new MedicalRulePresenter(new MedicalRuleModel(),this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_medical_bean_rule;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this,0);
        bHeadView.setTitle(getString(R.string.beans_rule));
    }

    @Override
    protected void initValues() {
        mPresenter.getMedicalRule();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void headOperate(int headPos) {
        finish();
    }


    @Override
    public void getMedicalRuleSuc(List<MedicalBeanRule> medicalBeanRuleList) {

        ambr_line.setVisibility(View.VISIBLE);

        // A synthetic first row whose fields hold the column headings, so the headings travel in
        // the same list as the data.
        MedicalBeanRule title = new MedicalBeanRule();
        title.setNumber("序号");
        title.setSource("医豆来源");
        title.setValue("医豆数");
        title.setExplain("医豆描述");

        medicalRuleBeanArrayList.add(title);
        //填写排序
        for(int i=0;i<medicalBeanRuleList.size();i++){
            MedicalBeanRule medicalBeanRule = medicalBeanRuleList.get(i);
            // Numbers are 1-based and are written into the fetched beans themselves; for example
            // three rules get "1", "2" and "3", while the heading row keeps its label.
            medicalBeanRule.setNumber((i+1)+"");
        }

        medicalRuleBeanArrayList.addAll(medicalBeanRuleList);

        // Adapter and layout manager are created here rather than in initView, so the list is
        // attached only after a successful load.
        medicalRuleAdapter = new MedicalRuleAdapter( mContext,medicalRuleBeanArrayList);
        ambr_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        ambr_recyclerview.setAdapter(medicalRuleAdapter);
    }
}
