/*
 * Binds the fragment's listView field to the layout view with id list_view, which must exist or
 * binding fails, and sets the field back to null on unbind.
 */
package com.briteza.app.my.pe;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class UsedPhyExamFragment$$ViewBinder<T extends com.briteza.app.my.pe.UsedPhyExamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // The description string is only used in the error message if the view is missing or of the
    // wrong type.
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
