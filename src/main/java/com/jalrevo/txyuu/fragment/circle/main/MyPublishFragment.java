/*
 * Shows the signed-in user's own circles as a three-column grid and their posts as a paged,
 * pull-to-load list. Without a login it shows only a notice. initValues reads the cached login
 * bean and decides which part is visible. onResume asks the presenter for both lists each time the
 * fragment resumes. The presenter answers through getMyCreateCircleSuc and getMainMyInvitationSuc.
 * pageIndex ties the requests to their results: the fragment sends the current value, the success
 * handler advances it, and page 1 clears the accumulated list. The two adapters are fields built
 * at construction, so they exist before any view is bound.
 */
package com.jalrevo.txyuu.fragment.circle.main;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.InvitationAdapter;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.college.circle.CircleDetailBean;
import com.jalrevo.txyuu.bean.college.circle.MainMyInvitationBean;
import com.jalrevo.txyuu.bean.college.circle.MyCreateCircleBean;
import com.jalrevo.txyuu.contract.college.circle.CircleMainMyPublishContract;
import com.jalrevo.txyuu.model.college.circle.CircleMainMyPublishModel;
import com.jalrevo.txyuu.presenter.college.circle.CircleMainMyPublishPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

/**
 * 主页的 我的发布
 */
public class MyPublishFragment extends BaseFragment<CircleMainMyPublishPresenter> implements CircleMainMyPublishContract.View {


    @BindView(R.id.my_publish_whole_linear)
    LinearLayout my_publish_whole_linear;
    @BindView(R.id.my_create_circle_rv)
    RecyclerView my_create_circle_rv;
    @BindView(R.id.my_publish_refreshlayout)
    SmartRefreshLayout my_publish_refreshlayout;
    @BindView(R.id.main_my_invitation_rv)
    RecyclerView main_my_invitation_rv;
    @BindView(R.id.my_publish_empty)
    LinearLayout my_publish_empty;//暂无发帖
    @BindView(R.id.my_publish_nologin)
    TextView my_publish_nologin;//登录后可查看更多
    /**
     * Copied from the login bean in initValues and left null when nobody is logged in.
     * getMainMyInvitationSuc stamps the avatar and name onto every post, and userGuid becomes the
     * creator of a tapped circle.
     */
    private String headUrl;
    private String nickName;
    private String userGuid;

