/*
 * Shows the signed-in user's chat conversation list inside a ConversationLayout and fills each
 * row's nickname and avatar from the app's own user-info request. When a login bean exists,
 * loadData fetches conversations through ConversationManagerKit and asks the presenter for each
 * one's user info. getMsgListInfoSuc takes a reply, updates that ConversationInfo, replaces the
 * user's entry in the shared ChatDatas.msgListList cache, binds the layout and installs row click
 * handlers. A TIMManager message listener, added in initListeners and removed in onDestroy,
 * requests the info again when a sender's avatar has changed. The empty-state view is shown or
 * hidden from the IM conversation count.
 */
package com.jalrevo.txyuu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.chat.ChatUtils;
import com.jalrevo.txyuu.contract.message.MessageFragmentContract;
import com.jalrevo.txyuu.model.message.MessageFragmentModel;
import com.jalrevo.txyuu.presenter.message.MessageFragmentPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.MsgListBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ChatDatas;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;

public class MessageFragment extends BaseFragment<MessageFragmentPresenter> implements MessageFragmentContract.View {
    @BindView(R.id.conversation_layout)
    ConversationLayout conversation_layout;
    @BindView(R.id.fragment_msg_empty)//消息为空
    LinearLayout fragment_msg_empty;
    /**
     * Assigned only in loadData's success callback; every getMsgListInfoSuc call hands it to
     * conversation_layout.initDefault.
     */
    private ConversationProvider conversationProvider;
    private PopupWindow mConversationPopWindow;
    private PopDialogAdapter mConversationPopAdapter;
    /**
     * Long-press menu entries; initPopMenuAction fills it with one delete action, and
     * showItemPopMenu rewrites entry names in place before showing them.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private ConversationListLayout conversationList;
    /**
     * Conversations from the provider; the message listener scans it to find the row whose id
     * equals a new message's sender.
     */
    private List<ConversationInfo> dataSource;
    /**
     * Kept so onDestroy can unregister the same instance that initListeners added.
     */
    private TIMMessageListener mMessageListener;

