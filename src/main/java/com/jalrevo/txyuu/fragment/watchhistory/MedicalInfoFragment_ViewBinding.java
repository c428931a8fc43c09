/*
 * Binds the three views of a MedicalInfoFragment to its fields and clears them through
 * ButterKnife's Unbinder contract. Each lookup in the constructor throws if the id is absent from
 * source or names a view of another class. unbind nulls the same three fields and may be called
 * only once.
 */
package com.jalrevo.txyuu.fragment.watchhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.txyuu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

@SuppressWarnings("all")
public class MedicalInfoFragment_ViewBinding implements Unbinder {
  private MedicalInfoFragment target;

  @UiThread
  public MedicalInfoFragment_ViewBinding(MedicalInfoFragment target, View source) {
    this.target = target;

    target.medical_info_empty = Utils.findRequiredViewAsType(source, R.id.medical_info_empty, "field 'medical_info_empty'", ImageView.class);
    target.fmi_refreshlayout = Utils.findRequiredViewAsType(source, R.id.fmi_refreshlayout, "field 'fmi_refreshlayout'", SmartRefreshLayout.class);
    target.fmi_rv_medical_info = Utils.findRequiredViewAsType(source, R.id.fmi_rv_medical_info, "field 'fmi_rv_medical_info'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail the null check above instead of repeating
    // the work.
    this.target = null;

    target.medical_info_empty = null;
    target.fmi_refreshlayout = null;
    target.fmi_rv_medical_info = null;
  }
}
