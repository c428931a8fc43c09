/*
 * Shows search results for circles in two sections. The signed-in user's own matching circles
 * appear as pages of three rows in a height-adjusting ViewPager, with a sliding dot indicator.
 * Every circle that matches appears in a paged, pull-to-load list. searchCircle is the entry
 * point: it stores the query, resets pageIndex and calls the presenter with or without a login
 * header. Results come back through searchGetMyCircleSuc and searchGetFindCircleSuc. initValues
 * must run first so the list has its adapter. The indicator depends on mPointSpace, which is
 * measured after layout, so the dot slides only once that layout pass has run.
 */
package com.jalrevo.txyuu.fragment.circle.search;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.SearchGetMyCircleAdapter;
import com.jalrevo.txyuu.bean.college.circle.CircleDetailBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetFindCircleBean;
import com.jalrevo.txyuu.bean.college.circle.SearchGetMyCircleBean;
import com.jalrevo.txyuu.contract.college.circle.SearchCircleContract;
import com.jalrevo.txyuu.model.college.circle.SearchCircleModel;
import com.jalrevo.txyuu.presenter.college.circle.SearchCirclePresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.SplitUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;
import wzp.libs.widget.adapter.ViewPagerAdapter;
import wzp.libs.widget.viewpager.AdjustHeightViewPager;

public class SearchCircleFragment extends BaseFragment<SearchCirclePresenter> implements SearchCircleContract.View {

    @BindView(R.id.search_my_circle_whole_linear)
    LinearLayout search_my_circle_whole_linear;
    @BindView(R.id.search_my_circle_empty)
    TextView search_my_circle_empty;//暂无搜索的圈子


    @BindView(R.id.search_circle_viewpager)
    AdjustHeightViewPager search_circle_viewpager;
    @BindView(R.id.search_circle_point_move)
    ImageView search_circle_point_move;
    @BindView(R.id.search_circle_point_linear)
    LinearLayout search_circle_point_linear;
    @BindView(R.id.search_circle_point_whole)
    RelativeLayout search_circle_point_whole;


    @BindView(R.id.search_find_circle_refreshlayout)
    SmartRefreshLayout search_find_circle_refreshlayout;
    @BindView(R.id.search_find_circle_empty)
    TextView search_find_circle_empty;


    @BindView(R.id.search_circle_rv)
    RecyclerView search_circle_rv;

    /**
     * One RecyclerView per ViewPager page. The list is rebuilt from scratch on every own-circle
     * result.
     */
    private ArrayList<View> recyclerViewArrayList = new ArrayList<>();
    private SearchGetMyCircleAdapter searchGetMyCircleAdapter;
    /**
     * Kept so load-more can repeat the last query without the caller passing it again.
     */
    private String searchContent;

    /**
     * Accumulated matches across all loaded pages. It is cleared only when a result arrives while
     * pageIndex is 1.
     */
    public ArrayList<SearchGetFindCircleBean> searchGetFindCircleBeanArrayList = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = 10;


