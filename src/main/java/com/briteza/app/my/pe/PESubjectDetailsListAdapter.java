/*
 * Turns each product item into a list row from the item_pe_subject layout, showing the item's name
 * text and its description. A recycled row carries its ViewHolder in the tag, so findViewById runs
 * only when a row is first inflated.
 */
package com.briteza.app.my.pe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradator.ui.commons.JListAdapter;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.PESubDetailsBean;

/**
 * Items of a check-up product: each row shows the item's name and what it checks.
 */
public class PESubjectDetailsListAdapter extends JListAdapter<PESubDetailsBean.ProdItemsEntity> {

    public PESubjectDetailsListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // The list passes null when it has no row to reuse. A new row is then inflated without
        // attaching it to parent, because the list attaches it itself.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_pe_subject, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        PESubDetailsBean.ProdItemsEntity item = getItem(position);

        holder.itemText.setText(item.getItem_text());
        holder.itemInstr.setText(item.getItem_instr());

        return convertView;
    }

    static class ViewHolder {
        final TextView itemText;
        final TextView itemInstr;

        ViewHolder(View view){
            itemText = (TextView) view.findViewById(R.id.item_text);
            itemInstr = (TextView) view.findViewById(R.id.item_instr);
        }
    }
}
