/*
 * The same id-to-position mapping and index-based checking as JRadioGroup, without the query for
 * the checked position.
 */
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


    public int getPosition(int checkedId) {
        // Valid only after initMapIds, and only for ids from its list; any other id fails when the
        // result is unboxed.
        return mapPosition.get(checkedId);
    }

    public void setChecked(int index) {
        JTabSpec tabSpec = (JTabSpec) getChildAt(index);
        if (tabSpec != null) {
            tabSpec.setChecked(true);
        }
    }

    /**
     * Rebuilds the map from scratch, so each id gets its index in the latest list, e.g. [x, y]
     * gives x→0, y→1.
     */
    public void initMapIds(List<Integer> ids) {
        mapPosition = new HashMap<>();
        for (int i = 0; i < ids.size(); i++) {
            mapPosition.put(ids.get(i), i);
        }
    }
}
