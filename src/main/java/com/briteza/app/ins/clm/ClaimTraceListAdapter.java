/*
 * Turns each claim event into a list row built from the item_claim_trace layout, with one text
 * view for the event's description and another for its time. Rows that the list hands back for
 * reuse keep a ViewHolder in their tag, so only newly inflated rows pay for the view lookups.
 */
package com.briteza.app.ins.clm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradator.ui.commons.JListAdapter;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.ClaimTraceBean;

/**
 * Rows of a claim's events: the date and what happened, in the order the server sent them.
 */
public class ClaimTraceListAdapter extends JListAdapter<ClaimTraceBean.ClaimEventsEntity> {

    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    ClaimTraceListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // Inflating against parent without attaching gives the row the list's layout params,
            // and the list adds the row itself.
            convertView = inflater.inflate(R.layout.item_claim_trace, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ClaimTraceBean.ClaimEventsEntity item = getItem(position);

        holder.eventInstr.setText(item.getEvent_instr());
        holder.eventTime.setText(item.getEvent_time());

        return convertView;
    }

    static class ViewHolder {
        TextView eventInstr;
        TextView eventTime;

        ViewHolder(View view) {
            eventInstr = (TextView) view.findViewById(R.id.event_instr);
            eventTime = (TextView) view.findViewById(R.id.event_time);
        }
    }
}
