/*
 * Binds the sticky-header grid in PECityFragment's inflated root view to gridView, failing with
 * the field name if the id is missing. unbind nulls it again.
 */
package com.briteza.app.pe;

import android.view.View;

import butterknife.ButterKnife;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.briteza.app.R;

public class PECityFragment$$ViewBinder<T extends PECityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stick_grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.stick_grid_view, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
