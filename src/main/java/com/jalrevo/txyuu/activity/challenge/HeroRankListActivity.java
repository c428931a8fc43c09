/*
 * Shows a ranking list filtered by region. initValues sets up a list that does not scroll and
 * requests the ranking with the current province, city and area, which are all null at first.
 * getHeroRankingListSuc numbers the entries, fills the top-three podium views and hands the whole
 * list to the adapter. Header operations either close the screen or open a three-level region
 * picker. Regions are fetched through the presenter, flattened into parallel name lists, and a
 * confirmed pick stores the new filter and requests the ranking again.
 */
package com.jalrevo.txyuu.activity.challenge;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.HeroRankListAdapter;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.bean.HeroRankListBean;
import com.jalrevo.txyuu.contract.HeroRankListContract;
import com.jalrevo.txyuu.model.HeroRankListModel;
import com.jalrevo.txyuu.presenter.HeroRankListPresenter;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.CircleImageView;

/**
 * 英雄排行榜
 */
@Route(path = "/activity/hero_rank_list")
public class HeroRankListActivity extends BaseActivity<HeroRankListPresenter> implements HeroRankListContract.View, OnOptionsSelectListener {

    @BindView(R.id.avatar_rank_one)
    CircleImageView avatar_rank_one;
    @BindView(R.id.name_rank_one)
    TextView name_rank_one;
    @BindView(R.id.bean_rank_one)
    TextView bean_rank_one;
    @BindView(R.id.avatar_rank_two)
    CircleImageView avatar_rank_two;
    @BindView(R.id.name_rank_two)
    TextView name_rank_two;
    @BindView(R.id.bean_rank_two)
    TextView bean_rank_two;
    @BindView(R.id.avatar_rank_three)
    CircleImageView avatar_rank_three;
    @BindView(R.id.name_rank_three)
    TextView name_rank_three;
    @BindView(R.id.bean_rank_three)
    TextView bean_rank_three;
    @BindView(R.id.rank_two_three)
    LinearLayout rank_two_three;
    @BindView(R.id.rank_three)
    FrameLayout rank_three;
    @BindView(R.id.rv_hero_rank)
    RecyclerView rv_hero_rank;

    public ArrayList<HeroRankListBean> heroRankListBeanArrayList = new ArrayList<>();
    public HeroRankListAdapter heroRankListAdapter;
    /**
     * Region filter sent with every ranking request; it stays null until the user confirms a
     * choice in the picker, so the first request carries no region.
     */
    private String province, city, area;

    @Override
    protected HeroRankListPresenter initPresenter() {
        return new HeroRankListPresenter(new HeroRankListModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hero_rank_list;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 1);
        bHeadView.setTitle(getString(R.string.ranking_list));
        bHeadView.setRightTv(getString(R.string.whole_nation));

    }

    @Override
    protected void initValues() {
        heroRankListAdapter = new HeroRankListAdapter(mContext, heroRankListBeanArrayList);
        // The layout manager reports that it cannot scroll vertically, so the list never scrolls
        // on its own; focus is turned off on the view just below.
        rv_hero_rank.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_hero_rank.setAdapter(heroRankListAdapter);
        rv_hero_rank.setFocusable(false);
        mPresenter.getHeroRankingList(province, city, area);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void headOperate(int operateType) {
        switch (operateType) {
            case -9102:
                finish();
                break;
            case -9103:
                if (options1Items != null && options1Items.size() != 0) {
                    showPickerView();
                } else {
                    // 创建三级菜单
                    mPresenter.getAllRegion();
                }
                break;
        }
    }

    /**
     * The three lists are parallel: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the district names of city j in province i.
     * onOptionsSelect indexes them with the picker's positions.
     */
    private List<AllRegionBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public void getAllRegionSuc(List<AllRegionBean> list) {
        options1Items = list;
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> options2ItemsChild = new ArrayList<>();
            ArrayList<ArrayList<String>> options3ItemsChild = new ArrayList<>();
            for (int j = 0; j < list.get(i).getCity().size(); j++) {
                options2ItemsChild.add(list.get(i).getCity().get(j).getName());
                ArrayList<String> options3ItemsList = new ArrayList<>();
                // A city with null or no districts still gets a one-entry list holding an empty
                // string, so index 0 exists on the third wheel and the area picked for that city
                // is "".
                if (list.get(i).getCity().get(j).getDistrict() == null || list.get(i).getCity().get(j).getDistrict().size() == 0) {
                    options3ItemsList.add("");
                } else {
                    for (int k = 0; k < list.get(i).getCity().get(j).getDistrict().size(); k++) {
                        String province_name = list.get(i).getCity().get(j).getDistrict().get(k).getName();
                        options3ItemsList.add(province_name);
                    }
                }
                options3ItemsChild.add(options3ItemsList);
            }
            options2Items.add(options2ItemsChild);
            options3Items.add(options3ItemsChild);
        }
        showPickerView();
    }

