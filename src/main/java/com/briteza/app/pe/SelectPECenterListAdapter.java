/*
 * Fills a list of PE centers where one row at a time is selected. getView fills each row's name,
 * address and radio state from the stored checked position. It also records which radio button
 * currently shows each position. setChecked uses that record to flip the two affected buttons in
 * place. setCheckedWithCenterId only moves the stored position, so the rows pick it up the next
 * time they are bound.
 */
package com.briteza.app.pe;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dradator.ui.commons.JListAdapter;
import com.dradator.ui.commons.OnSubButtonClickListener;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.PECentersBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPECenterListAdapter extends JListAdapter<PECentersBean.CentersEntity> {
    SelectPECenterListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    private OnSubButtonClickListener<String> listener = null;
    /**
     * Index into list of the selected row; it defaults to the first row.
     */
    private  int mCheckedPos = 0;
    /**
     * Maps each position to the radio button now showing it, so setChecked can reach rows that are
     * on screen without rebinding them.
     */
    private  Map<Integer, RadioButton> buttons = new HashMap<>();
    @Override
    public void setup(List<PECentersBean.CentersEntity> list) {
        super.setup(list);
        // Keeps the selection if it still fits the new list, otherwise falls back to row 0; with
        // checked position 5 and a new list of 3 items it becomes 0.
        mCheckedPos = list.size() > mCheckedPos ? mCheckedPos : 0;
    }

    public void setOnSubButtonClickListener(OnSubButtonClickListener<String> listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_pe_center, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PECentersBean.CentersEntity value = getItem(position);


        holder.centerText.setText(value.getCenter_text());
        holder.centerAddr.setText(value.getCenter_addr());
        holder.btnRadio.setChecked(position == mCheckedPos);
        // Drops any old button for this position, then any other position still mapped to this
        // reused button. Each button then maps to at most one position: a view moved from position
        // 2 to position 12 loses its entry for 2 and gains one for 12.
        buttons.remove(position);
        buttons.values().remove(holder.btnRadio); // a recycled row no longer shows its old position
        buttons.put(position, holder.btnRadio);


        return convertView;
    }

    public int currentChecked() {
        return mCheckedPos;
    }

    public PECentersBean.CentersEntity currentSelected() {
        return list.get(mCheckedPos);
    }

    /**
     * Scans the whole list, so if several centers share the id the last match wins. With no match
     * the selection stays as it was.
     */
    public void setCheckedWithCenterId(long center_id) {
        int pos = 0;

        for (PECentersBean.CentersEntity value : list) {
            if (center_id == value.getCenter_id())
                mCheckedPos = pos;
            pos++;
        }
    }

    /**
     * Flips the visible buttons for the new and the old position directly. A position with no
     * button is off screen and is only logged, and mCheckedPos is still updated so getView checks
     * it later.
     */
    public void setChecked(int position) {
        if (mCheckedPos != position) {
            RadioButton button = buttons.get(position);
            if (button != null)
                button.setChecked(true);
            else
                Log.e("FIL_MESSAGE", "radio button checked release. " + position);
            button = buttons.get(mCheckedPos);
            if (button != null)
                button.setChecked(false);
            else
                Log.e("FIL_MESSAGE", "radio button unchecked release. " + mCheckedPos);
        }
        mCheckedPos = position;
    }

    static class ViewHolder {

        @Bind(R.id.btn_radio)
        RadioButton btnRadio;
        @Bind(R.id.center_text)
        TextView centerText;
        @Bind(R.id.center_addr)
        TextView centerAddr;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
