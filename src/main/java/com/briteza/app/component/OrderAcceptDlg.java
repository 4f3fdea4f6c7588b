/*
 * A bare Dialog subclass whose constructor only passes the context to Dialog.
 */
package com.briteza.app.component;

import android.app.Dialog;
import android.content.Context;

public class OrderAcceptDlg extends Dialog {
    public OrderAcceptDlg(Context context) {
        super(context);
    }
}