    private void showPickerView() {
        // Does nothing when no regions are loaded; this activity is the select listener, so a
        // confirmed choice arrives in onOptionsSelect.
        if (options1Items != null && options1Items.size() != 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, this)
                    .setTitleText("")
                    .setSubmitText("确认")
                    .setDividerColor(mContext.getResources().getColor(R.color.line_c2))//设置分割线的颜色
                    .setTextColorCenter(mContext.getResources().getColor(R.color.tv_42))//设置选中项的颜色
                    .setTextColorOut(mContext.getResources().getColor(R.color.tv_99))//设置没有被选中项的颜色
                    .setContentTextSize(15)//滚轮文字大小
                    .setSubCalSize(15)//确定和取消文字大小
                    .setLineSpacingMultiplier(3.0f)
                    .setTitleBgColor(Color.WHITE)
                    .build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();
        }
    }

    @Override
    public void getHeroRankingListSuc(List<HeroRankListBean> list) {
        if (list == null) return;
        if (list != null && list.size() == 0) {
            ToastUtils.showToast(mContext, "没有排行榜信息");
            return;
        }
        // The header's right text shows the selected city, or the nationwide label when no city is
        // set.
        if (StringUtils.isEmpty(city)) {
            bHeadView.setRightTv("全国");
        } else {
            bHeadView.setRightTv(city);
        }
        heroRankListBeanArrayList.clear();
        // Ranks are 1-based and stored as strings on the received beans, so the third entry gets
        // "3". The whole list, top three included, then replaces the adapter's contents.
        for (int i = 0; i < list.size(); i++) {
            HeroRankListBean heroRankListBean = list.get(i);
            heroRankListBean.setNumber(i + 1 + "");
        }
        heroRankListBeanArrayList.addAll(list);
        heroRankListAdapter.setList(heroRankListBeanArrayList);

        // With one entry the second/third row is made INVISIBLE, so it keeps its space. With two,
        // the row is shown but the third slot is GONE. With three or more, all three slots are
        // filled from the first three entries.
        if (list.size() == 1) {
            GlideUtils.getInstance().loadPic(mContext, list.get(0).getHeadUrl(), avatar_rank_one, R.drawable.ic_default_avatar);
            name_rank_one.setText(list.get(0).getRealName());
            bean_rank_one.setText(list.get(0).getCureBean() + "");
            rank_two_three.setVisibility(View.INVISIBLE);
        } else if (list.size() == 2) {
            GlideUtils.getInstance().loadPic(mContext, list.get(0).getHeadUrl(), avatar_rank_one, R.drawable.ic_default_avatar);
            name_rank_one.setText(list.get(0).getRealName());
            bean_rank_one.setText(list.get(0).getCureBean() + "");
            GlideUtils.getInstance().loadPic(mContext, list.get(1).getHeadUrl(), avatar_rank_two, R.drawable.ic_default_avatar);
            name_rank_two.setText(list.get(1).getRealName());
            bean_rank_two.setText(list.get(1).getCureBean() + "");
            rank_two_three.setVisibility(View.VISIBLE);
            rank_three.setVisibility(View.GONE);
        } else {
            GlideUtils.getInstance().loadPic(mContext, list.get(0).getHeadUrl(), avatar_rank_one, R.drawable.ic_default_avatar);
            name_rank_one.setText(list.get(0).getRealName());
            bean_rank_one.setText(list.get(0).getCureBean() + "");
            GlideUtils.getInstance().loadPic(mContext, list.get(1).getHeadUrl(), avatar_rank_two, R.drawable.ic_default_avatar);
            name_rank_two.setText(list.get(1).getRealName());
            bean_rank_two.setText(list.get(1).getCureBean() + "");
            GlideUtils.getInstance().loadPic(mContext, list.get(2).getHeadUrl(), avatar_rank_three, R.drawable.ic_default_avatar);
            name_rank_three.setText(list.get(2).getRealName());
            bean_rank_three.setText(list.get(2).getCureBean() + "");
            rank_two_three.setVisibility(View.VISIBLE);
            rank_three.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        province = options1Items.get(options1).toString();
        city = options2Items.get(options1).get(options2);
        area = options3Items.get(options1).get(options2).get(options3);
        mPresenter.getHeroRankingList(province, city, area);
    }
}
