/*
 * Adapts the generic grid to security-question beans: for a position, it reads the shown text and
 * the question id from the matching entry of the inherited datas list.
 */
package com.briteza.app.my.logon;

import android.content.Context;
import android.util.AttributeSet;

import com.dradator.ui.commons.JGridView;
import com.briteza.server.web.utils.bean.SecureQABean;

public class JSecureQAGridView extends JGridView<SecureQABean.DatasEntity> {
    public JSecureQAGridView( Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getText(int position) {
        return datas.get(position).getText();
    }

    @Override
    protected long getQuid(int position) {
        return datas.get(position).getQuid();
    }
}
