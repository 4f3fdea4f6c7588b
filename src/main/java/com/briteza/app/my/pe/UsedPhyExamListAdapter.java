/*
 * Adapts the list of used exam entries into rows showing card number, used date and one of two
 * result views. Rows are recycled through a ViewHolder stored as the view's tag. Result-button
 * clicks are passed, together with the row's card number, to the listener set by
 * setOnSubButtonClickListener.
 */
package com.briteza.app.my.pe;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradator.ui.commons.JListAdapter;
import com.dradator.ui.commons.OnSubButtonClickListener;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.MyPhyExamBean;

import mehdi.sakout.fancybuttons.FancyButton;

public class UsedPhyExamListAdapter extends JListAdapter<MyPhyExamBean.UsedEntity> {

    /**
     * The inner class reaches the adapter's listener field, so each holder belongs to the adapter
     * that created it.
     */
    class ViewHolder {
        @Bind(R.id.card_no)
        TextView cardNo;
        @Bind(R.id.used_date)
        TextView usedDate;
        @Bind(R.id.result)
        FancyButton result;
        @Bind(R.id.result_others)
        TextView resultOthers;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.result)
        void onClickResult() {
            Log.d("FIL_MESSAGE", "View Holder . click result () " + this.cardNo.getText());
            if (UsedPhyExamListAdapter.this.listener != null) {
                UsedPhyExamListAdapter.this.listener.onSubButtonClickListener(R.id.result, this.cardNo.getText().toString());
            }
        }
    }

    /**
     * Null until a listener is set; clicks made before that are logged and then dropped.
     */
    private OnSubButtonClickListener<String> listener = null;

    UsedPhyExamListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    public void setOnSubButtonClickListener(OnSubButtonClickListener<String> listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound only when there is no recycled view; otherwise the
        // holder is taken from the tag set when that view was first created.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_used_phy_exam, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyPhyExamBean.UsedEntity entry = getItem(position);

        holder.cardNo.setText(entry.getCard_no());
        holder.usedDate.setText(entry.getUsed_date());

        // getSelf picks the result view: 1 shows the result button and 0 shows the resultOthers
        // text. Any other value hides both, and INVISIBLE keeps their space in the layout.
        int result = entry.getSelf();
        holder.result.setVisibility(result == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.resultOthers.setVisibility((result == 0) ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }
}
