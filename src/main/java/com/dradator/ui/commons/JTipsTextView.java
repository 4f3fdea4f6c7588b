package com.dradator.ui.commons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.briteza.app.R;

public class JTipsTextView extends TextView {

    /**
     * Opaque red and blue defaults, used when the styled attributes are absent.
     */
    int mTipsErrorColor = 0xFFFF0000;

    int mTipsInfoColor = 0xFF0000FF;

    public JTipsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.JTipsTextViewAttrs);
        mTipsErrorColor = attrsArray.getColor(R.styleable.JTipsTextViewAttrs_tipsErrorColor, mTipsErrorColor);
        mTipsInfoColor = attrsArray.getColor(R.styleable.JTipsTextViewAttrs_tipsInfoColor, mTipsInfoColor);

        attrsArray.recycle();
    }

    /**
     * Each call sets its own color, so switching between error and info messages needs no reset.
     */
    public void setTextWithTipsError(String str) {
        setTextColor(mTipsErrorColor);
        super.setText(str);
    }

    public void setTextWithTipsInfo(String str) {
        setTextColor(mTipsInfoColor);
        super.setText(str);
    }
}
