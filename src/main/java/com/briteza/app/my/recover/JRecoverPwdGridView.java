/*
 * Shows a grid of strings: each cell's text is the list entry at its position, and every position
 * reports the same id, zero.
 */
package com.briteza.app.my.recover;

import android.content.Context;
import android.util.AttributeSet;

import com.dradator.ui.commons.JGridView;

public class JRecoverPwdGridView extends JGridView<String> {
    public JRecoverPwdGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected String getText(int position) {
        return datas.get(position);
    }

    @Override
    protected long getQuid(int position) {
        return 0;
    }
}
