/*
 * Callback that passes a list position together with an item of type T.
 */
package com.dradator.ui.commons;

public interface OnSubButtonClickListener<T> {
    void onSubButtonClickListener(int position, T bean);
}
