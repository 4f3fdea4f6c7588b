/*
 * Fills a header holder's four text fields (category name, price range, expand indicator and
 * description) from a header view, casting each to the field's type, and clears all four on
 * unbind.
 */
package com.briteza.app.pe.product;

import android.view.View;

import com.briteza.app.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class PEProductListViewAdapter$HeaderViewHolder$$ViewBinder<T extends com.briteza.app.pe.product.PEProductListViewAdapter.HeaderViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source
    ) {
        View view;
        // Each required lookup fails with an exception naming the field if its id is missing, so
        // the header_pe_product layout must contain all four ids.
        view = finder.findRequiredView(source, R.id.cat_name, "field 'catName'");
        target.catName = finder.castView(view, R.id.cat_name, "field 'catName'");
        view = finder.findRequiredView(source, R.id.cat_price_range, "field 'catPriceRange'");
        target.catPriceRange = finder.castView(view, R.id.cat_price_range, "field 'catPriceRange'");
        view = finder.findRequiredView(source, R.id.group_indicator, "field 'groupIndicator'");
        target.groupIndicator = finder.castView(view, R.id.group_indicator, "field 'groupIndicator'");
        view = finder.findRequiredView(source, R.id.cat_instr, "field 'catInstr'");
        target.catInstr = finder.castView(view, R.id.cat_instr, "field 'catInstr'");
    }

    @Override
    public void unbind(T target) {
        target.catName = null;
        target.catPriceRange = null;
        target.groupIndicator = null;
        target.catInstr = null;
    }
}
