/*
 * TextView that draws its text struck through.
 */
package com.dradator.ui.commons;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class JTextView extends TextView {

    public JTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFlags replaces the paint's whole flag set with only the strike-through flag.
        this.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
