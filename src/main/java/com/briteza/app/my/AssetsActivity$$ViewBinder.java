/*
 * Wires the views of AssetsActivity's layout into the activity's fields and hooks up its click
 * callbacks, then clears those fields on unbind. bind looks up each id with findRequiredView, so a
 * layout lacking any of the five ids fails during bind rather than later. The charge and back
 * buttons get debouncing click listeners. The list gets an item-click listener that passes on only
 * the row position.
 */
package com.briteza.app.my;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class AssetsActivity$$ViewBinder<T extends AssetsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.my_balance, "field 'myBalance'");
    target.myBalance = finder.castView(view, R.id.my_balance, "field 'myBalance'");
    view = finder.findRequiredView(source, R.id.btn_charge, "field 'charge' and method 'onClickCharge'");
    target.charge = finder.castView(view, R.id.btn_charge, "field 'charge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCharge();
      }
    });
    // The same view is stored as a field and also cast to AdapterView, so the item-click listener
    // can forward the position p2 to onItemClickListView.
    view = finder.findRequiredView(source, R.id.assets_list_view, "field 'assetsListView' and method 'onItemClickListView'");
    target.assetsListView = finder.castView(view, R.id.assets_list_view, "field 'assetsListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClickListView(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClickBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBackBtn();
      }
    });
  }

  /**
   * Only the four fields are nulled. The back button was never stored in a field, and unbind
   * removes none of the listeners from the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.myBalance = null;
    target.charge = null;
    target.assetsListView = null;
  }
}
