package com.dradator.ui.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.List;

public class JTabGroup extends RadioGroup {

    private HashMap<Integer, Integer> mapPosition;

    public JTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JTabGroup(Context context) {
        super(context);
    }


    /**
     * Requires initMapIds first; an unknown id fails when the null result is unboxed.
     */
    public int getPosition(int nCheckedId) {
        return mapPosition.get(nCheckedId);
    }

    /**
     * Takes a child index, not a view id; the child must be a JTabSpec.
     */
    public void setChecked(int nCheckedId) {
        JTabSpec tabSpec = (JTabSpec) getChildAt(nCheckedId);
        if (tabSpec != null) {
            tabSpec.setChecked(true);
        }
    }

    /**
     * Each id's position is its index in the given list.
     */
    public void initMapIds(List<Integer> arrayIds) {
        mapPosition = new HashMap<>();
        for (int i = 0; i < arrayIds.size(); i++) {
            mapPosition.put(arrayIds.get(i), i);
        }
    }
}
