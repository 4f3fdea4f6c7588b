/*
 * TextView with two configurable text colours, one for error messages and one for info messages,
 * each applied together with the new text.
 */
package com.dradator.ui.commons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.briteza.app.R;

public class JTipsTextView extends TextView {

    /**
     * Red for errors and blue for info are the defaults, kept when the layout sets no matching
     * attribute.
     */
    int mTipsErrorColor = Color.RED;

    int mTipsInfoColor = Color.BLUE;

    public JTipsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.JTipsTextViewAttrs);
        mTipsErrorColor = attrsArray.getColor(R.styleable.JTipsTextViewAttrs_tipsErrorColor, mTipsErrorColor);
        mTipsInfoColor = attrsArray.getColor(R.styleable.JTipsTextViewAttrs_tipsInfoColor, mTipsInfoColor);

        attrsArray.recycle();
    }

    public void setTextWithTipsError(String text) {
        // The colour is set just before the text, so each message takes the colour of its kind.
        setTextColor(mTipsErrorColor);
        super.setText(text);
    }

    public void setTextWithTipsInfo(String text) {
        setTextColor(mTipsInfoColor);
        super.setText(text);
    }
}
