package com.jalrevo.txyuu.activity.my.message;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.adapter.MessageAdapter;
import com.jalrevo.txyuu.bean.MessageListBean;
import com.jalrevo.txyuu.bean.MessageUnreadBean;
import com.jalrevo.txyuu.contract.MessageContract;
import com.jalrevo.txyuu.model.MessageModel;
import com.jalrevo.txyuu.presenter.MessagePresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.screen.ScreenConvertUtils;

/**
 * Message inbox with three tabs, a paged list, swipe-to-delete and mark-all-read. Unread counts
 * are fetched again after each change.
 */
@Route(path = "/activity/my_message")
public class MyMessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.amm_rv_message)
    SwipeMenuRecyclerView amm_rv_message;

    @BindView(R.id.amm_tablayout)
    TabLayout amm_tablayout;

    @BindView(R.id.message_refreshLayout)
    SmartRefreshLayout message_refreshLayout;

    @BindView(R.id.message_all_unread)
    TextView message_all_unread;

    @BindView(R.id.message_all_read)
    TextView message_all_read;

    public MessageAdapter messageAdapter;

    public ArrayList<MessageListBean> messageListBeans = new ArrayList<>();

    /**
     * tabCount must match the lengths of ivArray, tvArray and the unreadNum array in
     * getMessageUnreadSuc, which are all indexed by tab position.
     */
    private int tabCount = 3;

    private int[] ivArray = {R.drawable.message_system, R.drawable.message_course, R.drawable.message_notice};

    private int[] tvArray = {R.string.system_message, R.string.course_message, R.string.notice_message};

    /**
     * The type id sent to the server: tab 0 sends "1", tab 1 sends "2", tab 2 sends "3".
     */
    private String messageType = "1";

    /**
     * The next page to request. It is 1-based and only advances when a page returns data.
     */
    private int pageIndex = 1;

    private int pageCount = 10;

    /**
     * Positions are kept across the server round trip so the callbacks know which row to remove or
     * mark as read.
     */
    private int deletePos, jumpPos;

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter(new MessageModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);

        bHeadView.setTitle(getString(R.string.my_info));

    }

    @Override
    protected void initValues() {

        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = amm_tablayout.newTab();
            tab.setCustomView(R.layout.layout_tab_message);

            View customView = tab.getCustomView();

            ImageView ivMessage = customView.findViewById(R.id.tab_message_iv);
            TextView tvMessage = customView.findViewById(R.id.tab_message_tv);

            ivMessage.setImageResource(ivArray[i]);
            tvMessage.setText(tvArray[i]);

            amm_tablayout.addTab(tab);

        }

        amm_rv_message.setSwipeMenuCreator(mSwipeMenuCreator);
        amm_rv_message.setSwipeMenuItemClickListener(mMenuItemClickListener);

        messageAdapter = new MessageAdapter(mContext, messageListBeans);
        amm_rv_message.setLayoutManager(new LinearLayoutManager(mContext));
        amm_rv_message.setAdapter(messageAdapter);


        amm_tablayout.getTabAt(0).select();

        mPresenter.getMessageUnread(HeaderUtils.getHeader());

        LogUtils.d("获取消息列表数据-接口参数-messageType：" + messageType + ",pageIndex:" + pageIndex);
        mPresenter.getMyMessageList(HeaderUtils.getHeader(), messageType, pageIndex, true);
    }

    @Override
    protected void initListener() {

        // jumpPos is read back in onActivityResult to hide this row's unread marker.
        messageAdapter.setOnItemClickListener(pos -> {
            jumpPos = pos;
            ARouterUtils.toMessageDetailActivity(messageListBeans.get(pos), this);
        });

        amm_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tab restarts paging at page 1, so the next success clears the previous
                // tab's rows.
                switch (tab.getPosition()) {
                    case 0:
                        messageType = "1";
                        pageIndex = 1;
                        LogUtils.d("获取消息列表数据-接口参数-messageType：" + messageType + ",pageIndex:" + pageIndex);
                        mPresenter.getMyMessageList(HeaderUtils.getHeader(), messageType, pageIndex, true);

                        break;

                    case 1:
                        messageType = "2";
                        pageIndex = 1;
                        LogUtils.d("获取消息列表数据-接口参数-messageType：" + messageType + ",pageIndex:" + pageIndex);
                        mPresenter.getMyMessageList(HeaderUtils.getHeader(), messageType, pageIndex, true);

                        break;

                    case 2:
                        messageType = "3";
                        pageIndex = 1;
                        LogUtils.d("获取消息列表数据-接口参数-messageType：" + messageType + ",pageIndex:" + pageIndex);
                        mPresenter.getMyMessageList(HeaderUtils.getHeader(), messageType, pageIndex, true);

                        break;

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        message_all_read.setOnClickListener(v -> {
            mPresenter.msgAllRead(HeaderUtils.getHeader());
        });

        message_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.d("获取消息列表数据-接口参数-messageType：" + messageType + ",pageIndex:" + pageIndex);
                // Load-more reuses pageIndex, which was already advanced past the last page
                // received.
                mPresenter.getMyMessageList(HeaderUtils.getHeader(), messageType, pageIndex, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the next success replaces the list.
                pageIndex = 1;
                mPresenter.getMyMessageList(HeaderUtils.getHeader(), messageType, pageIndex, false);
            }
        });

    }

    SwipeMenuCreator mSwipeMenuCreator = (menu, swipeMenu, viewType) -> {
        // The delete button is 70dp wide and as tall as the item.
        int width = ScreenConvertUtils.dipConvertPx(mContext, 70.0F);
        // MATCH_PARENT 自适应高度，保持和Item一样高
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                .setBackground(R.color.bg_FB5667)
                .setText(R.string.delete)
                .setTextSize(16)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swipeMenu.addMenuItem(deleteItem); // 添加到右边

    };
    SwipeMenuItemClickListener mMenuItemClickListener = bridge -> {
        // 先关闭菜单
        bridge.closeMenu();

        bridge.getPosition();

        // Item在列表中的Position：
        int menuPosition = bridge.getAdapterPosition();
        deletePos = menuPosition;
        mPresenter.deleteMessage(HeaderUtils.getHeader(), messageListBeans.get(menuPosition).getMyMessageId());

    };

    @Override
    public void headOperate(int operateType) {
        finish();
    }

    @Override
    public void getMyMessageListSuc(List<MessageListBean> messageListBeans) {

        // datNum counts this page only. The field holds the accumulated list.
        int datNum = messageListBeans.size();

        // pageIndex is still 1 for a first page here because it is incremented afterwards.
        if (pageIndex == 1) {
            this.messageListBeans.clear();
        }

        if (datNum != 0) {
            pageIndex++;
            this.messageListBeans.addAll(messageListBeans);
        }


        // With no rows at all, the whole refresh layout is hidden.
        if (this.messageListBeans.size() == 0) {
            message_refreshLayout.setVisibility(View.GONE);
        } else {

            message_refreshLayout.setVisibility(View.VISIBLE);

            if (datNum != 0) {
                messageAdapter.setList(this.messageListBeans);

                // A page shorter than pageCount is the last one. For example, 7 of 10 ends
                // load-more, while a full page of 10 allows another request.
                if (datNum <= pageCount && datNum != pageCount) {
                    message_refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    message_refreshLayout.finishLoadMore();
                }
            } else {
                // An empty page also ends load-more.
                message_refreshLayout.finishLoadMoreWithNoMoreData();
            }

            message_refreshLayout.finishRefresh();
            message_refreshLayout.setNoMoreData(false);

        }


    }

    @Override
    public void getMessageUnreadSuc(MessageUnreadBean dat) {

        if (dat == null) {
            return;
        }

        message_all_unread.setText(dat.getUnreadAllTotal() + "条未读");

        // The order must follow the tabs: system, course, notification.
        int[] unreadNum = {dat.getUnreadSystemMessageTotal(), dat.getUnreadMyCourseTotal(), dat.getUnreadNotificationMessagesTotal()};

        for (int i = 0; i < tabCount; i++) {

            View view = amm_tablayout.getTabAt(i).getCustomView();
            TextView tab_message_unread = view.findViewById(R.id.tab_message_unread);

            // A zero or negative count hides the badge.
            if (unreadNum[i] > 0) {
                tab_message_unread.setVisibility(View.VISIBLE);
                tab_message_unread.setText(unreadNum[i] + "");
            } else {
                tab_message_unread.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void deleteMessageSuc() {
        // The row is removed from the backing list before notifying. The range change rebinds
        // every row so the click positions stay current.
        messageListBeans.remove(deletePos);
        messageAdapter.notifyItemRemoved(deletePos);
        messageAdapter.notifyItemRangeChanged(0, messageAdapter.getItemCount());

        mPresenter.getMessageUnread(HeaderUtils.getHeader());

    }

    @Override
    public void msgAllReadSuc() {
        // After mark-all-read, both the badges and the current tab's first page are reloaded.
        mPresenter.getMessageUnread(HeaderUtils.getHeader());

        pageIndex = 1;
        mPresenter.getMyMessageList(HeaderUtils.getHeader(), messageType, pageIndex, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        boolean isRefresh = (RESULT_OK == resultCode) ? true : false;

        // Only a RESULT_OK return for request 10005 hides the unread dot. MessageDetailActivity
        // returns RESULT_OK on both exit paths.
        if (requestCode == 10005 && isRefresh) {
            LogUtils.d("关闭详情页-返回了");

            View inflate = amm_rv_message.getLayoutManager().findViewByPosition(jumpPos);

            ImageView item_message_isread =inflate.findViewById(R.id.item_message_isread);

            item_message_isread.setVisibility(View.GONE);

            mPresenter.getMessageUnread(HeaderUtils.getHeader());
        }

    }
}
