/*
 * Binds the title, product title and list view of PESubjectDetailsActivity to its fields by
 * resource id, and clears them again on unbind. Each lookup is required, so bind must run after
 * the layout is set, and it fails with the quoted field description if an id is missing.
 */
package com.briteza.app.my.pe;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class PESubjectDetailsActivity$$ViewBinder<T extends PESubjectDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.product_title, "field 'productTitle'");
    target.productTitle = finder.castView(view, R.id.product_title, "field 'productTitle'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  /**
   * Nulls every bound field so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.productTitle = null;
    target.listView = null;
  }
}
