/*
 * Wires four tappable views of PhyExamFragment's layout to its click handlers. bind finds each
 * view by id and attaches a debouncing listener that forwards the tap to the matching onClickPEA
 * to onClickPED method on the target.
 */
package com.briteza.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PhyExamFragment$$ViewBinder<T extends PhyExamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the "method 'onClickPEA'" description if the id
    // is absent, so the layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.phy_exam_a, "method 'onClickPEA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPEA();
      }
    });
    view = finder.findRequiredView(source, R.id.phy_exam_b, "method 'onClickPEB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPEB();
      }
    });
    view = finder.findRequiredView(source, R.id.phy_exam_c, "method 'onClickPEC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPEC();
      }
    });
    view = finder.findRequiredView(source, R.id.phy_exam_d, "method 'onClickPED'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPED();
      }
    });
  }

  /**
   * Nothing to clear: bind stores no views on the target, only listeners on the views themselves.
   */
  @Override public void unbind(T target) {
  }
}
