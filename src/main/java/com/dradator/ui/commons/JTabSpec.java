package com.dradator.ui.commons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Commons Tab bar style
 */
public class JTabSpec extends RadioButton {
    Typeface typeface;

    public JTabSpec(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public JTabSpec(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JTabSpec(Context context) {
        super(context);
        init(context);
    }

    /**
     * Shared by all constructors: sets the text colour of the checked state and saves the base
     * typeface; a tab checked in the layout was styled bold already, while the super constructor ran.
     */
    private void init(Context context) {
        setTextColor(Color.parseColor(isChecked() ? "#00a496" : "#7f7f7f"));
        typeface = isChecked() ? Typeface.create(this.getTypeface(), Typeface.NORMAL) : this.getTypeface();
    }

    /**
     * Styling follows the checked state: bold accent text when checked, normal grey when not.
     * Using the saved typeface keeps repeated toggles from stacking styles.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (checked) {
            this.setTypeface(typeface, Typeface.BOLD);
            setTextColor(Color.parseColor("#00a496"));
        } else {
            this.setTypeface(typeface, Typeface.NORMAL);
            setTextColor(Color.parseColor("#7f7f7f"));
        }
    }
}