    /**
     * Binds one matching circle, with its name and introduction passed through
     * EncryptionUtils.decode. A tap copies the bean's raw fields into a CircleDetailBean and opens
     * the detail screen.
     */
    private RvBaseAdapter<SearchGetFindCircleBean> searchGetFindCircleAdapter = new RvBaseAdapter<>(R.layout.item_rv_search_find_circle
            , new RvBaseAdapter.OnBindViewListener<SearchGetFindCircleBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, SearchGetFindCircleBean searchGetFindCircleBean, int position) {

            holder.setUrlImageList(mContext, R.id.item_search_find_circle_cover, searchGetFindCircleBean.getImgUrl(), R.drawable.ic_error1)
                    .setText(R.id.item_search_find_circle_title, EncryptionUtils.decode(searchGetFindCircleBean.getName()))
                    .setText(R.id.item_search_find_circle_introduce, EncryptionUtils.decode(searchGetFindCircleBean.getContext()))
                    .setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CircleDetailBean circleDetailBean = new CircleDetailBean();
                            circleDetailBean.setCircleCover(searchGetFindCircleBean.getImgUrl());
                            circleDetailBean.setCircleTitle(searchGetFindCircleBean.getName());
                            circleDetailBean.setCircleContent(searchGetFindCircleBean.getContext());
                            circleDetailBean.setCircleCreator(searchGetFindCircleBean.getCreateAppUersId());
                            circleDetailBean.setCircleJoinStatus(searchGetFindCircleBean.getCircleType());
                            circleDetailBean.setCircleGuid(searchGetFindCircleBean.getGuid());
                            ARouterUtils.toCircleDetailActivity(circleDetailBean);
                        }
                    });


        }
    });


    @Override
    protected SearchCirclePresenter initPresenter() {
        return new SearchCirclePresenter(new SearchCircleModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_circle;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initValues() {

        // The own-circle section is visible only to a logged-in user. The general result list is
        // set up either way.
        if(ProObjectUtils.INSTANCE.isLoginBean()){
            search_my_circle_whole_linear.setVisibility(View.VISIBLE);
        }else{
            search_my_circle_whole_linear.setVisibility(View.GONE);
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        search_circle_rv.setLayoutManager(linearLayoutManager);
        search_circle_rv.setAdapter(searchGetFindCircleAdapter);


    }


    /**
     * Starts a new search. It must be called before any load-more, because the query is kept for
     * later pages.
     */
    public void searchCircle(String searchContent){
        this.searchContent = searchContent;
        if(ProObjectUtils.INSTANCE.isLoginBean()){
            mPresenter.searchGetMyCircle(HeaderUtils.getHeader(),searchContent);

            // Resetting to 1 makes the next result clear the previous query's matches instead of
            // appending to them.
            pageIndex = 1;
            mPresenter.searchGetFindCircleLogin(HeaderUtils.getHeader(),searchContent,pageIndex,pageSize,true);
        }else{
            pageIndex = 1;
            mPresenter.searchGetFindCircleNoLogin(searchContent,pageIndex,pageSize,true);
        }
    }

    @Override
    public void initListeners() {
        search_circle_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Slides the dot by position plus offset times the dot spacing, rounded to the nearest
            // pixel. With a spacing of 40, page 1 and an offset of 0.5 give 40 + 20 + 0.5 = 60.5,
            // which becomes 60.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //每一个小圆点的移动距离 = 当前页面+ 移动百分比 *页面间距
                int leftMargin = (int) (position * mPointSpace + positionOffset * mPointSpace+0.5f);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) search_circle_point_move.getLayoutParams();
                layoutParams.leftMargin = leftMargin;
                search_circle_point_move.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Load-more chooses the logged-in or anonymous request by the login state at the time of
        // the pull, not at search time.
        search_find_circle_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                if(ProObjectUtils.INSTANCE.isLoginBean()){

                    mPresenter.searchGetFindCircleLogin(HeaderUtils.getHeader(),searchContent,pageIndex,pageSize,false);
                }else{
                    mPresenter.searchGetFindCircleNoLogin(searchContent,pageIndex,pageSize,false);
                }
            }

            // A pull-to-refresh triggers no request here.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

    }

    @Override
    public void searchGetMyCircleSuc(List<SearchGetMyCircleBean> list) {

        // The "no matching circle" text only reflects whether this result is empty. The pages
        // below are rebuilt either way.
        if(list.size()==0){
            search_my_circle_empty.setVisibility(View.VISIBLE);
        }else{
            search_my_circle_empty.setVisibility(View.GONE);
        }


        /*第一步 加载多少条*/
        recyclerViewArrayList.clear();
        // The old dots are removed before new ones are added, so repeated searches do not stack
        // indicators.
        search_circle_point_linear.removeAllViews();

        int listSize = list.size();
        int pager;
        // Rounds the page count up: 6 items give 2 pages, 7 give 3, and 0 give 0 pages.
        if(listSize%3==0){
            pager = listSize/3;
        }else{
            pager = 1+listSize/3;
        }

        // A single page needs no indicator. Dots are built only for two or more pages, which also
        // guarantees operatePoint has a second dot to measure.
        if(pager>1){
            search_circle_point_whole.setVisibility(View.VISIBLE);
            operatePoint(pager);
        }else{
            search_circle_point_whole.setVisibility(View.GONE);
        }

        // The click handler below assumes the pieces hold three consecutive items each, in list
        // order.
        List<List<SearchGetMyCircleBean>> lists = SplitUtils.splitList(list, 3);

        for(int i=0;i<pager;i++){
            RecyclerView recyclerView = new RecyclerView(mContext);
            //去掉边界阴影
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The field is overwritten on each pass, so after the loop it refers only to the last
            // page's adapter.
            searchGetMyCircleAdapter = new SearchGetMyCircleAdapter(mContext, lists.get(i));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(searchGetMyCircleAdapter);
            recyclerViewArrayList.add(recyclerView);

            // A final copy of i is needed because the lambda captures it after the loop has moved
            // on.
            final int pageNumber = i;
            searchGetMyCircleAdapter.setOnItemClickListener(position -> {
                // Turns a row position into an index in the full list. For example, row 1 on page
                // 2 gives 1 + 3 × 2 = 7.
                SearchGetMyCircleBean searchGetMyCircleBean = list.get(position + 3 * pageNumber);
                //得到circleGuid 然后去detail页面
                CircleDetailBean circleDetailBean = new CircleDetailBean();
                circleDetailBean.setCircleCover(searchGetMyCircleBean.getImgUrl());
                circleDetailBean.setCircleTitle(searchGetMyCircleBean.getName());
                circleDetailBean.setCircleContent(searchGetMyCircleBean.getContext());
                circleDetailBean.setCircleCreator(searchGetMyCircleBean.getCreateAppUersId());
                circleDetailBean.setCircleJoinStatus(searchGetMyCircleBean.getCircleType());
                circleDetailBean.setCircleGuid(searchGetMyCircleBean.getGuid());
                ARouterUtils.toCircleDetailActivity(circleDetailBean);
            });

        }

        // A new ViewPagerAdapter over the freshly built pages replaces the old one, and the pager
        // returns to the first page.
        search_circle_viewpager.setAdapter(new ViewPagerAdapter(recyclerViewArrayList));
        search_circle_viewpager.setCurrentItem(0);
    }
    /**
     * Pixel distance between the left edges of two neighbouring dots. It stays 0 until the first
     * layout after operatePoint.
     */
    private int mPointSpace;
    /**
     * 处理滚动的小圆点数量
     */
    private void operatePoint(int pager) {

        // Adds one dot per page, so 7 results make 3 dots.
        for(int i=0;i<pager;i++){
            ImageView  imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.shape_point_normal);
            //无论谁包裹谁 包裹位置的参数是包裹者的  即当前的LayoutParams是LinearLayout
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            if(i!=0){
                // Only the first dot sits flush. Every later dot is pushed 25 pixels right of the
                // one before it.
                layoutParams.leftMargin = 25;
            }


            search_circle_point_linear.addView(imageView,layoutParams);
        }

        //计算两个圆点之间的left距离 这里得用view树 监听控件绘制结束后的方法
        search_circle_point_move.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measured after layout because child positions are 0 before it. The result is one
                // dot's width plus the 25-pixel gap.
                mPointSpace = search_circle_point_linear.getChildAt(1).getLeft() - search_circle_point_linear.getChildAt(0).getLeft();
                //用完一次移除
                search_circle_point_move.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public void searchGetFindCircleSuc(List<SearchGetFindCircleBean> searchGetFindCircleBeans) {
        // Same paging rule as the own-circle section: page 1 clears, a non-empty page appends and
        // advances pageIndex, and an empty page keeps the index.
        int listSize = searchGetFindCircleBeans.size();

        if(pageIndex==1){
            searchGetFindCircleBeanArrayList.clear();
        }

        if(listSize!=0){
            pageIndex++;
            searchGetFindCircleBeanArrayList.addAll(searchGetFindCircleBeans);
        }


        // The empty text replaces the list only when nothing at all has been loaded.
        if(searchGetFindCircleBeanArrayList.size()==0){
            search_find_circle_refreshlayout.setVisibility(View.GONE);
            search_find_circle_empty.setVisibility(View.VISIBLE);
        }else{

            search_find_circle_refreshlayout.setVisibility(View.VISIBLE);
            search_find_circle_empty.setVisibility(View.GONE);
            if(listSize!=0){
                searchGetFindCircleAdapter.addData(searchGetFindCircleBeanArrayList);

                // With pageSize 10, a full page of 10 keeps load-more open, while a shorter page
                // such as 4 marks the last page.
                if(listSize<=pageSize){
                    if(listSize==pageSize){
                        search_find_circle_refreshlayout.finishLoadMore();
                    }else{
                        search_find_circle_refreshlayout.finishLoadMoreWithNoMoreData();//最后一页
                    }
                }else{
                    search_find_circle_refreshlayout.finishLoadMore();
                }

            }else{
                search_find_circle_refreshlayout.finishLoadMoreWithNoMoreData();
            }

            // These two calls run on every non-empty result after the load-more footer has been
            // closed.
            search_find_circle_refreshlayout.finishRefresh();
            search_find_circle_refreshlayout.setNoMoreData(false);//恢复上拉状态
        }




    }
}
