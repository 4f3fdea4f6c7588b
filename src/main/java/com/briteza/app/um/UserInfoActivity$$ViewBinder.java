/*
 * Looks up the account screen's views in the given source and stores each in its target field,
 * with a cast to the field's declared type. It also attaches debouncing click listeners to three
 * rows, each calling its own handler on the target: edit profile, change password and log out.
 * unbind nulls the eight view fields but leaves the listeners on the views.
 */
package com.briteza.app.um;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

// Generated code from Butter Knife. Do not modify!
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain each id; a missing one fails with an
    // error that includes the quoted description.
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.male, "field 'male'");
    target.male = finder.castView(view, R.id.male, "field 'male'");
    view = finder.findRequiredView(source, R.id.marry, "field 'marry'");
    target.marry = finder.castView(view, R.id.marry, "field 'marry'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.cert_type, "field 'certType'");
    target.certType = finder.castView(view, R.id.cert_type, "field 'certType'");
    view = finder.findRequiredView(source, R.id.cert_no, "field 'certNo'");
    target.certNo = finder.castView(view, R.id.cert_no, "field 'certNo'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    // The click views are not stored in fields, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.my_info, "method 'onClickModifyInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickModifyInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.usr_password, "method 'onClickModifyPassword'");
    // Debouncing stops a double tap from opening the password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickModifyPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.exit_login, "method 'onClickExitLogin'");
    // Debouncing here also keeps a double tap from running the logout steps twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickExitLogin();
      }
    });
  }

  /**
   * Only the stored view fields are cleared; the click listeners keep their reference to the
   * target through the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.userName = null;
    target.male = null;
    target.marry = null;
    target.birthday = null;
    target.certType = null;
    target.certNo = null;
    target.mobile = null;
  }
}
