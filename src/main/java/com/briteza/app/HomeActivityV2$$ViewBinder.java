/*
 * Connects the ten button fields of HomeActivityV2 to views in its layout and clears them again.
 * bind looks up each view by resource id through the finder, which treats an absent view as an
 * error, then casts it to the field's declared button type. unbind nulls the same ten fields.
 * HomeActivityV2 reaches this class through ButterKnife.bind in onCreate and ButterKnife.unbind in
 * onDestroy, so every field is set after the content view exists and cleared when the activity
 * ends.
 */
package com.briteza.app;

import android.view.View;

import butterknife.ButterKnife;

import com.dradator.ui.commons.JCircleButton;
import com.dradator.ui.commons.JImageButton;

public class HomeActivityV2$$ViewBinder<T extends com.briteza.app.HomeActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field only for the error message that appears if the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.btn_prod_onsite, "field 'prodOnsiteBtn'");
    // castView converts to the field's type, JImageButton for the four product buttons and
    // JCircleButton for the rest.
    target.prodOnsiteBtn = finder.castView(view, R.id.btn_prod_onsite, "field 'prodOnsiteBtn'");
    view = finder.findRequiredView(source, R.id.btn_prod_induction, "field 'prodInductionBtn'");
    target.prodInductionBtn = finder.castView(view, R.id.btn_prod_induction, "field 'prodInductionBtn'");
    view = finder.findRequiredView(source, R.id.btn_prod_vip, "field 'prodVipBtn'");
    target.prodVipBtn = finder.castView(view, R.id.btn_prod_vip, "field 'prodVipBtn'");
    view = finder.findRequiredView(source, R.id.btn_prod_year, "field 'prodYearBtn'");
    target.prodYearBtn = finder.castView(view, R.id.btn_prod_year, "field 'prodYearBtn'");
    view = finder.findRequiredView(source, R.id.btn_appt, "field 'apptBtn'");
    target.apptBtn = finder.castView(view, R.id.btn_appt, "field 'apptBtn'");
    view = finder.findRequiredView(source, R.id.btn_insure, "field 'insureBtn'");
    target.insureBtn = finder.castView(view, R.id.btn_insure, "field 'insureBtn'");
    view = finder.findRequiredView(source, R.id.btn_settings, "field 'settingsBtn'");
    target.settingsBtn = finder.castView(view, R.id.btn_settings, "field 'settingsBtn'");
    view = finder.findRequiredView(source, R.id.btn_report, "field 'reportBtn'");
    target.reportBtn = finder.castView(view, R.id.btn_report, "field 'reportBtn'");
    // The layout id btn_asserts feeds the field assetsBtn; renaming either side must keep this
    // pairing.
    view = finder.findRequiredView(source, R.id.btn_asserts, "field 'assetsBtn'");
    target.assetsBtn = finder.castView(view, R.id.btn_asserts, "field 'assetsBtn'");
    view = finder.findRequiredView(source, R.id.btn_order, "field 'orderBtn'");
    target.orderBtn = finder.castView(view, R.id.btn_order, "field 'orderBtn'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here, so a field added to bind must also be cleared in
    // this method.
    target.prodOnsiteBtn = null;
    target.prodInductionBtn = null;
    target.prodVipBtn = null;
    target.prodYearBtn = null;
    target.apptBtn = null;
    target.insureBtn = null;
    target.settingsBtn = null;
    target.reportBtn = null;
    target.assetsBtn = null;
    target.orderBtn = null;
  }
}
