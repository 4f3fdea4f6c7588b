/*
 * Binds the views, the click handler and the error strings of a VerifySecureQAFragment, and
 * releases the view references again. bind looks up each required view in the source by id and
 * casts it into the matching target field. It attaches a debounced click listener to the next-step
 * button that calls the fragment's onClick, then fills six string fields from the resources.
 * unbind nulls only the view fields and leaves the strings set.
 */
package com.briteza.app.my.recover;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class VerifySecureQAFragment$$ViewBinder<T extends VerifySecureQAFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws with the quoted description when the id is absent, so each of
        // these views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
        target.tips = finder.castView(view, R.id.tips, "field 'tips'");

        view = finder.findRequiredView(source, R.id.secure_qa, "field 'secureQa'");
        target.secureQa = finder.castView(view, R.id.secure_qa, "field 'secureQa'");

        view = finder.findRequiredView(source, R.id.question, "field 'question'");
        target.question = finder.castView(view, R.id.question, "field 'question'");

        view = finder.findRequiredView(source, R.id.password, "field 'password'");
        target.password = finder.castView(view, R.id.password, "field 'password'");

        view = finder.findRequiredView(source, R.id.limit, "field 'limit'");
        target.limit = finder.castView(view, R.id.limit, "field 'limit'");

        view = finder.findRequiredView(source, R.id.btn_step_next, "field 'btnStepNext' and method 'onClick'");
        target.btnStepNext = finder.castView(view, R.id.btn_step_next, "field 'btnStepNext'");
        // The listener goes on the same view that was cast into btnStepNext, and the debouncing
        // base class ignores repeated clicks that arrive together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        // The strings are read on every bind from the resources of the source's context.
        Resources res = finder.getContext(source).getResources();
        target.err_others = res.getString(R.string.err_others);
        target.err_invalid_password = res.getString(R.string.err_invalid_password);
        target.err_network_access = res.getString(R.string.err_network_access);
        target.err_load_qa_failed = res.getString(R.string.err_load_qa_failed);
        target.err_verify_secure_qa = res.getString(R.string.err_verify_secure_qa);
        target.err_limited_secure_qa = res.getString(R.string.err_limited_secure_qa);

    }

    @Override
    public void unbind(T target) {
        target.tips = null;
        target.secureQa = null;
        target.question = null;
        target.password = null;
        target.limit = null;
        target.btnStepNext = null;
    }
}
