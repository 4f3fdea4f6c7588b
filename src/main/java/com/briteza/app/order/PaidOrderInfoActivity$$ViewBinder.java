/*
 * Connects PaidOrderInfoActivity to its layout: five order TextViews, the status TextView, the
 * cards ListView and the back button. Every id is required. A missing view, or a view of the wrong
 * class, makes bind fail with the quoted field or method name. castView's generic return takes the
 * type of the field it is assigned to, which is why the ListView and the TextViews come from the
 * same kind of call.
 */
package com.briteza.app.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class PaidOrderInfoActivity$$ViewBinder<T extends PaidOrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paid_no_txt, "field 'noTextView'");
    target.noTextView = finder.castView(view, R.id.paid_no_txt, "field 'noTextView'");
    view = finder.findRequiredView(source, R.id.paid_name_txt, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.paid_name_txt, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.paid_price_txt, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.paid_price_txt, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.paid_count_txt, "field 'countTextView'");
    target.countTextView = finder.castView(view, R.id.paid_count_txt, "field 'countTextView'");
    view = finder.findRequiredView(source, R.id.paid_amount_txt, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, R.id.paid_amount_txt, "field 'amountTextView'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatusTextView'");
    target.orderStatusTextView = finder.castView(view, R.id.order_status, "field 'orderStatusTextView'");
    view = finder.findRequiredView(source, R.id.order_cards_list, "field 'cardsListView'");
    target.cardsListView = finder.castView(view, R.id.order_cards_list, "field 'cardsListView'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    // The handler passes on the clicked view, which matches the onClickBack(View) signature on
    // this screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the back button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.noTextView = null;
    target.nameTextView = null;
    target.priceTextView = null;
    target.countTextView = null;
    target.amountTextView = null;
    target.orderStatusTextView = null;
    target.cardsListView = null;
  }
}
