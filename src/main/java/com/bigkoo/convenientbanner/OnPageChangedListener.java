/*
 * Callback interface that receives a page position through its single method.
 */
package com.bigkoo.convenientbanner;

public interface OnPageChangedListener {
    public void OnPageChangedListener(int pos);
}
