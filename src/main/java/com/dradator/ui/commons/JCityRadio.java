/*
 * Radio button styled by its checked state: bold text in an accent colour when checked, normal
 * grey text otherwise.
 */
package com.dradator.ui.commons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class JCityRadio extends RadioButton {
    private Typeface typeface;

    public JCityRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A radio checked in the layout was styled bold already, while the super constructor ran.
        setTextColor(Color.parseColor(isChecked() ? "#00a496" : "#7f7f7f"));
        // Keeps a non-bold base typeface, so setChecked can derive either style from it each time
        // without stacking bold.
        typeface = isChecked() ? Typeface.create(this.getTypeface(), Typeface.NORMAL) : this.getTypeface();
    }

    /**
     * Overridden so every change of checked state, including programmatic ones, restyles the text.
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
