/*
 * Connects the center page's three text views and list view to the layout, and routes taps on the
 * details, next and switch city buttons to the matching fragment methods. unbind clears only the
 * four fields; the listeners stay on their buttons.
 */
package com.briteza.app.pe;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class SelectPECenterFragment$$ViewBinder<T extends SelectPECenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.prod_text, "field 'prodText'");
    target.prodText = finder.castView(view, R.id.prod_text, "field 'prodText'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // Each button gets its own debouncing listener, so a quick double tap on one runs its method
    // once.
    view = finder.findRequiredView(source, R.id.btn_sub_details, "method 'onClickSubDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSubDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_step_next, "method 'onClickStepNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStepNext();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch_city, "method 'onClickSwitchCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSwitchCity();
      }
    });
  }

  /**
   * The fragment checks getView before touching these fields in its network callback, because they
   * are null once this has run.
   */
  @Override public void unbind(T target) {
    target.cardNo = null;
    target.prodText = null;
    target.city = null;
    target.listView = null;
  }
}
