/*
 * Fills the twelve TextView fields of PhyExamFragment.ViewHolder from a view tree, as requested by
 * ButterKnife.bind(this, view) in the ViewHolder constructor. For each of four slots, a to d, bind
 * looks up the name, instruction and price range views by id and casts each to the field's
 * TextView type before assigning it. unbind sets the same twelve fields back to null.
 */
package com.briteza.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PhyExamFragment$ViewHolder$$ViewBinder<T extends PhyExamFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps, lookup then cast. A missing id, or a view that is not a
    // TextView, makes ButterKnife fail with the quoted field description, so the layout must
    // contain all twelve ids as text views.
    view = finder.findRequiredView(source, R.id.cat_name_a, "field 'catNameA'");
    target.catNameA = finder.castView(view, R.id.cat_name_a, "field 'catNameA'");
    view = finder.findRequiredView(source, R.id.cat_instr_a, "field 'catInstrA'");
    target.catInstrA = finder.castView(view, R.id.cat_instr_a, "field 'catInstrA'");
    view = finder.findRequiredView(source, R.id.cat_price_range_a, "field 'catPriceRangeA'");
    target.catPriceRangeA = finder.castView(view, R.id.cat_price_range_a, "field 'catPriceRangeA'");
    view = finder.findRequiredView(source, R.id.cat_name_b, "field 'catNameB'");
    target.catNameB = finder.castView(view, R.id.cat_name_b, "field 'catNameB'");
    view = finder.findRequiredView(source, R.id.cat_instr_b, "field 'catInstrB'");
    target.catInstrB = finder.castView(view, R.id.cat_instr_b, "field 'catInstrB'");
    view = finder.findRequiredView(source, R.id.cat_price_range_b, "field 'catPriceRangeB'");
    target.catPriceRangeB = finder.castView(view, R.id.cat_price_range_b, "field 'catPriceRangeB'");
    view = finder.findRequiredView(source, R.id.cat_name_c, "field 'catNameC'");
    target.catNameC = finder.castView(view, R.id.cat_name_c, "field 'catNameC'");
    view = finder.findRequiredView(source, R.id.cat_instr_c, "field 'catInstrC'");
    target.catInstrC = finder.castView(view, R.id.cat_instr_c, "field 'catInstrC'");
    view = finder.findRequiredView(source, R.id.cat_price_range_c, "field 'catPriceRangeC'");
    target.catPriceRangeC = finder.castView(view, R.id.cat_price_range_c, "field 'catPriceRangeC'");
    view = finder.findRequiredView(source, R.id.cat_name_d, "field 'catNameD'");
    target.catNameD = finder.castView(view, R.id.cat_name_d, "field 'catNameD'");
    view = finder.findRequiredView(source, R.id.cat_instr_d, "field 'catInstrD'");
    target.catInstrD = finder.castView(view, R.id.cat_instr_d, "field 'catInstrD'");
    view = finder.findRequiredView(source, R.id.cat_price_range_d, "field 'catPriceRangeD'");
    target.catPriceRangeD = finder.castView(view, R.id.cat_price_range_d, "field 'catPriceRangeD'");
  }

  @Override public void unbind(T target) {
    // Nulls all twelve fields in the order bind filled them, dropping the holder's references to
    // the old view tree.
    target.catNameA = null;
    target.catInstrA = null;
    target.catPriceRangeA = null;
    target.catNameB = null;
    target.catInstrB = null;
    target.catPriceRangeB = null;
    target.catNameC = null;
    target.catInstrC = null;
    target.catPriceRangeC = null;
    target.catNameD = null;
    target.catInstrD = null;
    target.catPriceRangeD = null;
  }
}
