/*
 * RadioGroup that turns child view ids into list positions through a map built by initMapIds, and
 * checks children by index.
 */
package com.dradator.ui.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.List;

public class JRadioGroup extends RadioGroup {

    private HashMap<Integer, Integer> mapPosition;

    public JRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JRadioGroup(Context context) {
        super(context);
    }

    public int getPosition(int checkedId) {
        // checkedId must be one of the ids given to initMapIds; otherwise the null lookup fails
        // when it is unboxed to int.
        return mapPosition.get(checkedId);
    }

    public int getCheckedPosition() {
        // -1 while no button is checked, as getCheckedRadioButtonId gives.
        return getCheckedRadioButtonId() == -1 ? -1 : mapPosition.get(getCheckedRadioButtonId());
    }

    /**
     * index counts child views, not entries in the id map, and the child there must be a JTabSpec
     * for the cast to succeed.
     */
    public void setChecked(int index) {
        JTabSpec tabSpec = (JTabSpec) getChildAt(index);
        if (tabSpec != null) {
            tabSpec.setChecked(true);
        }
    }

    public void initMapIds(List<Integer> ids) {
        // Each id maps to its list index, e.g. [a, b, c] gives a→0, b→1, c→2; a repeated id keeps
        // its last index.
        mapPosition = new HashMap<>();
        for (int i = 0; i < ids.size(); i++) {
            mapPosition.put(ids.get(i), i);
        }
    }

}
