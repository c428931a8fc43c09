/*
 * Shows one comment on a post with its paged list of replies, and lets a logged-in user post a
 * reply to that comment. initValues reads the post and the comment from the intent extras, fills
 * the header views and asks the presenter for page 1. The presenter answers through
 * getInvitationCommentDetailInfoSuc, which merges each page into
 * invitationCommentDetailInfoBeanArrayList and settles the refresh layout. pageIndex is shared by
 * the first load, pull-to-refresh, load-more and the reload after a reply, so each path that wants
 * a fresh list must set it back to 1 before calling the presenter. A reply goes out through
 * submitCircleComment, and its success callback clears the input and reloads from page 1.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentDetailInfoBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationCommentInfoBean;
import com.jalrevo.txyuu.bean.college.circle.InvitationDetailBean;
import com.jalrevo.txyuu.contract.college.circle.CommentDetailContract;
import com.jalrevo.txyuu.model.college.circle.CommentDetailModel;
import com.jalrevo.txyuu.presenter.college.circle.CommentDetailPresenter;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.EncryptionUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.able.MyTextWatcher;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

@Route(path = "/activity/comment_detail")
public class CommentDetailActivity extends BaseActivity<CommentDetailPresenter> implements CommentDetailContract.View {

    /**
     * Holds every reply loaded so far across pages; it is cleared whenever a response arrives
     * while pageIndex is still 1.
     */
    public ArrayList<InvitationCommentDetailInfoBean> invitationCommentDetailInfoBeanArrayList = new ArrayList<>();
    @BindView(R.id.comment_detail_publisher_title)
    TextView comment_detail_publisher_title;
    @BindView(R.id.comment_detail_publisher_avatar)
    CircleImageView comment_detail_publisher_avatar;
    @BindView(R.id.comment_detail_publisher_nickname)
    TextView comment_detail_publisher_nickname;
    @BindView(R.id.comment_detail_publisher_time)
    TextView comment_detail_publisher_time;
    @BindView(R.id.comment_detail_comment_et)
    EditText comment_detail_comment_et;
    @BindView(R.id.comment_detail_publish_tv)
    TextView comment_detail_publish_tv;
    @BindView(R.id.comment_detail_refreshLayout)
    SmartRefreshLayout comment_detail_refreshLayout;
    @BindView(R.id.comment_detail_rv)
    RecyclerView comment_detail_rv;
    @BindView(R.id.comment_detail_repay_count)
    TextView comment_detail_repay_count;
    private InvitationDetailBean invitationDetailBean;
    /**
     * Guid of the comment being viewed, taken from the second extra and sent with every page
     * request and with every new reply.
     */
    private String postCommentGuid;
    /**
     * Next page to request: it starts at 1, goes up by one after each non-empty response, and is
     * reset to 1 by refresh and after a reply is posted.
     */
    private int pageIndex = 1;
    /**
     * Replies per page; a response with fewer items than this is treated as the last page.
     */
    private int pageSize = 10;
    private String postGuid;
    private InvitationCommentInfoBean invitationCommentInfoBean;
    /**
     * Binds each reply: the avatar with a default image, the nickname, the time, and the decoded
     * body after "回复@" and the quoted nickname, so quoted nickname "A" with body "hi" shows as
     * 回复@A:hi.
     */
    private RvBaseAdapter<InvitationCommentDetailInfoBean> invitationCommentDetailInfoAdapter = new RvBaseAdapter<InvitationCommentDetailInfoBean>(R.layout.item_rv_invitation_comment_detail_info, new RvBaseAdapter.OnBindViewListener<InvitationCommentDetailInfoBean>() {
        @Override
        public void onBindView(RvBaseViewHolder holder, InvitationCommentDetailInfoBean data, int position) {
            holder.setUrlImageList(CommentDetailActivity.this, R.id.item_comment_detail_avatar, data.getUserHeadUrl(), R.drawable.ic_default_avatar)
                    .setText(R.id.item_comment_detail_nickname, data.getNikeName())
                    .setText(R.id.item_comment_detail_time, data.getCommentTime())
                    .setText(R.id.iitem_comment_detail_content, "回复@" + data.getQuoteNikeName() + ":" + EncryptionUtils.decode(data.getContext()));
        }
    });

    @Override
    protected CommentDetailPresenter initPresenter() {
        return new CommentDetailPresenter(new CommentDetailModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("评论详情");
    }

    @Override
    protected void initValues() {
        Intent intent = getIntent();
        // The comment extra (ACTIVITY_DATA2) is dereferenced right below, so it must be present,
        // while a missing post (ACTIVITY_DATA1) only leaves the header views unfilled.
        invitationDetailBean = (InvitationDetailBean) intent.getExtras().getSerializable("ACTIVITY_DATA1");
        invitationCommentInfoBean = (InvitationCommentInfoBean) intent.getExtras().getSerializable("ACTIVITY_DATA2");
        postGuid = invitationCommentInfoBean.getPostGuid();
        postCommentGuid = invitationCommentInfoBean.getGuid();
        if (invitationDetailBean != null) {
            // The title goes through EncryptionUtils.decode before display, the counterpart of the
            // textEncode applied to outgoing text.
            comment_detail_publisher_title.setText(EncryptionUtils.decode(invitationDetailBean.getTitle()));
            GlideUtils.getInstance().loadPic(mContext, invitationDetailBean.getHeadUrl(), comment_detail_publisher_avatar, R.drawable.ic_default_avatar);
            comment_detail_publisher_nickname.setText(invitationDetailBean.getRealName());
            comment_detail_publisher_time.setText(invitationDetailBean.getCreateTime());
        }

        // The layout manager and adapter are set before the first request so the success callback
        // has an adapter to fill.
        comment_detail_rv.setLayoutManager(new LinearLayoutManager(mContext));
        comment_detail_rv.setAdapter(invitationCommentDetailInfoAdapter);

        LogUtils.d("postGuid:" + postGuid + ",postCommentGuid:" + postCommentGuid);

        // The final argument is true for this first load and for the reload after posting, and
        // false for refresh and load-more.
        mPresenter.getInvitationCommentDetailInfo(postGuid, postCommentGuid, pageIndex, pageSize, true);
    }

    @Override
    protected void initListener() {
        comment_detail_comment_et.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Publish is enabled only while the trimmed text is non-empty, so input made only
                // of spaces keeps it disabled and grey.
                if (s.toString().trim().length() > 0) {
                    comment_detail_publish_tv.setTextColor(mContext.getResources().getColor(R.color.tv_19e889));
                    comment_detail_publish_tv.setEnabled(true);
                } else {
                    comment_detail_publish_tv.setTextColor(mContext.getResources().getColor(R.color.tv_99));
                    comment_detail_publish_tv.setEnabled(false);
                }
            }
        });
        comment_detail_publish_tv.setOnClickListener(v -> {
            // A user who is not logged in is sent to login and nothing is posted.
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                // The input is trimmed and then encoded, and the empty check runs on the encoded
                // value; an empty result shows a toast and the presenter is not called.
                String postCommentReportTxt = EncryptionUtils.textEncode(comment_detail_comment_et.getText().toString().trim());
                if (!StringUtils.isEmpty(postCommentReportTxt))
                    mPresenter.submitCircleComment(HeaderUtils.getHeader(), postGuid, postCommentGuid, "", postCommentReportTxt);
                else
                    ToastUtils.showToast(mContext, "写点什么吧！");
            } else {
                toLoginActivity();
            }
        });


        comment_detail_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for pageIndex as the last success left it, which is the page after the last
                // non-empty one.
                mPresenter.getInvitationCommentDetailInfo(postGuid, postCommentGuid, pageIndex, pageSize, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback clear the list before adding to
                // it.
                pageIndex = 1;
                mPresenter.getInvitationCommentDetailInfo(postGuid, postCommentGuid, pageIndex, pageSize, false);
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void headOperate(int operate) {
        finish();
    }

    @Override
    public void getInvitationCommentDetailInfoSuc(List<InvitationCommentDetailInfoBean> invitationCommentDetailInfoBeanList, int recordCount) {
        // The count shown is the server's recordCount, not the number of items in this page.
        comment_detail_repay_count.setText(recordCount + "");
        int size = invitationCommentDetailInfoBeanList.size();
//        1. refresh点开时，0          2. 点提交时，refresh            3.loadMore为点开时,loadMore  4.回复后时刷新，refresh
        if (pageIndex == 1) {
            invitationCommentDetailInfoBeanArrayList.clear();
        }
        if (size != 0) {
            // An empty page leaves pageIndex unchanged, so the next load-more asks for the same
            // page again.
            pageIndex++;
            invitationCommentDetailInfoBeanArrayList.addAll(invitationCommentDetailInfoBeanList);
        }

        // When nothing at all has been loaded, the whole list area is hidden.
        if (invitationCommentDetailInfoBeanArrayList.size() == 0) {
            comment_detail_refreshLayout.setVisibility(View.GONE);
        } else {
            comment_detail_refreshLayout.setVisibility(View.VISIBLE);
            if (size != 0) {
                invitationCommentDetailInfoAdapter.addData(invitationCommentDetailInfoBeanArrayList);
                //没有更多数据
                if (size > pageSize || size == pageSize) {
                    comment_detail_refreshLayout.finishLoadMore();
                } else
                    comment_detail_refreshLayout.finishLoadMoreWithNoMoreData();
            } else
                comment_detail_refreshLayout.finishLoadMoreWithNoMoreData();
            comment_detail_refreshLayout.finishRefresh();
            //添加了没有更多数据后，要把他取消，不然那次就删不掉
            comment_detail_refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void submitCircleCommentSuc(String msg) {
        // Clearing the input fires the text watcher, which disables and greys the publish button
        // again.
        comment_detail_comment_et.setText("");
        // Reset so the reload replaces the list starting from page 1 and includes the new reply.
        pageIndex = 1;
        mPresenter.getInvitationCommentDetailInfo(postGuid, postCommentGuid, pageIndex, pageSize, true);
    }

}
