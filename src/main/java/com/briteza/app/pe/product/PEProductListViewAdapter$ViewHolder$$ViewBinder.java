/*
 * Looks up the six product-row views (name, description, agency price, yf price, count and score)
 * in a row view and stores each in the row holder; unbind nulls all six fields.
 */
package com.briteza.app.pe.product;

import android.view.View;

import com.briteza.app.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class PEProductListViewAdapter$ViewHolder$$ViewBinder<T extends com.briteza.app.pe.product.PEProductListViewAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source
    ) {
        View view;
        // A required lookup fails with an exception naming the field if its id is absent, so
        // item_pe_product must contain every one of these ids.
        view = finder.findRequiredView(source, R.id.prod_name, "field 'prodName'");
        target.prodName = finder.castView(view, R.id.prod_name, "field 'prodName'");
        view = finder.findRequiredView(source, R.id.prod_instr, "field 'prodInstr'");
        target.prodInstr = finder.castView(view, R.id.prod_instr, "field 'prodInstr'");
        // castView casts to the field's declared type, here JTextView, so the agency_price view in
        // the layout must be of that type.
        view = finder.findRequiredView(source, R.id.agency_price, "field 'agencyPrice'");
        target.agencyPrice = finder.castView(view, R.id.agency_price, "field 'agencyPrice'");
        view = finder.findRequiredView(source, R.id.yf_price, "field 'yfPrice'");
        target.yfPrice = finder.castView(view, R.id.yf_price, "field 'yfPrice'");
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.score, "field 'score'");
        target.score = finder.castView(view, R.id.score, "field 'score'");
    }

    @Override
    public void unbind(T target) {
        target.prodName = null;
        target.prodInstr = null;
        target.agencyPrice = null;
        target.yfPrice = null;
        target.count = null;
        target.score = null;
    }
}
