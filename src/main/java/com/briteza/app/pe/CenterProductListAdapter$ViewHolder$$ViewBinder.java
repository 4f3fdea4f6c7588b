/*
 * Connects the eight TextView fields of CenterProductListAdapter.ViewHolder to views in an
 * inflated row layout, and disconnects them again. ButterKnife.bind(this, view) in the ViewHolder
 * constructor reaches bind here, with the row view as the source.
 */
package com.briteza.app.pe;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class CenterProductListAdapter$ViewHolder$$ViewBinder<T extends CenterProductListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is bound in two steps. findRequiredView looks the id up under source and fails with
   * the quoted field description if the id is absent. castView then casts the view to the field's
   * type. One missing id in the layout stops the whole binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prod_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.prod_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.prod_instr, "field 'instrText'");
    target.instrText = finder.castView(view, R.id.prod_instr, "field 'instrText'");
    view = finder.findRequiredView(source, R.id.agency_price, "field 'agencyPriceText'");
    target.agencyPriceText = finder.castView(view, R.id.agency_price, "field 'agencyPriceText'");
    view = finder.findRequiredView(source, R.id.yf_price, "field 'yfPriceText'");
    target.yfPriceText = finder.castView(view, R.id.yf_price, "field 'yfPriceText'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discountText'");
    target.discountText = finder.castView(view, R.id.discount, "field 'discountText'");
    view = finder.findRequiredView(source, R.id.points, "field 'pointsText'");
    target.pointsText = finder.castView(view, R.id.points, "field 'pointsText'");
    view = finder.findRequiredView(source, R.id.count, "field 'countText'");
    target.countText = finder.castView(view, R.id.count, "field 'countText'");
    view = finder.findRequiredView(source, R.id.score, "field 'scoreText'");
    target.scoreText = finder.castView(view, R.id.score, "field 'scoreText'");
  }

  /**
   * Nulls every field bound above so the holder no longer references the row views; keep this list
   * in step with bind.
   */
  @Override public void unbind(T target) {
    target.nameText = null;
    target.instrText = null;
    target.agencyPriceText = null;
    target.yfPriceText = null;
    target.discountText = null;
    target.pointsText = null;
    target.countText = null;
    target.scoreText = null;
  }
}
