/*
 * Shows filter options in a RecyclerView and tracks which ones the user has picked. The adapter
 * and its row holders share two fields: selectData holds the picked options, and selectedIndex is
 * the highlighted row for options whose alone value is 1. setData and resetData clear both fields,
 * and setSelectData restores them from option values. Each row click updates them, rebinds every
 * row and then passes the clicked position to the listener.
 */
package com.lorrevex.marathonappforandroid.adapter.match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.matchFilter.OptionsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 赛事详情-过滤适配器
 */

public final class MatchDetailFilterAdapter extends BaseRecyclerViewAdapter<OptionsBean> {

	/**
	 * Picked options in click or restore order; rows whose alone value is 2 are highlighted by
	 * membership in this list.
	 */
	public final ArrayList<OptionsBean> selectData = (new ArrayList<>());

	/**
	 * Highlighted row for alone value 1; it is 0 after a reset and -1 when the last restored match
	 * has another alone value.
	 */
	public int selectedIndex;

	public final int layoutResId;

	@Nullable
	public OnFilterItemClickListener listener;

	public MatchDetailFilterAdapter(Context context, int layoutResId) {
		super(context);
		this.layoutResId = layoutResId;
	}

	public final int getMResId() {
		return layoutResId;
	}

	/**
	 * select data; falls back to the first option when nothing is selected
	 */
	public final ArrayList<OptionsBean> getSelectData() {
		if (selectData.isEmpty()) {
			ArrayList<OptionsBean> list = new ArrayList<>();
			// Requires at least one option in mData; the fallback is a new list, so changing it
			// leaves selectData empty.
			list.add(mData.get(0));
			return list;
		}
		return selectData;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = getLayoutInflater().inflate(layoutResId, parent, false);
		return new ItemHolder(view);
	}


	public final void resetData() {
		this.selectData.clear();
		this.selectedIndex = 0;
		this.notifyDataSetChanged();
	}

	/**
	 * set data
	 */
	@Override
	public void setData(List<OptionsBean> data) {
		// Cleared before the new options are stored, so no pick from the previous list carries
		// over.
		this.selectData.clear();
		this.selectedIndex = 0;
		super.setData(data);
	}

	public final void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * set select data
	 */
	public final void setSelectData(List<String> selectData) {
		// Adds each option whose value equals one of the given strings, skipping "all"; for
		// example, values ["a","c"] over options a, b, c add a and then c.
		Iterator selectDataIter = mData.iterator();
		while (selectDataIter.hasNext()) {
			OptionsBean data = (OptionsBean) selectDataIter.next();
			Iterator selectDataIter2 = selectData.iterator();
			while (selectDataIter2.hasNext()) {
				Object selectItem = selectDataIter2.next();
				if (Objects.equals(data.getValue(), selectItem) && !"all".equals(selectItem)) {
					this.selectData.add(data);
					// The last match wins. A single-choice match highlights its own row, and any other
					// match sets -1 so no row is highlighted by index.
					this.selectedIndex = data.getAlone() == 1 ? mData.indexOf(data) : -1;
				}
			}
		}
	}

	@Override
	public void bindView(OptionsBean data, int position, RecyclerView.ViewHolder holder) {
		if (holder instanceof ItemHolder) {
			ItemHolder itemHolder = (ItemHolder) holder;
			itemHolder.bind(data, position);
		}
	}

	public final class ItemHolder extends RecyclerView.ViewHolder {
		public final TextView nameView;

		public ItemHolder(View itemView) {
			super(itemView);
			View view = itemView.findViewById(R.id.tv_data);
			this.nameView = (TextView) view;
		}

		public final void bind(final OptionsBean data, final int position) {
			this.nameView.setText(data.getName());
			if (data.getAlone() == 1) {
				this.nameView.setSelected(selectedIndex == position);
			} else if (data.getAlone() == 2) {
				this.nameView.setSelected(selectData.contains(data));
			}

			this.nameView.setOnClickListener((new View.OnClickListener() {

				@Override
				public final void onClick(View view) {
					// A single-choice option replaces every pick; any other option is toggled in
					// or out of the list.
					if (data.getAlone() == 1) {
						selectData.clear();
						selectData.add(data);
					} else {
						if (selectData.contains(data)) {
							selectData.remove(data);
						} else {
							selectData.add(data);
						}

						// If a toggle leaves one pick and it is single-choice, that pick is
						// dropped too: with picks [A] where A has alone 1, tapping B adds it and
						// tapping B again clears everything.
						if (selectData.size() == 1) {
							OptionsBean first = selectData.get(0);
							if (first.getAlone() == 1) {
								selectData.clear();
							}
						}
					}

					// With no picks the highlight returns to row 0, so that row shows as selected
					// if its alone value is 1.
					selectedIndex = !selectData.isEmpty() ? position : 0;
					notifyDataSetChanged();

					if (listener != null) {
						listener.onItemClick(position);
						return;
					}


				}
			}));
		}
	}


	public interface OnFilterItemClickListener {
		void onItemClick(int position);
	}

}
