/*
 * Shows the followed-accounts list with the same paging flow as the fans list: page 1 on start,
 * refresh back to page 1, and load-more at pageIndex, with results merged in getMyFocusListSuc.
 * Each row adds profile text that folds to two lines, a follow toggle and a message button. The
 * toggle stores its row in currentPos before calling the presenter, and focusGPSuc uses that
 * position to update the same row from the reply text. The message button opens a one-to-one chat
 * with the row's user.
 */
package com.jalrevo.txyuu.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.my.MyFocusBean;
import com.jalrevo.txyuu.contract.my.MyFocusContract;
import com.jalrevo.txyuu.model.my.MyFocusModel;
import com.jalrevo.txyuu.presenter.my.MyFocusPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.widget.adapter.RvBaseAdapter;
import wzp.libs.widget.adapter.RvBaseViewHolder;

@Route(path = "/activity/my_focus")
public class MyFocusActivity extends BaseActivity<MyFocusPresenter> implements MyFocusContract.View {

    @BindView(R.id.my_focus_refreshLayout)
    SmartRefreshLayout my_focus_refreshLayout;
    @BindView(R.id.my_focus_rv)
    RecyclerView my_focus_rv;
    @BindView(R.id.my_focus_empty)
    TextView my_focus_empty;

    public ArrayList<MyFocusBean> myFocusBeanArrayList = new ArrayList<>();

    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Adapter position of the row whose follow button was tapped last; focusGPSuc reads it to find
     * the row to update.
     */
    private int currentPos;

    private RvBaseAdapter<MyFocusBean> myFocusAdapter = new RvBaseAdapter<>(R.layout.item_rv_my_focus, new RvBaseAdapter.OnBindViewListener<MyFocusBean>() {
        @Override
        public void onBindView(RvBaseViewHolder helper, MyFocusBean item, int position) {
            helper.setUrlImageList(mContext, R.id.item_my_focus_avatar, item.getHeadUrl(), R.drawable.ic_default_avatar)
                    .setText(R.id.item_my_focus_name, item.getNikeName());
            TextView item_my_focus_introcude = (TextView)helper.getView(R.id.item_my_focus_introcude);
            ImageView item_my_focus_introcude_fold = (ImageView)helper.getView(R.id.item_my_focus_introcude_fold);
            // An empty profile shows a fixed placeholder text instead.
            item_my_focus_introcude.setText(StringUtils.isEmpty(item.getPersonalProfile()) ? "暂无个人简介" : item.getPersonalProfile());
            // Lines are unlimited before measuring, so getLineCount in the pre-draw pass reports
            // the full length rather than a count clipped by a reused row's earlier setLines.
            item_my_focus_introcude.setMaxLines(Integer.MAX_VALUE);
            item_my_focus_introcude.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so it runs only once per bind; returning
                    // true below lets that frame draw.
                    item_my_focus_introcude.getViewTreeObserver().removeOnPreDrawListener(this);
                    final int introduceLineCount = item_my_focus_introcude.getLineCount();
                    // Text over two lines starts folded with a down arrow; for example, five lines
                    // show two and keep five for unfolding. Shorter text keeps its own height and
                    // hides the arrow, which still takes up its space.
                    if (introduceLineCount > 2){
                        item_my_focus_introcude.setLines(2);
                        item_my_focus_introcude_fold.setVisibility(View.VISIBLE);
                        item_my_focus_introcude_fold.setImageResource(R.drawable.ic_arrow_down_gray);
                        // The tag string records the fold state for the click handler; the
                        // drawable ids themselves are never compared.
                        item_my_focus_introcude_fold.setTag("R.drawable.ic_arrow_down");
                    }else {
                        item_my_focus_introcude.setLines(introduceLineCount);
                        item_my_focus_introcude_fold.setVisibility(View.INVISIBLE);
                    }

                    item_my_focus_introcude_fold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //判断现在状态
                            String s = (String)item_my_focus_introcude_fold.getTag();
                            // Down means folded: unfolding restores the measured line count,
                            // folding returns to two lines, and icon and tag swap on each click.
                            if (s.equals("R.drawable.ic_arrow_down")){
                                item_my_focus_introcude_fold.setImageResource(R.drawable.ic_arrow_up_gray);
                                item_my_focus_introcude_fold.setTag("R.drawable.ic_arrow_up");
                                item_my_focus_introcude.setLines(introduceLineCount);
                            }else {
                                item_my_focus_introcude_fold.setImageResource(R.drawable.ic_arrow_down_gray);
                                item_my_focus_introcude_fold.setTag("R.drawable.ic_arrow_down");
                                item_my_focus_introcude.setLines(2);
                            }
                        }
                    });

