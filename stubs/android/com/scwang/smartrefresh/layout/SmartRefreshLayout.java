package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * Stand-in for the 1.x class com.scwang.smartrefresh.layout.SmartRefreshLayout, which no registry
 * serves: a thin bridge onto the served 2.x kernel com.scwang.smart.refresh.layout.SmartRefreshLayout,
 * which does all the work. Implementing the old RefreshLayout interface lets the old listeners
 * receive the old type. As 1.x did, the layout gets a header and a footer when neither the layout
 * nor a default creator gives one (the served classic ones), so refresh and load-more fire.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements com.scwang.smartrefresh.layout.api.RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        if (mRefreshHeader == null && sHeaderCreator == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mRefreshFooter == null && sFooterCreator == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        super.onAttachedToWindow();
    }
}
