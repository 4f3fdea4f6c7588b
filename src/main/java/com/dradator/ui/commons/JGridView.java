/*
 * Abstract grid of sixteen JTabSpec tabs in a fixed inflated layout, acting as one single-choice
 * group. The constructor registers this view as the checked-change listener of every tab. setupQA
 * then stores the data and callback and labels the tabs through the subclass's getText. Checking
 * one tab unchecks the others, and the current* methods map the checked tab back to a position and
 * to the subclass's values.
 */
package com.dradator.ui.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.briteza.app.R;

import java.util.Arrays;
import java.util.List;

public abstract class JGridView<T> extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    protected List<Integer> radioIds;
    protected List<T> datas;
    private OnCheckedBackCall callBack;


    public JGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.frame_grid_c2_r8, this);
        radioIds = Arrays.asList(
                R.id.qa_1, R.id.qa_2, R.id.qa_3, R.id.qa_4,
                R.id.qa_5, R.id.qa_6, R.id.qa_7, R.id.qa_8,
                R.id.qa_9, R.id.qa_10, R.id.qa_11, R.id.qa_12,
                R.id.qa_13, R.id.qa_14, R.id.qa_15, R.id.qa_16);
        for (Integer radioId : radioIds) {
            JTabSpec tabSpec = (JTabSpec) findViewById(radioId);
            tabSpec.setOnCheckedChangeListener(this);
        }
    }

    public void setupQA(List<T>  datas, OnCheckedBackCall callBack) {
        this.callBack = callBack;
        this.datas = datas;

        // Labels are written only when there is exactly one item per tab, that is sixteen. Any
        // other count stores the data but leaves every label unchanged.
        if (datas.size() == radioIds.size()) {
            for (int i = 0; i < radioIds.size(); i++) {
                JTabSpec tabSpec = (JTabSpec) findViewById(radioIds.get(i));
                if (tabSpec != null) {
                    tabSpec.setText(getText(i));
                }
            }
        }
    }

    /**
     * index is a position in radioIds, from 0 to 15; any other value makes List.get throw.
     */
    public void setCheck(int index) {
        JTabSpec tabSpec = (JTabSpec) findViewById(radioIds.get(index));
        if (tabSpec != null) {
            tabSpec.setChecked(true);
        }
    }

    public String currentText() {
        return getText(currentCheckedPosition());
    }

    public long currentQuid() {
        return getQuid(currentCheckedPosition());
    }

    public int currentCheckedPosition() {
        for (int i = 0; i < radioIds.size(); i++) {
            JTabSpec tabSpec = (JTabSpec) findViewById(radioIds.get(i));
            if (tabSpec.isChecked()) {
                return i;
            }
        }
        // With no tab checked, this falls back to position 0, so currentText and currentQuid then
        // report the first item.
        return 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        callBack.itemChecked("");
        // Unchecking another tab re-enters this method with isChecked false, which runs the
        // callback again but skips the loop, so at most one tab stays checked.
        if (isChecked) {
            for (Integer radioId : radioIds) {
                JTabSpec tabSpec = (JTabSpec) findViewById(radioId);
                if (compoundButton.getId() != radioId && tabSpec != null && tabSpec.isChecked()) {
                    tabSpec.setChecked(false);
                }
            }
        }

    }

    protected abstract long getQuid(int position);

    protected abstract String getText(int position);

    public interface OnCheckedBackCall {
        void itemChecked(String text);
    }
}
