/*
 * Runs the personal-center screen. On each resume it reads the shared login object from
 * ProObjectUtils and paints either a logged-out placeholder state or the user's name and avatar.
 * For a logged-in user it then sends presenter requests, and the MyFragmentContract.View callbacks
 * below use the replies to fill counts, badges and profile details. The user's role, read through
 * isGeneralPractitioner, decides the labels, icons and count fields shown and where several
 * entries lead. Most click handlers need a login and otherwise cast the host activity to
 * MainActivity to start its login flow.
 */
package com.jalrevo.txyuu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevo.txyuu.BaseFragment;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.activity.MainActivity;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.ApplyNewAddBean;
import com.jalrevo.txyuu.bean.LoginBean;
import com.jalrevo.txyuu.bean.MessageUnreadBean;
import com.jalrevo.txyuu.bean.PrivateInfoBean;
import com.jalrevo.txyuu.bean.my.auth.AuthCountBean;
import com.jalrevo.txyuu.contract.MyFragmentContract;
import com.jalrevo.txyuu.model.MyFragmentModel;
import com.jalrevo.txyuu.presenter.MyFragmentPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;
import com.jalrevo.txyuu.utils.ProObjectUtils;
import com.jalrevo.txyuu.utils.SPUtils;

import wzp.libs.utils.LogUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.widget.CircleImageView;

public class MyFragment extends BaseFragment<MyFragmentPresenter> implements MyFragmentContract.View {

    private static final String TAG = "MyFragment";
    @BindView(R.id.fm_relative1)
    RelativeLayout fm_relative1;        //个人信息
    @BindView(R.id.fm_iv_avatar)
    CircleImageView fm_iv_avatar;       //头像
    @BindView(R.id.fm_tv_realname)
    TextView fm_tv_realname;            //姓名
    @BindView(R.id.fm_tv_study_hour)
    TextView fm_tv_study_hour;          //学时/粉丝数量
    @BindView(R.id.fm_linear_beans)
    LinearLayout fm_linear_beans;       //医豆线性布局
    @BindView(R.id.fm_tv_medical_bean)
    TextView fm_tv_medical_bean;        //医豆数量
    @BindView(R.id.fm_linear_focus)
    LinearLayout fm_linear_focus;       //关注
    @BindView(R.id.fm_tv_focus)
    TextView fm_tv_focus;               //关注数量
    @BindView(R.id.fm_linear_my_publish)
    LinearLayout fm_linear_my_publish;  //我的发布
    @BindView(R.id.fm_tv_my_publish)
    TextView fm_tv_my_publish;          //我的发布的数量
    @BindView(R.id.quick_go)
    TextView quick_go;                  //做任务领红包
    @BindView(R.id.fm_apply_get)
    RelativeLayout fm_apply_get;
    @BindView(R.id.fm_tv_apply_unread)
    TextView fm_tv_apply_unread;        //平台发布申领物资的数量
    @BindView(R.id.fm_message)
    RelativeLayout fm_message;          //我的消息
    @BindView(R.id.fm_tv_message_unread)
    TextView fm_tv_message_unread;      //消息未读数量
    @BindView(R.id.fm_address)
    RelativeLayout fm_address;          //地址/认证协会

    @BindView(R.id.fm_system_setting)
    RelativeLayout fm_system_setting;   //系统设置
    @BindView(R.id.fm_bean_rules)
    RelativeLayout fm_bean_rules;       //医豆规则
    @BindView(R.id.fm_history)
    RelativeLayout fm_history;          //记录
    @BindView(R.id.fm_about_us)         //关于我们
            RelativeLayout fm_about_us;

