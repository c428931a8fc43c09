/*
 * Guide screen that pages through images in a ViewPager under a dot indicator. On start it runs a
 * timer and asks GuidePresenter for remote guide entries. A result in getGuideSuc builds pages
 * from their image URLs, while an error in showToast, or ten timer ticks with no answer, falls
 * back to three bundled drawables. A moving dot follows the scroll position, using the spacing
 * measured between the first two dots. The button shown on the last page stores the GO_MAIN flag,
 * then through the handler opens the main screen and closes this one.
 */
package com.jalrevo.txyuu.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.LaunchGuideBean;
import com.jalrevo.txyuu.contract.GuideContract;
import com.jalrevo.txyuu.model.GuideModel;
import com.jalrevo.txyuu.presenter.GuidePresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.SharePreferencesUtils;
import wzp.libs.utils.TimerUtils;
import wzp.libs.widget.adapter.ViewPagerAdapter;

@Route(path = "/activity/guide")
public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideContract.View {

    @BindView(R.id.ag_iv_default)
    ImageView ag_iv_default;
    @BindView(R.id.ag_viewpager)
    ViewPager ag_viewpager;
    @BindView(R.id.ag_point_linear)
    LinearLayout ag_point_linear;
    @BindView(R.id.ag_point_move)
    ImageView ag_point_move;
    @BindView(R.id.guide_experience)
    TextView guide_experience;
    private final String TAG = GuideActivity.class.getSimpleName();
    private int size;
    /**
     * Created in initValues before the presenter request, so the result and error callbacks can
     * find it running and close it.
     */
    private TimerUtils timerUtils;

    private List<View> mImageViews;

    private int mPointSpace;//圆点的间距

    /**
     * Bundled pages used by loadLocalData, and as placeholders for remote images picked by index
     * modulo 3.
     */
    private int[] imgIdArray = new int[]{R.drawable.bg_guide1, R.drawable.bg_guide2, R.drawable.bg_guide3};
    /**
     * Ticks left before falling back to the local pages; each message 3 subtracts one.
     */
    private int count = 10;

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected GuidePresenter initPresenter() {
        return new GuidePresenter(new GuideModel(), this);
    }

    @Override
    protected void initValues() {
        timerUtils = new TimerUtils(mHandler);
        // Ticks reach mHandler with what 3, which matches the countdown case there. The timer
        // starts before the request so the fallback is armed even if the request never answers.
        timerUtils.setTriggerLimit(-1).setTime(0, 1000).setNotifyWhat(3);
        timerUtils.startTimer();
        mPresenter.getGuide();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void hideBgDefault() {
        ag_iv_default.setVisibility(View.GONE);
    }

    @Override
    public void getGuideSuc(List<LaunchGuideBean> guideBeans) {
        // The countdown stops first so the fallback can't replace the remote pages later.
        if (timerUtils != null)
            timerUtils.closeTimer();
        // size drives both the number of dots and the last-page check in onPageSelected.
        size = guideBeans.size();
        operatePoint(size);

        mImageViews = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageViews.add(imageView);
            // i % 3 keeps the placeholder index in range for any number of entries; for example,
            // entry 4 uses index 1.
            GlideUtils.getInstance().loadPic(mContext, guideBeans.get(i).getCarouselurl(), (ImageView) mImageViews.get(i), imgIdArray[i % 3]);
        }
        ag_viewpager.setAdapter(new ViewPagerAdapter(mImageViews));
        ag_viewpager.setCurrentItem(0);
    }

    /**
     * Adds one dot per page, 15 px apart after the first. The spacing is measured after layout
     * and stays 0 with fewer than two dots.
     */
    private void operatePoint(int length) {
        for (int i = 0; i < length; i++) {
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.shape_point_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.leftMargin = 15;
            }
            ag_point_linear.addView(point, params);
        }

        ViewTreeObserver vto = ag_point_move.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //间距=第二个圆点距离左边的距离 - 第一个圆点距离左边的距离
                if (ag_point_linear.getChildCount() > 1)
                    mPointSpace = ag_point_linear.getChildAt(1).getLeft() - ag_point_linear.getChildAt(0).getLeft();
                // Removing the listener means the spacing is measured once, after the first layout
                // pass.
                ag_point_move.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    protected void initListener() {
        ag_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Offset = (page + fraction) * spacing, rounded by adding 0.5 before truncating.
                // With spacing 30 and page 1 scrolled half way, 1*30 + 0.5*30 + 0.5 = 45.5, which
                // becomes 45. Until layout measures the spacing it is 0, and the dot stays at the
                // left.
                int left = (int) (i * mPointSpace + v * mPointSpace + 0.5f);//计算每次滑动距离
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ag_point_move.getLayoutParams();
                layoutParams.leftMargin = left;
                ag_point_move.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int i) {
                // The button appears only on the last page, index size - 1, and hides again when
                // the user pages back.
                guide_experience.setVisibility(i == size - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        guide_experience.setOnClickListener(v -> {
            // GO_MAIN is stored before leaving; the routing and closing happen in the handler's
            // case 4.
            SharePreferencesUtils.setBoolean(mContext, "GO_MAIN", true);
            mHandler.sendEmptyMessage(4);
        });
    }

    /**
     * The message is not shown; an error stops the timer and switches to the local pages.
     */
    @Override
    public void showToast(String msg) {
        if (timerUtils != null)
            timerUtils.closeTimer();
        loadLocalData();
    }

    /**
     * Local pages use the drawables directly as backgrounds, without Glide or a scale type.
     */
    private void loadLocalData() {
        size = imgIdArray.length;
        operatePoint(size);
        mImageViews = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(this);
            mImageViews.add(imageView);
            imageView.setBackgroundResource(imgIdArray[i]);
        }
        ag_viewpager.setAdapter(new ViewPagerAdapter(mImageViews));
        ag_viewpager.setCurrentItem(0);
    }

    /**
     * What values: 0 closes the activity, 3 is a timer tick, and 4 opens the main screen and posts
     * 0 after 500 ms, so this activity finishes after navigation has started.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    finish();
                    break;
                case 3:
                    count--;
                    // At zero the default image is hidden, the local pages are loaded, and the
                    // presenter is told to cancel its guide request.
                    if (count == 0) {
                        timerUtils.closeTimer();
                        ag_iv_default.setVisibility(View.GONE);
                        loadLocalData();
                        if (mPresenter != null)
                            mPresenter.cancelGetGuide();
                    }
                    break;
                case 4:
                    ARouterUtils.toMainActivity(10);
                    mHandler.sendEmptyMessageDelayed(0, 500);
                    break;
            }
        }
    };

}