    @Override
    protected MessageFragmentPresenter initPresenter() {
        return new MessageFragmentPresenter(new MessageFragmentModel(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void initViews() {
        TitleBarLayout titleBar = (TitleBarLayout) conversation_layout.findViewById(R.id.conversation_title);
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void initValues() {
        initPopMenuAction();

        // Fetched here because initOperate, reached later through getMsgListInfoSuc, configures
        // this list.
        conversationList = conversation_layout.getConversationList();
        // Without a login bean no IM request is made and only the empty view is shown.
        if (ProObjectUtils.INSTANCE.isLoginBean()) {
            loadData();
        } else {
            fragment_msg_empty.setVisibility(View.VISIBLE);
        }
    }

    private void loadData() {//请求会话列表
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {//加载成功
                conversationProvider = (ConversationProvider) data;
                dataSource = ((IConversationProvider) conversationProvider).getDataSource();
                if (dataSource != null) {

                    // An empty list only shows the empty view, so no user-info request is sent and
                    // initDefault is not reached from this load.
                    if (dataSource.size() == 0) {
                        LogUtils.d("会话列表为空");
                        fragment_msg_empty.setVisibility(View.VISIBLE);
                    } else {
                        fragment_msg_empty.setVisibility(View.GONE);
                        LogUtils.d("私信列表个数："+TIMManager.getInstance().getConversationList().size());
                        for (ConversationInfo conversationInfo : dataSource) {//加载会话列表中的好友头像 昵称
                            LogUtils.d("会话列表用户id：" + conversationInfo.getId());
                            // One request per conversation, so three conversations send three
                            // requests. The ConversationInfo travels with each request, and
                            // getMsgListInfoSuc gets one back to update that row.
                            if (mPresenter != null) {
                                mPresenter.getMsgListInfo(HeaderUtils.getHeader(),conversationInfo.getId(), conversationInfo);//用户id
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {//加载数据失败
                LogUtils.d("加载列表数据失败");
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume. Without a login the empty view shows; with one, visibility
        // follows the IM conversation count.
        if (!ProObjectUtils.INSTANCE.isLoginBean()) {
            fragment_msg_empty.setVisibility(View.VISIBLE);
        } else {

            LogUtils.d("IM列表个数：" + TIMManager.getInstance().getConversationList().size() + "," +
                    "本地列表个数：" + ChatDatas.msgListList.size());

            if (TIMManager.getInstance().getConversationList().size() > 0) {
                fragment_msg_empty.setVisibility(View.GONE);
                // Reload only when the local cache is empty. For example, if IM reports 2
                // conversations and the cache holds 0 lists, loadData runs; if the cache holds any
                // list, nothing reloads.
                if (ChatDatas.msgListList.size() == 0) {
                    LogUtils.d("onResume - loadData");
                    loadData();
                }
            } else {
                fragment_msg_empty.setVisibility(View.VISIBLE);
            }
        }


        // This block only logs the cached entries and changes no state.
        if (ChatDatas.msgListList.size() > 0) {
            for (List<MsgListBean> list : ChatDatas.msgListList) {
                for (MsgListBean bean : list) {
                    LogUtils.d("<<<<<<<<<列表用户id：" + bean.getAppuserId() + ",昵称：" + bean.getNikeName() + ",头像：" + bean.getHeadUrl());

                }
            }
        }


    }

    @Override
    public void initListeners() {
        mMessageListener = new TIMMessageListener() {//会话有新消息的监听
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {

                // Re-evaluated on every incoming batch, before any sender profile is fetched.
                fragment_msg_empty.setVisibility(TIMManager.getInstance().getConversationList().size() > 0 ? View.GONE : View.VISIBLE);
                if (msgs != null && msgs.size() > 0) {
                    for (final TIMMessage timMessage : msgs) {
                        timMessage.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                            @Override
                            public void onSuccess(TIMUserProfile timUserProfile) {

                                LogUtils.d("收到监听了-发送者的用户id：" + timMessage.getSender() + "，头像：" + timUserProfile.getFaceUrl()
                                        + ",昵称：" + timUserProfile.getNickName());

                                // Senders whose id is shorter than 30 characters are skipped, so a
                                // 10-character id returns here and no request is made.
                                if (timMessage.getSender().length() < 30) {//发送者用户id少于30位时不处理
                                    return;
                                }

                                if (StringUtils.isEmpty(timUserProfile.getFaceUrl())) {//没有头像时不处理
                                    return;
                                }


                                // Stays empty until loadData has succeeded, so messages that
                                // arrive before then trigger no refresh.
                                if (dataSource != null && dataSource.size() > 0) {
                                    for (ConversationInfo conversationInfo : dataSource) {
                                        if (conversationInfo.getId().equals(timMessage.getSender())) {
                                            List<Object> iconUrlList = conversationInfo.getIconUrlList();
                                            // A new request is sent only when the row already has
                                            // an avatar list and its first URL differs from the
                                            // sender's face URL. A row with no avatar list is
                                            // never refreshed from here. The first element is cast
                                            // to String.
                                            if (iconUrlList != null && iconUrlList.size() > 0 && !((String) iconUrlList.get(0))
                                                    .equals(timUserProfile.getFaceUrl())) {//头像发生改变时才线上请求
                                                if (mPresenter != null) {
                                                    mPresenter.getMsgListInfo(HeaderUtils.getHeader(),timMessage.getSender(), conversationInfo);
                                                }

                                            }
                                        }

                                    }

                                }

                            }

                            @Override
                            public void onError(int i, String s) {
                            }
                        });
                    }
                }

                // Returning false leaves the messages unconsumed, so other registered listeners
                // still receive them.
                return false;
            }
        };
        TIMManager.getInstance().addMessageListener(mMessageListener);
    }

    @Override
    public void onDestroy() {
        if (mMessageListener != null) {
            // Cleared after removal so a repeated onDestroy skips the unregister.
            TIMManager.getInstance().removeMessageListener(mMessageListener);
            mMessageListener = null;
        }
        super.onDestroy();
    }


    /**
     * 保存信息列表缓存
     * 获取会话列表信息
     *
     * @param info
     */
    @Override
    public void getMsgListInfoSuc(List<MsgListBean> msgListBeans, ConversationInfo info) {
        // Only the first bean of a reply sets the row's title and avatar.
        if (msgListBeans != null && msgListBeans.size() > 0) {
            MsgListBean bean = msgListBeans.get(0);

            info.setTitle(bean.getNikeName());//设置昵称
            if (StringUtils.isEmpty(bean.getHeadUrl())) {
                // The default avatar is written into the bean itself, so the cached copy also
                // carries it.
                bean.setHeadUrl("http://api.example/img/defaultHead.png");
            }
            List<Object> iconList = new ArrayList<>();
            iconList.add(bean.getHeadUrl());
            info.setIconUrlList(iconList);//设置头像

            // Any cached list that holds an entry with the same appuser id is dropped before the
            // new list is appended. Repeated replies for one user therefore replace its cached
            // list instead of adding another one.
            if (ChatDatas.msgListList.size() > 0) {
                Iterator<List<MsgListBean>> iterator = ChatDatas.msgListList.iterator();
                while (iterator.hasNext()) {
                    for (MsgListBean listBean : iterator.next()) {
                        if (bean.getAppuserId().equals(listBean.getAppuserId())) {
                            iterator.remove();
                        }

                    }

                }

            }
            ChatDatas.msgListList.add(msgListBeans);;
            LogUtils.d(">>>>>>列表长度" + ChatDatas.msgListList.size());


        }
        // Runs even for an empty reply, so the layout is bound and the handlers are installed
        // again on every reply.
        conversation_layout.initDefault(conversationProvider);
        initOperate();

    }


    private void initOperate() {
        // getResources needs the fragment to be attached. When it is not, only the avatar radius
        // is skipped and the listeners are still set.
        if (isAdded()) {
            conversationList.setItemAvatarRadius((int) getResources().getDimension(R.dimen.conversation_avatar_width));
        }
        conversationList.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // Each row opens a one-to-one (C2C) chat using the row's id as the chat id and its
                // title as the chat name.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(messageInfo.getId());
                chatInfo.setChatName(messageInfo.getTitle());
                ARouterUtils.toChatActivity(chatInfo, null);
            }
        });

        conversationList.setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                startPopShow(view, position, messageInfo);
            }
        });
    }

    private void startPopShow(View view, int position, ConversationInfo messageInfo) {
        float x = view.getX();
        // Anchors the menu at the row's vertical midpoint. Integer division applies: a height of
        // 121 adds 60 to getY().
        float y = view.getY() + view.getHeight() / 2;
        showItemPopMenu(position, messageInfo, x, y);
    }


    /**
     * 会话列表的弹窗
     */
    private void showItemPopMenu(final int position, final ConversationInfo messageInfo, final float x, final float y) {
        // With no actions there is no popup, and the long press does nothing.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        ListView popListView = popView.findViewById(R.id.pop_menu_list);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes mConversationPopActions directly. This works because the adapter
                // receives this same list, so list order matches display order.
                PopMenuAction action = mConversationPopActions.get(pos);//点击会话列表-删除会话，pos=0

                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, messageInfo);//删除聊天
                }
                mConversationPopWindow.dismiss();
            }
        });
        // Swaps between the pin and unpin labels according to the conversation's isTop. With only
        // the delete action present, neither label matches and names stay unchanged.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (messageInfo.isTop()) {
                if (action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if (action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        popListView.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);

        // The popup is placed relative to bfView at the pressed row's coordinates.
        final PopupWindow popupWindow = PopWindowUtil.popupWindow(popView, bfView, (int) x, (int) y);
        mConversationPopWindow = popupWindow;
        // Closes the popup automatically after 10000 ms (10 s) if the user has not picked an item.
        bfView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10000);
    }

    /**
     * 会话列表-长按-"删除聊天"
     */
    private void initPopMenuAction() {
        List<PopMenuAction> conversationPopList = new ArrayList<>();

        PopMenuAction action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {//删除聊天
                // The conversation's id is passed to ChatUtils.deleteFriend, and the row is then
                // removed through the layout.
                String userId = ((ConversationInfo) data).getId();
                LogUtils.d("删除的用户的id：" + userId);
                ChatUtils.deleteFriend(userId);

                conversation_layout.deleteConversation(position, (ConversationInfo) data);
                // Read after the deletion, so removing the last conversation gives 0 and shows the
                // empty view.
                int conversationPriateCount = TIMManager.getInstance().getConversationList().size();//会话列表总数
                LogUtils.d("删除后的 列表私信会话个数：" + conversationPriateCount);
                fragment_msg_empty.setVisibility(conversationPriateCount == 0 ? View.VISIBLE : View.GONE);

            }
        });
        action.setActionName("删除聊天");
        conversationPopList.add(action);

        // Clearing first means a repeated initValues call leaves one delete entry instead of two.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopList);
    }


}