    /**
     * Shown only for practitioners in onResume and hidden (GONE) when logged out.
     */
    @BindView(R.id.tv_wdoc)
    TextView tv_wdoc;
    /**
     * Visible for practitioners; set INVISIBLE when logged out, so its space stays in the layout
     * while the other practitioner-only views collapse.
     */
    @BindView(R.id.contribute_linear)
    LinearLayout contribute_linear;
    @BindView(R.id.contribute_tv)
    TextView contribute_tv;
    /**
     * getPrivateInfoSuc caps the progress at 5000 before setting it.
     */
    @BindView(R.id.contribute_pb)
    ProgressBar contribute_pb;
    @BindView(R.id.wdoc_intro_time_linear)
    LinearLayout wdoc_intro_time_linear;
    @BindView(R.id.wdoc_introduce_tv)
    TextView wdoc_introduce_tv;
    @BindView(R.id.wdoc_time_tv)
    TextView wdoc_time_tv;
    @BindView(R.id.my_hot_linear)
    LinearLayout my_hot_linear;
    /**
     * Label over the publish count; onResume switches its text only in the practitioner branch.
     */
    @BindView(R.id.fm_tv_publish)
    TextView fm_tv_publish;
    @BindView(R.id.fm_tv_study_h)
    TextView fm_tv_study_h;
    @BindView(R.id.fm_apply_get_tv)
    TextView fm_apply_get_tv;
    @BindView(R.id.fm_address_tv)
    TextView fm_address_tv;
    @BindView(R.id.fm_iv3)
    ImageView fm_iv3;
    @BindView(R.id.fm_iv1)
    ImageView fm_iv1;
    @BindView(R.id.fm_study_hour_linear)
    LinearLayout fm_study_hour_linear;
    /**
     * Set by getPrivateInfoSuc and cleared on each resume. It stays null until the profile reply,
     * and the fm_address click treats null as not authenticated.
     */
    private PrivateInfoBean privateInfoBean;
    @BindView(R.id.fm_tv_auth_unread)
    TextView fm_tv_auth_unread;     //待审核的数量；

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected MyFragmentPresenter initPresenter() {
        // Pairs a new MyFragmentModel with this fragment as the contract view.
        return new MyFragmentPresenter(new MyFragmentModel(), this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initValues() {

    }

    @Override
    public void initListeners() {
        // Each login-gated handler checks ProObjectUtils at tap time rather than at resume time,
        // so a login made elsewhere takes effect without re-binding listeners.
        fm_relative1.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toPrivateInfoActivity();
            } else {
                ((MainActivity) getActivity()).toLoginActivity();
            }
        });
        wdoc_introduce_tv.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toPrivateInfoActivity();
            } else {
                ((MainActivity) getActivity()).toLoginActivity();
            }
        });

        // Shows a toast only; it navigates nowhere, whether or not the user is logged in.
        wdoc_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(mContext, "登录个人中心进行编辑");
            }
        });
        /** 单击学习时长 */
        fm_study_hour_linear.setOnClickListener(view -> {
            // A logged-in user who is not a practitioner gets no action here; only practitioners
            // open the fans screen.
            LoginBean loginBean1 = ProObjectUtils.INSTANCE.loginBean;
            if (loginBean1 != null) {
                if (loginBean1.isGeneralPractitioner()) {
                    ARouterUtils.toMyFansActivity();
                }
            } else {
                ((MainActivity) getActivity()).toLoginActivity();
            }
        });

        /** 单击医豆线性布局 */
        fm_linear_beans.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toRankBeanActivity();
            } else {
                ((MainActivity) getActivity()).toLoginActivity();
            }
        });

        /** 点击关注线性布局 */
        fm_linear_focus.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toMyFocusActivity();
            } else {
                ((MainActivity) getActivity()).toLoginActivity();
            }
        });

        fm_linear_my_publish.setOnClickListener(view -> {
            LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
            if (loginBean != null) {
                if (loginBean.isGeneralPractitioner()) {
                    // The argument chosen by role is 0 for practitioners and 1 for everyone else.
                    ARouterUtils.toCircleMainActivity(0);
                } else {
                    ARouterUtils.toCircleMainActivity(1);
                }
            } else {
                ((MainActivity) getActivity()).toLoginActivity();
            }
        });

        /** 做任务领红包 */
        quick_go.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toTaskCenterActivity();
            } else {
                ((MainActivity) getActivity()).toLoginActivity();
            }
        });

        /** 平台申领物资 */
        fm_apply_get.setOnClickListener(view -> {
            // Practitioners open the classroom list with argument 14; other logged-in users open
            // the apply-for-supplies screen.
            LoginBean loginBean11 = ProObjectUtils.INSTANCE.loginBean;
            if (loginBean11 != null) {
                if (loginBean11.isGeneralPractitioner()) {
                    //跳转至课堂列表
                    ARouterUtils.toDocClassroomActivity(14);
                } else {
                    ARouterUtils.toApplyGetActivity();
                }
            } else {
                ((MainActivity) getActivity()).toLoginActivity();
            }

        });

        /** 我的消息 */
        fm_message.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toMyMessageActivity();
            } else {
                ((MainActivity) getActivity()).toLoginActivity();
            }

        });

        fm_address.setOnClickListener(view -> {
            //根据用户身份来设置不同的跳转
            LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
            if (loginBean != null) {  //说明已经登录
                if (loginBean.isGeneralPractitioner()) { //医生用户
                    // getIsauthenticator must equal exactly 1; any other value, or a tap before
                    // the profile reply has arrived, leads to the apply-to-join screen.
                    if (privateInfoBean != null && privateInfoBean.getIsauthenticator() == 1) { //已经是认证医生了，那么进入到待审核的列表
                        ARouterUtils.toCourseAuthListActivity();
                    } else {  //要是不是认证的医生，那么跳转到申请协会界面；
                        ARouterUtils.toApplyJoinAuthActivity();
                    }
                } else { //申领物资:
                    ARouterUtils.toAddressActivity();
                }
            } else {  //未登录
                ((MainActivity) getActivity()).toLoginActivity();
            }
        });

        /** 系统设置 */
        fm_system_setting.setOnClickListener(view -> {
            // This handler and the bean-rules and about-us handlers below open their screens
            // without any login check.
            ARouterUtils.toSystemSettingActivity();
        });

        /** 医豆规则 */
        fm_bean_rules.setOnClickListener(view -> {
            ARouterUtils.toMedicalBeanRuleActivity();
        });

        /** 记录：浏览记录*/
        fm_history.setOnClickListener(view -> {
            if (ProObjectUtils.INSTANCE.isLoginBean()) {
                ARouterUtils.toWatchHistoryActivity();
            } else {
                ((MainActivity) getActivity()).toLoginActivity();
            }
        });

        /** 关于我们 */
        fm_about_us.setOnClickListener(view -> {
            ARouterUtils.toAboutUsActivity();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("切换到了MyFragment");
        // Dropped on every resume so the address entry cannot act on profile data loaded before
        // this resume, for example for a user who has since logged out.
        privateInfoBean = null;
        LoginBean loginBean = ProObjectUtils.INSTANCE.loginBean;
        //更新界面数据：
        if (loginBean != null) {//说明已经有用户状态
            LogUtils.d("用户头像地址：" + loginBean.getHeadUrl());
            GlideUtils.getInstance().loadPicList(mContext, loginBean.getHeadUrl(), fm_iv_avatar, R.drawable.ic_default_avatar);
            fm_tv_realname.setText(loginBean.getRealName());//实名认证/设置的名字

            // Practitioners get relabeled entries, swapped icons and the pending-review request,
            // and their apply badge is hidden because that entry now opens the classroom.
            if (loginBean.isGeneralPractitioner()) { //认证用户
                tv_wdoc.setVisibility(View.VISIBLE);
                contribute_linear.setVisibility(View.VISIBLE);
                wdoc_intro_time_linear.setVisibility(View.VISIBLE);
                //这些变更成特定的文字：
                fm_tv_study_h.setText("我的粉丝");
                fm_tv_publish.setText("我的圈子");
                fm_apply_get_tv.setText("医师讲堂");
                fm_tv_apply_unread.setVisibility(View.GONE);
                fm_address_tv.setText("认证协会");
                fm_iv1.setImageResource(R.drawable.ic_my_doc_room);
                fm_iv3.setImageResource(R.drawable.ic_my_auth);
                // Exactly one of the two badge requests is sent per resume: the pending-review
                // count for practitioners, the new-supplies count for everyone else.
                mPresenter.getAuthCount(HeaderUtils.getHeader());
            } else {
                mPresenter.getApplyNewAdd(HeaderUtils.getHeader());
            }
            // The count and unread-message requests go out for both roles.
            mPresenter.getActualCount(HeaderUtils.getHeader());
            mPresenter.getMessageUnread(HeaderUtils.getHeader());

            // Its reply stores privateInfoBean and overwrites the avatar and name already painted
            // from the login object.
            mPresenter.getPrivateInfo(HeaderUtils.getHeader());
        } else {
            // Passes an empty address with the default avatar as the fallback image.
            GlideUtils.getInstance().loadPic(mContext, "", fm_iv_avatar, R.drawable.ic_default_avatar);
            fm_tv_realname.setText("未登录");
            tv_wdoc.setVisibility(View.GONE);
            contribute_linear.setVisibility(View.INVISIBLE);
            wdoc_intro_time_linear.setVisibility(View.GONE);
            fm_tv_study_hour.setText("0");
            fm_tv_medical_bean.setText("0");
            fm_tv_focus.setText("0");
            fm_tv_my_publish.setText("0");
            fm_tv_apply_unread.setVisibility(View.GONE);
            fm_tv_message_unread.setVisibility(View.GONE);
            fm_tv_auth_unread.setVisibility(View.GONE);
            ((MainActivity) getActivity()).setMsgCountGone();
        }

    }

    @Override
    public void getActualCountSuc(ActualCountBean bean) {
        // The role picks the fields: a practitioner reply with circleCount 3 and myFans 12 shows
        // "3" and "12", while others see postCount and creditHours in the same two views.
        if (ProObjectUtils.INSTANCE.loginBean.isGeneralPractitioner()) {
            // Appending "" turns the number into a string so that TextView.setText takes text
            // instead of reading the int as a resource id.
            fm_tv_my_publish.setText(bean.getCircleCount() + "");
            fm_tv_study_hour.setText(bean.getMyFans() + "");
        } else {
            fm_tv_my_publish.setText(bean.getPostCount() + "");
            fm_tv_study_hour.setText(bean.getCreditHours() + "");
        }
        // Beans and followed-count use the same fields for both roles.
        fm_tv_medical_bean.setText(bean.getCureBean() + "");
        fm_tv_focus.setText(bean.getMyAttention() + "");
    }

    @Override
    public void getApplyNewAddSuc(ApplyNewAddBean bean) {
        // A null reply hides the badge instead of keeping an old count.
        if (bean == null) {
            fm_tv_apply_unread.setVisibility(View.GONE);
            return;
        }
        LogUtils.d("获取后台发布申领物资的数量:" + bean.getGiftCount());
        // A count of 0 hides the badge; 5 shows it with the text "5".
        if (bean.getGiftCount() > 0) {//有数量
            fm_tv_apply_unread.setVisibility(View.VISIBLE);
            fm_tv_apply_unread.setText(bean.getGiftCount() + "");
        } else {
            fm_tv_apply_unread.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMessageUnreadSuc(MessageUnreadBean bean) {
        // Unlike the apply badge, a null reply leaves this badge in whatever state it had.
        if (bean == null) {
            return;
        }
        if (bean.getUnreadAllTotal() > 0) {
            fm_tv_message_unread.setVisibility(View.VISIBLE);
            fm_tv_message_unread.setText(bean.getUnreadAllTotal() + "");
        } else {
            fm_tv_message_unread.setVisibility(View.GONE);
        }

    }

    @Override
    public void getPrivateInfoSuc(PrivateInfoBean privateInfoBean) {
        // Kept for the fm_address click handler, which reads its authentication flag.
        this.privateInfoBean = privateInfoBean;
        GlideUtils.getInstance().loadPicList(mContext, privateInfoBean.getHeadUrl(), fm_iv_avatar, R.drawable.ic_default_avatar);
        //同步头像地址并存储登录信息
        ProObjectUtils.INSTANCE.loginBean.setHeadUrl(privateInfoBean.getHeadUrl());
        SPUtils.loginMsgOperate(mContext, 0);


        fm_tv_realname.setText(privateInfoBean.getRealName());

        contribute_tv.setText("贡献值：" + privateInfoBean.getContributionValue());
        // Values above 5000 are capped: 7200 sets 5000, while 3100 sets 3100; the text line above
        // still shows the uncapped value.
        contribute_pb.setProgress(privateInfoBean.getContributionValue() <= 5000 ? privateInfoBean.getContributionValue() : 5000);
        // An empty profile shows the placeholder text, otherwise the prefix plus the profile;
        // online time below follows the same rule.
        wdoc_introduce_tv.setText(StringUtils.isEmpty(privateInfoBean.getPersonalProfile()) ? "暂无个人简介" : "简介：" + privateInfoBean.getPersonalProfile());
        wdoc_time_tv.setText(StringUtils.isEmpty(privateInfoBean.getOnlineTime()) ? "暂无在线时间" : "在线时间：" + privateInfoBean.getOnlineTime());

    }

    @Override
    public void getAuthCount(AuthCountBean bean) {
        // The pending-review badge is visible only when the count is above zero, with the number
        // as its text.
        int approveCount = bean.getApproveCount();
        if (approveCount > 0) {
            fm_tv_auth_unread.setVisibility(View.VISIBLE);
            fm_tv_auth_unread.setText(approveCount + "");
        } else {
            fm_tv_auth_unread.setVisibility(View.GONE);
        }
    }
}