    /**
     * Holds every post loaded so far across pages. It is cleared only when a result arrives while
     * pageIndex is still 1.
     */
    public ArrayList<MainMyInvitationBean> mainMyInvitationBeanArrayList = new ArrayList<>();
    /**
     * Page number for the next post request. onResume and onRefresh reset it to 1, and
     * getMainMyInvitationSuc increments it only after a non-empty page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Binds one of the user's own circles: the cover goes to the image view and the name is passed
     * through EncryptionUtils.decode. A tap copies the bean's raw fields into a CircleDetailBean
     * and routes to the detail screen.
     */
    private RvBaseAdapter<MyCreateCircleBean> myCreateCircleAdapter = new RvBaseAdapter<>(R.layout.item_rv_main_my_create_circle, new RvBaseAdapter.OnBindViewListener<MyCreateCircleBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, MyCreateCircleBean myCreateCircleBean, int position) {
            holder.setUrlImageList(mContext,R.id.item_my_create_circle_cover,myCreateCircleBean.getImgUrl(),R.drawable.ic_error1)
                    .setText(R.id.item_my_create_circle_title, EncryptionUtils.decode(myCreateCircleBean.getName()))
                    .setOnItemClickListener(v -> {
                        CircleDetailBean circleDetailBean = new CircleDetailBean();
                        circleDetailBean.setCircleCover(myCreateCircleBean.getImgUrl());
                        circleDetailBean.setCircleTitle(myCreateCircleBean.getName());
                        circleDetailBean.setCircleContent(myCreateCircleBean.getContext());
                        circleDetailBean.setCircleCreator(userGuid);
                        // The join status is the fixed value 1 here, not a value read from the
                        // bean as in the search results.
                        circleDetailBean.setCircleJoinStatus(1);
                        circleDetailBean.setCircleGuid(myCreateCircleBean.getGuid());
                        ARouterUtils.toCircleDetailActivity(circleDetailBean);
                    });
        }
    });


    /**
     * Binds one post. The nickname and time are shown as stored, while the title and body go
     * through EncryptionUtils.decode. A tap opens the post detail by its guid.
     */
    private RvBaseAdapter<MainMyInvitationBean> mainMyInvitationAdapter = new RvBaseAdapter<>(R.layout.item_rv_main_my_invitation, new RvBaseAdapter.OnBindViewListener<MainMyInvitationBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, MainMyInvitationBean mainMyInvitationBean, int position) {
            //头像。昵称。时间
            holder.setUrlImageList(mContext,R.id.item_my_invitation_avatar,mainMyInvitationBean.getAvatarUrl(),R.drawable.ic_default_avatar)
                    .setText(R.id.item_my_invitation_nickname,mainMyInvitationBean.getNickname())
                    .setText(R.id.item_my_invitation_time,mainMyInvitationBean.getCreateTime())
                    .setText(R.id.item_my_invitation_title,EncryptionUtils.decode(mainMyInvitationBean.getTitle()))
                    .setText(R.id.item_my_invitation_content,EncryptionUtils.decode(mainMyInvitationBean.getContext()))
                    .setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouterUtils.toInvitationDetailActivity(getActivity(),mainMyInvitationBean.getGuid());
                        }
                    });

            /*两种情况 图片 or 视频*/
            RecyclerView itemRecyclerView = (RecyclerView) holder.itemView.findViewById(R.id.item_my_invitation_rv);

            // Each bind builds a new InvitationAdapter for the nested media list, so a recycled
            // row never keeps the previous post's media.
            InvitationAdapter invitationAdapter = new InvitationAdapter(mainMyInvitationBean);
            itemRecyclerView.setAdapter(invitationAdapter);
            // Image posts lay out as a three-column grid. Any other post uses a single vertical
            // column.
            if(mainMyInvitationBean.isImg()){
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                itemRecyclerView.setLayoutManager(gridLayoutManager);
            }else{
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                itemRecyclerView.setLayoutManager(linearLayoutManager);
            }
            invitationAdapter.setDatas(mainMyInvitationBean.getImgOrVideoList());
        }
    });


    @Override
    protected int getLayout() {
        return R.layout.fragment_circle_main_my_publish;
    }

    @Override
    protected CircleMainMyPublishPresenter initPresenter() {
        return new CircleMainMyPublishPresenter(new CircleMainMyPublishModel(),this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initValues() {
        // A null bean is treated as logged out: only the login notice is shown and the cached user
        // fields stay null.
        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
        if(loginBean!=null){
            my_publish_nologin.setVisibility(View.GONE);
            my_publish_whole_linear.setVisibility(View.VISIBLE);
            headUrl = loginBean.getHeadUrl();
            nickName = loginBean.getNikeName();
            userGuid = loginBean.getAppuserId();
        }else{
            my_publish_nologin.setVisibility(View.VISIBLE);
            my_publish_whole_linear.setVisibility(View.GONE);
        }


        // The post list gets its layout manager and adapter whether or not a user is logged in, so
        // later results always have somewhere to land.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        main_my_invitation_rv.setLayoutManager(linearLayoutManager);
        main_my_invitation_rv.setAdapter(mainMyInvitationAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are fetched again on every resume, but only when logged in.
        if(ProObjectUtils.INSTANCE.isLoginBean()){
            mPresenter.getMyCreateCircle(HeaderUtils.getHeader());

            // Reset before the request so the success handler treats the result as a first page
            // and clears the old posts.
            pageIndex =1;
            mPresenter.getMainMyInvitation(HeaderUtils.getHeader(),pageIndex,pageSize,true);
        }
    }

    @Override
    public void initListeners() {

        // The listener is attached only if a login exists when listeners are set up. A fragment
        // set up while logged out never gets pull-to-load.
        if(ProObjectUtils.INSTANCE.isLoginBean()){
            my_publish_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Requests the page after the last non-empty one, because the success handler
                    // has already advanced pageIndex.
                    mPresenter.getMainMyInvitation(HeaderUtils.getHeader(),pageIndex,pageSize,false);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                    // Restarting at page 1 makes the next result replace the list instead of
                    // extending it.
                    pageIndex = 1;
                    mPresenter.getMainMyInvitation(HeaderUtils.getHeader(),pageIndex,pageSize,false);
                }
            });
        }


    }


    @Override
    public void getMyCreateCircleSuc(List<MyCreateCircleBean> list) {
        // The grid's layout manager and adapter are set again on every success, then the new list
        // replaces the adapter data.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        my_create_circle_rv.setLayoutManager(gridLayoutManager);
        my_create_circle_rv.setAdapter(myCreateCircleAdapter);
        myCreateCircleAdapter.setData(list);
    }

    @Override
    public void getMainMyInvitationSuc(List<MainMyInvitationBean> list) {
        LogUtils.d("主页面我的帖子列表长度:"+list.size());
        // The server list carries no author details, so every post is given the cached avatar and
        // nickname of the logged-in user.
        for(MainMyInvitationBean mainMyInvitationBean:list){
            mainMyInvitationBean.setAvatarUrl(headUrl);
            mainMyInvitationBean.setNickname(nickName);
        }

        int listSize = list.size();

        // pageIndex is still 1 only for a first-page result, because an increment happens only
        // after a page is appended.
        if(pageIndex==1){
            mainMyInvitationBeanArrayList.clear();
        }

        // An empty page leaves pageIndex unchanged, so the next load-more asks for the same page
        // again.
        if(listSize!=0){
            pageIndex++;
            mainMyInvitationBeanArrayList.addAll(list);
        }


        // The empty view is shown only when no posts have been loaded at all. An empty later page
        // keeps the list already shown.
        if(mainMyInvitationBeanArrayList.size()==0){
            my_publish_refreshlayout.setVisibility(View.GONE);
            my_publish_empty.setVisibility(View.VISIBLE);
        }else{

            my_publish_refreshlayout.setVisibility(View.VISIBLE);
            my_publish_empty.setVisibility(View.GONE);
            if(listSize!=0){
                // The whole accumulated list is passed to addData, not only the new page.
                mainMyInvitationAdapter.addData(mainMyInvitationBeanArrayList);

                // With pageSize 10, a page of 10 ends the load normally. A page of 7 is taken as
                // the last page. A page larger than 10 also ends normally.
                if(listSize<=pageSize){
                    if(listSize==pageSize){
                        my_publish_refreshlayout.finishLoadMore();
                    }else{
                        my_publish_refreshlayout.finishLoadMoreWithNoMoreData();//最后一页
                    }
                }else{
                    my_publish_refreshlayout.finishLoadMore();
                }

            }else{
                my_publish_refreshlayout.finishLoadMoreWithNoMoreData();
            }

            // The pending refresh is closed and the no-more-data flag is set back to false after
            // either branch above.
            my_publish_refreshlayout.finishRefresh();
            my_publish_refreshlayout.setNoMoreData(false);//恢复上拉状态
        }
    }
}
