/*
 * Binds the fragment's expandable list: bind finds the required list_view view in the source and
 * casts it into the target's listView field, and unbind clears that field.
 */
package com.briteza.app.pe.product;

import android.view.View;

import com.briteza.app.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class PEProductFragment$$ViewBinder<T extends com.briteza.app.pe.product.PEProductFragment> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source
    ) {
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the field after the view is destroyed lets callbacks that check listView for
        // null see that no list is shown.
        target.listView = null;
    }
}
