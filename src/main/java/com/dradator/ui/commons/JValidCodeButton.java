/*
 * Shows a three-letter challenge in three TextViews and draws a fresh one on creation and on each
 * tap of the refresh view. valid checks typed input against the letters currently shown.
 */
package com.dradator.ui.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briteza.app.R;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * 输入验证码按钮
 */
public class JValidCodeButton extends LinearLayout {
    protected TextView left, mid, right;

    public JValidCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.btn_valid_code, this);
        left = (TextView) findViewById(R.id.tv_left);
        mid = (TextView) findViewById(R.id.tv_mid);
        right = (TextView) findViewById(R.id.tv_right);
        findViewById(R.id.btn_refresh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshRandomCode();
            }
        });
        refreshRandomCode();
    }

    public void refreshRandomCode() {
        // Each call gives one random letter character, upper-cased; digits are excluded.
        left.setText(RandomStringUtils.random(1, true, false).toUpperCase());
        mid.setText(RandomStringUtils.random(1, true, false).toUpperCase());
        right.setText(RandomStringUtils.random(1, true, false).toUpperCase());
    }

    public boolean valid(String code) {
        // Appending to a String literal joins the three CharSequence values into one String. The
        // match ignores case, e.g. shown A, B, C accepts "abc", and a null code returns false.
        return ("" + left.getText() + mid.getText() + right.getText()).equalsIgnoreCase(code);
    }
}
