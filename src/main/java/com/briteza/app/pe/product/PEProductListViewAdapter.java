/*
 * Draws product categories as group headers and products as child rows for the expandable list,
 * reading groups and children through the JExpandableListAdapter base. Headers use the full
 * category layout only when there is more than one group; otherwise they use a plain layout with
 * no text. Both view kinds reuse recycled views by keeping a bound holder in the view's tag.
 */
package com.briteza.app.pe.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dradator.ui.commons.JExpandableListAdapter;
import com.dradator.ui.commons.JTextView;
import com.dradator.utils.tools.JStar;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.PEProductBean;

public class PEProductListViewAdapter extends JExpandableListAdapter<PEProductBean.SubcatsEntity.ProdsEntity> {
	public PEProductListViewAdapter(LayoutInflater inflater) {
		super(inflater);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// With one group or none, the header becomes header_pe_product_null and gets no holder or
		// text, so a single category shows no name row.
		if (getGroupCount() > 1) {
			HeaderViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.header_pe_product, parent, false);
				holder = new HeaderViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (HeaderViewHolder) convertView.getTag();
			}


			ChildList<PEProductBean.SubcatsEntity.ProdsEntity> group = getGroup(groupPosition);
			// Header text comes from SubcatsEntity accessors, so only groups of that type are
			// filled in.
			if (group instanceof PEProductBean.SubcatsEntity) {
				PEProductBean.SubcatsEntity item = (PEProductBean.SubcatsEntity)group;
				holder.catName.setText(item.getCat_name());
				holder.catPriceRange.setText(item.getCat_price_range());
				holder.catInstr.setText(item.getCat_instr());
				// The arrow points up while the group is open and down while it is closed.
				holder.groupIndicator.setText(isExpanded ? "︽" : "︾");
			}
		} else {
			if(convertView == null) {
				convertView = inflater.inflate(R.layout.header_pe_product_null, parent, false);
			}
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_pe_product, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		PEProductBean.SubcatsEntity.ProdsEntity item = getChild(groupPosition, childPosition);

		holder.prodName.setText(item.getProd_name());
		holder.agencyPrice.setText(item.getAgency_price());
		holder.yfPrice.setText(item.getYf_price());
		holder.count.setText(String.valueOf(item.getCount()));
		holder.score.setText(JStar.parser(item.getScore()));

		String szProdInstr =  item.getProd_instr();
		// A null or empty description sets the view to GONE so it takes no space; this also resets
		// recycled rows that earlier showed a description.
		if (szProdInstr != null && szProdInstr.length() > 0) {
			holder.prodInstr.setVisibility(View.VISIBLE);
			holder.prodInstr.setText(szProdInstr);
		} else {
			holder.prodInstr.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class HeaderViewHolder {

		@Bind(R.id.cat_name)
		TextView catName;
		@Bind(R.id.cat_price_range)
		TextView catPriceRange;
		@Bind(R.id.group_indicator)
		TextView groupIndicator;
		@Bind(R.id.cat_instr)
		TextView catInstr;

		HeaderViewHolder(View view) {
			// Fills the four header fields through the binder, which requires each id to be
			// present in the view.
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolder {
		@Bind(R.id.prod_name)
		TextView prodName;
		@Bind(R.id.prod_instr)
		TextView prodInstr;
		@Bind(R.id.agency_price)
		JTextView agencyPrice;
		@Bind(R.id.yf_price)
		TextView yfPrice;
		@Bind(R.id.count)
		TextView count;
		@Bind(R.id.score)
		TextView score;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);

		}
	}
}