                    return true;
                }
            });

            // The position is saved before the request so the reply handler can find this row.
            helper.setOnClickListener(R.id.my_focus_tv, v -> {
                currentPos = position;
                mPresenter.focusGP(HeaderUtils.getHeader(), item.getAppUserId());
            });

            helper.setOnClickListener(R.id.my_focus_message_tv,v -> {
                ChatInfo chatInfo = new ChatInfo();
                // Builds a one-to-one chat target from the row's user id and nickname, then hands
                // it to ARouterUtils.toChatActivity.
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(item.getAppUserId());
                chatInfo.setChatName(item.getNikeName());
                ARouterUtils.toChatActivity(chatInfo,null);
            });

        }
    });

    @Override
    protected MyFocusPresenter initPresenter() {
        return new MyFocusPresenter(new MyFocusModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_focus;
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle("关注列表");
    }

    @Override
    protected void initValues() {
        my_focus_rv.setLayoutManager(new LinearLayoutManager(mContext));
        my_focus_rv.setAdapter(myFocusAdapter);

        pageIndex = 1;
        // Only this first load passes true; refresh and load-more pass false.
        mPresenter.getMyFocusList(HeaderUtils.getHeader(), pageIndex, pageSize, true);
    }

    @Override
    protected void initListener() {
        my_focus_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMyFocusList(HeaderUtils.getHeader(), pageIndex, pageSize, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the result handler replace the list instead of
                // appending to it.
                pageIndex = 1;
                mPresenter.getMyFocusList(HeaderUtils.getHeader(), pageIndex, pageSize, false);
            }
        });
    }

    @Override
    public void headOperate(int headPos) {
        finish();
    }

    @Override
    public void getMyFocusListSuc(List<MyFocusBean> myFocusBeanList) {
        int myFocusSize = myFocusBeanList.size();
        // pageIndex still holds the page just requested, as it is incremented below, so 1 means a
        // fresh load.
        if (pageIndex == 1) {
            myFocusBeanArrayList.clear();
        }
        if (myFocusSize != 0){
            pageIndex++;
            // An empty page leaves pageIndex unchanged, so the next load-more asks for the same
            // page again.
            myFocusBeanArrayList.addAll(myFocusBeanList);
        }

        // With nothing loaded at all, the whole refresh layout is hidden in favour of the empty
        // text.
        if (myFocusBeanArrayList.size() == 0){
            my_focus_refreshLayout.setVisibility(View.GONE);
            my_focus_empty.setVisibility(View.VISIBLE);
        } else {
            my_focus_refreshLayout.setVisibility(View.VISIBLE);
            my_focus_empty.setVisibility(View.GONE);
            if (myFocusSize != 0) {
                myFocusAdapter.addData(myFocusBeanArrayList);
                // A page of at least pageSize items may have more behind it; with pageSize 10, ten
                // items keep load-more on and six items end it.
                if (myFocusSize > pageSize || myFocusSize == pageSize){
                    my_focus_refreshLayout.finishLoadMore();
                }else {
                    my_focus_refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else{
                my_focus_refreshLayout.finishLoadMoreWithNoMoreData();
            }
            my_focus_refreshLayout.finishRefresh();
            my_focus_refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void focusGPSuc(String s) {
        LogUtils.d("focusGPSuc==================" + s);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)my_focus_rv.getLayoutManager();
        // findViewByPosition returns null when that row is no longer laid out, and then the reply
        // leaves nothing visible to update.
        LinearLayout linearLayout = (LinearLayout)linearLayoutManager.findViewByPosition(currentPos);
        if (linearLayout == null) {
            return;
        }
        TextView my_focus_tv = (TextView)linearLayout.findViewById(R.id.my_focus_tv);
        TextView my_focus_message_tv = (TextView)linearLayout.findViewById(R.id.my_focus_message_tv);

        // A reply containing "取消" makes the button offer "关注" and hides messaging; any other
        // reply, including an empty one, shows "取消关注" and the message button.
        if (!StringUtils.isEmpty(s) && s.contains("取消")){
            my_focus_tv.setText("关注");
            my_focus_message_tv.setVisibility(View.GONE);
        }else{
            my_focus_tv.setText("取消关注");
            my_focus_message_tv.setVisibility(View.VISIBLE);
        }
    }
}
