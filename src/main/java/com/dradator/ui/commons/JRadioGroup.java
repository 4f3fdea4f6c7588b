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

    /**
     * initMapIds must run first; an id missing from the map returns null and fails when unboxed to
     * int.
     */
    public int getPosition(int nCheckedId) {
        return mapPosition.get(nCheckedId);
    }

    public int getCheckedPosition() {
        // -1 while no button is checked, as getCheckedRadioButtonId gives.
        return getCheckedRadioButtonId() == -1 ? -1 : mapPosition.get(getCheckedRadioButtonId());
    }

    /**
     * The argument is used as a child index, not a view id; that child must be a JTabSpec.
     */
    public void setChecked(int nCheckedId) {
        JTabSpec tabSpec = (JTabSpec) getChildAt(nCheckedId);
        if (tabSpec != null) {
            tabSpec.setChecked(true);
        }
    }

    /**
     * Maps each view id to its list index; a duplicate id keeps the last index.
     */
    public void initMapIds(List<Integer> arrayIds) {
        mapPosition = new HashMap<>();
        for (int i = 0; i < arrayIds.size(); i++) {
            mapPosition.put(arrayIds.get(i), i);
        }
    }

}
