/*
 * Binds the shared header views from an activity's window and turns clicks on them into negative
 * CLICK_* codes passed to a HeadCallBack. The layout type given to the constructor decides in init
 * which views are looked up, shown and listened to. Views outside that type stay null, so each
 * setter works only with a type that loads its view. For the three-text type, a click also
 * highlights the tapped text and resets the other two before the callback runs.
 */
package com.jalrevo.txyuu;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BaseHeadView implements View.OnClickListener {

    private HeadCallBack headCallBack;

    /**
     * The header ids must already be in the window's layout when the constructor runs, because
     * init finds them through the window.
     */
    private Window window;
    private RelativeLayout ih_whole_relative;
    private ImageView ih_iv_back, ih_iv_right;
    private TextView ih_tv_title, ih_tv_right, ih_tv_iv_right;
    private LinearLayout ih_linear_right;
    private TextView ih_tv_right_small, ih_tv_right_middle, ih_tv_right_large;

    /**
     * Click codes delivered to HeadCallBack.headOperate; they are negative and distinct from each
     * other.
     */
    public static final int CLICK_BACK = -9102;
    public static final int CLICK_RIGHT_TV = -9103;
    public static final int CLICK_RIGHT_TV_SMALL = -9104;
    public static final int CLICK_RIGHT_TV_MIDDLE = -9105;
    public static final int CLICK_RIGHT_TV_LARGE = -9106;
    public static final int CLICK_RIGHT_IV = -9107;
    public static final int CLICK_RIGHT_IV_TV = -9108;

    private int vType = 0;  // 0:标题；1：右一标题；2右最多三标题；3:右IV标题

    /**
     * Layout types chosen in the constructor. Any other value matches no case in init, so no view
     * is loaded and no click is heard.
     */
    public static final int DEFAULT = 0;
    public static final int RIGHT_TV = 1;
    public static final int RIGHT_THREE_TV = 2;
    public static final int RIGHT_IV = 3;
    public static final int RIGHT_IV_TV = 4;

    public BaseHeadView(Activity activity, int vType) {
        window = activity.getWindow();
        this.vType = vType;
        init();
    }

    /**
     * Does the same as the Activity constructor; a BaseActivity argument selects this overload as
     * the more specific one.
     */
    public BaseHeadView(BaseActivity baseActivity, int vType) {
        window = baseActivity.getWindow();
        this.vType = vType;
        init();
    }

    public void init() {
        switch (vType) {
            case DEFAULT:
                ih_whole_relative = window.findViewById(R.id.ih_whole_relative);
                ih_iv_back = window.findViewById(R.id.ih_iv_back);
                ih_tv_title = window.findViewById(R.id.ih_tv_title);

                ih_iv_back.setOnClickListener(this);
                break;

            case RIGHT_TV:
                ih_whole_relative = window.findViewById(R.id.ih_whole_relative);
                ih_iv_back = window.findViewById(R.id.ih_iv_back);
                ih_tv_title = window.findViewById(R.id.ih_tv_title);
                ih_tv_right = window.findViewById(R.id.ih_tv_right);
                // Each branch makes its extra view visible, so the chosen type alone decides which
                // right-hand control appears.
                ih_tv_right.setVisibility(View.VISIBLE);

                ih_iv_back.setOnClickListener(this);
                ih_tv_right.setOnClickListener(this);
                break;

            case RIGHT_THREE_TV:
                ih_whole_relative = window.findViewById(R.id.ih_whole_relative);
                ih_iv_back = window.findViewById(R.id.ih_iv_back);
                ih_tv_title = window.findViewById(R.id.ih_tv_title);
                ih_linear_right = window.findViewById(R.id.ih_linear_right);
                ih_tv_right_small = window.findViewById(R.id.ih_tv_right_small);
                ih_tv_right_middle = window.findViewById(R.id.ih_tv_right_middle);
                ih_tv_right_large = window.findViewById(R.id.ih_tv_right_large);
                ih_linear_right.setVisibility(View.VISIBLE);

                ih_iv_back.setOnClickListener(this);
                ih_tv_right_small.setOnClickListener(this);
                ih_tv_right_middle.setOnClickListener(this);
                ih_tv_right_large.setOnClickListener(this);
                break;

            case RIGHT_IV:
                ih_whole_relative = window.findViewById(R.id.ih_whole_relative);
                ih_iv_back = window.findViewById(R.id.ih_iv_back);
                ih_tv_title = window.findViewById(R.id.ih_tv_title);
                ih_iv_right = window.findViewById(R.id.ih_iv_right);
                ih_iv_right.setVisibility(View.VISIBLE);

                ih_iv_back.setOnClickListener(this);
                ih_iv_right.setOnClickListener(this);
                break;

            // This branch does not load ih_whole_relative, so setBackgroundColor needs one of the
            // other four types.
            case RIGHT_IV_TV:
                ih_iv_back = window.findViewById(R.id.ih_iv_back);
                ih_tv_title = window.findViewById(R.id.ih_tv_title);
                ih_tv_iv_right = window.findViewById(R.id.ih_tv_iv_right);
                ih_tv_iv_right.setVisibility(View.VISIBLE);

                ih_iv_back.setOnClickListener(this);
                ih_tv_iv_right.setOnClickListener(this);
                break;
        }
    }

    /**
     * The setters use fields that init loads only for some types: setRightTv and setRightTvColor
     * need RIGHT_TV, and setRightIv needs RIGHT_IV, while the back arrow and title are loaded by
     * every type.
     */
    public void setBackArrow(int resId) {
        ih_iv_back.setImageResource(resId);
    }

    public void setTitle(String title) {
        ih_tv_title.setText(title);
    }

    public void setTitleColor(int color) {
        ih_tv_title.setTextColor(color);
    }

    public void setRightTv(String rightTv) {
        ih_tv_right.setText(rightTv);
    }

    public void setRightTvColor(int color) {
        ih_tv_right.setTextColor(color);
    }

    public void setRightIv(int resId) {
        ih_iv_right.setImageResource(resId);
    }

    /**
     * The argument goes straight to setBackgroundColor, so despite the parameter name it must be a
     * resolved color value, not a resource id.
     */
    public void setBackgroundColor(int resId) {
        ih_whole_relative.setBackgroundColor(resId);
    }

    @Override
    public void onClick(View v) {
        // Each case reports its own code to the callback if one is set; with no callback the click
        // is ignored, except that the three-text cases still update their highlight.
        switch (v.getId()) {
            case R.id.ih_iv_back:
                if (headCallBack != null) {
                    headCallBack.headOperate(CLICK_BACK);
                }
                break;

            case R.id.ih_tv_iv_right:
                if (headCallBack != null) {
                    headCallBack.headOperate(CLICK_RIGHT_IV_TV);
                }
                break;

            case R.id.ih_tv_right:
                if (headCallBack != null) {
                    headCallBack.headOperate(CLICK_RIGHT_TV);
                }
                break;

            case R.id.ih_iv_right:
                if (headCallBack != null) {
                    headCallBack.headOperate(CLICK_RIGHT_IV);
                }
                break;

            case R.id.ih_tv_right_small:
                // Highlights the tapped text: it gets the tv_19e889 background and white text, and
                // the other two get white backgrounds and tv_42 text. The middle case, for
                // example, passes (white, tv_19e889, white) and (tv_42, white, tv_42).
                setThreeTvBg(R.color.tv_19e889, R.color.white, R.color.white);
                setThreeTvColor(R.color.white, R.color.tv_42, R.color.tv_42);
                if (headCallBack != null) {
                    headCallBack.headOperate(CLICK_RIGHT_TV_SMALL);
                }
                break;

            case R.id.ih_tv_right_middle:
                setThreeTvBg(R.color.white, R.color.tv_19e889, R.color.white);
                setThreeTvColor(R.color.tv_42, R.color.white, R.color.tv_42);
                if (headCallBack != null) {
                    headCallBack.headOperate(CLICK_RIGHT_TV_MIDDLE);
                }
                break;

            case R.id.ih_tv_right_large:
                setThreeTvBg(R.color.white, R.color.white, R.color.tv_19e889);
                setThreeTvColor(R.color.tv_42, R.color.tv_42, R.color.white);
                if (headCallBack != null) {
                    headCallBack.headOperate(CLICK_RIGHT_TV_LARGE);
                }
                break;
        }
    }

    /**
     * The arguments are color resource ids, resolved through the window's context, in small,
     * middle, large order.
     */
    private void setThreeTvBg(int one, int two, int three) {
        ih_tv_right_small.setBackgroundColor(window.getContext().getResources().getColor(one));
        ih_tv_right_middle.setBackgroundColor(window.getContext().getResources().getColor(two));
        ih_tv_right_large.setBackgroundColor(window.getContext().getResources().getColor(three));
    }

    private void setThreeTvColor(int one, int two, int three) {
        ih_tv_right_small.setTextColor(window.getContext().getResources().getColor(one));
        ih_tv_right_middle.setTextColor(window.getContext().getResources().getColor(two));
        ih_tv_right_large.setTextColor(window.getContext().getResources().getColor(three));
    }

    public interface HeadCallBack {
        void headOperate(int type);
    }

    /**
     * BaseActivity passes itself here at the end of onCreate; a later call replaces the previous
     * callback.
     */
    public void setHeadCallBack(HeadCallBack headOperateCallBack) {
        headCallBack = headOperateCallBack;
    }
}
