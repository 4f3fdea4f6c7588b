/*
 * Binds the status-section views of the card details screen into the activity's ViewHolder. bind
 * finds fifteen views by id under the given root and casts each one to the holder field's type.
 * unbind nulls the same fifteen fields. Unlike the activity's binder it attaches no listeners: the
 * holder uses the four button containers it stores only to show or hide them according to the card
 * status.
 */
package com.briteza.app.pe.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briteza.app.R;

public class PECardDetailsActivity$ViewHolder$$ViewBinder<T extends PECardDetailsActivity.ViewHolder> implements ViewBinder<T> {
  /**
   * source is the root view passed to the ViewHolder constructor, so every lookup is limited to
   * that view's subtree. The activity passes its whole inflated content view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type throws with the quoted field name, which aborts
    // construction of the holder. For example, status_desc must be a LinearLayout.
    view = finder.findRequiredView(source, R.id.status_desc, "field 'statusDesc'");
    target.statusDesc = finder.castView(view, R.id.status_desc, "field 'statusDesc'");
    view = finder.findRequiredView(source, R.id.title_header, "field 'titleHeader'");
    target.titleHeader = finder.castView(view, R.id.title_header, "field 'titleHeader'");
    view = finder.findRequiredView(source, R.id.title_first, "field 'titleFirst'");
    target.titleFirst = finder.castView(view, R.id.title_first, "field 'titleFirst'");
    view = finder.findRequiredView(source, R.id.title_second, "field 'titleSecond'");
    target.titleSecond = finder.castView(view, R.id.title_second, "field 'titleSecond'");
    view = finder.findRequiredView(source, R.id.title_third, "field 'titleThird'");
    target.titleThird = finder.castView(view, R.id.title_third, "field 'titleThird'");
    view = finder.findRequiredView(source, R.id.phy_usr, "field 'phyUsr'");
    target.phyUsr = finder.castView(view, R.id.phy_usr, "field 'phyUsr'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.center_addr, "field 'centerAddr'");
    target.centerAddr = finder.castView(view, R.id.center_addr, "field 'centerAddr'");
    view = finder.findRequiredView(source, R.id.center_tel, "field 'centerTel'");
    target.centerTel = finder.castView(view, R.id.center_tel, "field 'centerTel'");
    view = finder.findRequiredView(source, R.id.appt_stat, "field 'apptStat'");
    target.apptStat = finder.castView(view, R.id.appt_stat, "field 'apptStat'");
    // These four ids are also looked up by the activity's binder, which attaches the click
    // handlers. Here the same views are taken as FrameLayouts so their visibility can be switched.
    view = finder.findRequiredView(source, R.id.btn_booking, "field 'btnBooking'");
    target.btnBooking = finder.castView(view, R.id.btn_booking, "field 'btnBooking'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_modify, "field 'btnModify'");
    target.btnModify = finder.castView(view, R.id.btn_modify, "field 'btnModify'");
    view = finder.findRequiredView(source, R.id.btn_result, "field 'btnResult'");
    target.btnResult = finder.castView(view, R.id.btn_result, "field 'btnResult'");
  }

  /**
   * Clears each of the fifteen references taken in bind, so the holder no longer refers to the
   * views.
   */
  @Override public void unbind(T target) {
    target.statusDesc = null;
    target.titleHeader = null;
    target.titleFirst = null;
    target.titleSecond = null;
    target.titleThird = null;
    target.phyUsr = null;
    target.time = null;
    target.centerText = null;
    target.centerAddr = null;
    target.centerTel = null;
    target.apptStat = null;
    target.btnBooking = null;
    target.btnCancel = null;
    target.btnModify = null;
    target.btnResult = null;
  }
}
