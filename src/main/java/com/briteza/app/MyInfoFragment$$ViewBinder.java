/*
 * Connects MyInfoFragment to its layout. bind stores nine TextViews in the fragment's fields and
 * puts click listeners on three layout views that call onClickMyInfo, onClickMyPhyExam and
 * onClickMyHealthIns. The fragment calls bind from onCreateView with its inflated root view as the
 * source, and calls unbind from onDestroyView. Missing ids are reported as errors by
 * findRequiredView, with the quoted field or method name in the message.
 */
package com.briteza.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyInfoFragment$$ViewBinder<T extends com.briteza.app.MyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    // Each text field is looked up by id and cast to the field's TextView type.
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.msg, "field 'msg'");
    view = finder.findRequiredView(source, R.id.assets, "field 'assets'");
    target.assets = finder.castView(view, R.id.assets, "field 'assets'");
    view = finder.findRequiredView(source, R.id.orders_total, "field 'ordersTotal'");
    target.ordersTotal = finder.castView(view, R.id.orders_total, "field 'ordersTotal'");
    view = finder.findRequiredView(source, R.id.orders_num, "field 'ordersNum'");
    target.ordersNum = finder.castView(view, R.id.orders_num, "field 'ordersNum'");
    view = finder.findRequiredView(source, R.id.phy_exam_total, "field 'phyExamTotal'");
    target.phyExamTotal = finder.castView(view, R.id.phy_exam_total, "field 'phyExamTotal'");
    view = finder.findRequiredView(source, R.id.phy_exam_num, "field 'phyExamNum'");
    target.phyExamNum = finder.castView(view, R.id.phy_exam_num, "field 'phyExamNum'");
    view = finder.findRequiredView(source, R.id.health_ins_total, "field 'healthInsTotal'");
    target.healthInsTotal = finder.castView(view, R.id.health_ins_total, "field 'healthInsTotal'");
    view = finder.findRequiredView(source, R.id.health_ins_num, "field 'healthInsNum'");
    target.healthInsNum = finder.castView(view, R.id.health_ins_num, "field 'healthInsNum'");
    // These three views are looked up only to attach listeners; they are not kept in fields.
    view = finder.findRequiredView(source, R.id.layout_my_info, "method 'onClickMyInfo'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, which
    // forwards to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_phy_exam, "method 'onClickMyPhyExam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyPhyExam();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_health_ins, "method 'onClickMyHealthIns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyHealthIns();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine text fields are nulled; the listeners set in bind are not removed here.
    target.mobile = null;
    target.msg = null;
    target.assets = null;
    target.ordersTotal = null;
    target.ordersNum = null;
    target.phyExamTotal = null;
    target.phyExamNum = null;
    target.healthInsTotal = null;
    target.healthInsNum = null;
  }
}
