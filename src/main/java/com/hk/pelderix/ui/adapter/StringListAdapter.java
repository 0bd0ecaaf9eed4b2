/*
 * Shows a list of strings as text rows, each with a check icon that is visible in editable mode.
 * selections holds one SelectionState per item and is rebuilt in getView whenever its size differs
 * from the item list: all checked if selectAll is set, otherwise all unchecked. EditTextWatcher
 * writes typed text back into items, SelectClickListener toggles selections, and joinItems drops
 * checked rows and joins the rest with commas.
 */
package com.hk.pelderix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.hk.pelderix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StringListAdapter extends BaseListAdapter<String> {
	boolean editable = false;
	boolean selectAll = false;
	Context context;
	/**
	 * Parallel to items by index; setEditable and setSelectAll empty it so the next getView
	 * rebuilds it.
	 */
	ArrayList<SelectionState> selections = new ArrayList<>();

	public StringListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns a new list without null or empty entries, or null when the input is null or empty.
	 */
	private static List removeEmptyStrings(final List<String> eans) {
		List<String> data = new ArrayList<>();
		if (eans != null && eans.size() > 0) {
			for (int i = 0; i < eans.size(); i++) {
				String ean = eans.get(i);
				if (!TextUtils.isEmpty(ean)) {
					data.add(ean);
				}
			}
		} else {
			data = null;
		}
		return data;

	}

	public final void setEditable(boolean editable) {
		this.editable = editable;
		selections.clear();
		notifyDataSetChanged();
	}

	public final void resetSelections(final List eans) {
		selections.clear();
		for (int i = 0; i < eans.size(); i++) {
			SelectionState state = new SelectionState();
			eans.get(i).toString();
			state.state = 0;
			selections.add(state);
		}
	}

	public final void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
		selections.clear();
		notifyDataSetChanged();
	}

	public final List<String> getFilteredItems() {
		int selectedCount = getSelectedCount();
		// Filtering happens only when at least one row is checked; items is then replaced by the
		// filtered copy, which later getView calls see.
		if (selectedCount > 0) {
			items = removeEmptyStrings(items);
		}
		return items;
	}


	public final int getSelectedCount() {
		int count = 0;
		for (int i = 0; i < selections.size(); i++) {
			SelectionState selectionState = selections.get(i);
			if (selectionState.state == 1) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Expects selections to cover every item, since it reads one state per item by index.
	 */
	public final StringBuilder joinItems() {
		int selectedCount = getSelectedCount();
		if (selectedCount > 0) {
			List<String> copies = new ArrayList<String>();
			copies.addAll(items);
			// Example: items a, empty, b, c with states 0, 0, 1, 0 keep a, empty and c; dropping
			// empty strings leaves a and c, joined as a,c.
			int i = 0;
			Iterator<String> iterator = copies.iterator();
			while (iterator.hasNext()) {
				iterator.next();
				SelectionState selectionState = selections.get(i);
				if (selectionState.state == 1) {
					iterator.remove();
				}
				i++;
			}

			items=copies;

		}
		List data=removeEmptyStrings(items);
		// Stays null when no non-empty string remains.
		StringBuilder items = null;
		if (data != null && data.size() > 0) {
			items = new StringBuilder();
			for (int i = 0; i < data.size(); i++) {
				items.append(data.get(i));
				if (i < data.size() - 1) {
					items.append(",");
				}
			}
		}
		return items;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		EditViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent
					.getContext());
			view = inflater.inflate(R.layout.item_service_area, parent, false);
			holder = new EditViewHolder();
			holder.editText = (EditText) view.findViewById(R.id.code);
			holder.checkIcon = (ImageView) view.findViewById(R.id.check);

			// The tag is set before setText because the watcher fires on setText and writes to the
			// tagged index; a recycled row would otherwise write into the item it showed before.
			holder.editText.setTag(position);
			holder.editText.addTextChangedListener(new EditTextWatcher
					(this, holder));

			view.setTag(holder);
		} else {
			holder = (EditViewHolder) view.getTag();
			holder.editText.setTag(position);
		}
		// 重新加载数据
		final String code = getItem(position);
		if (!TextUtils.isEmpty(code)) {
			holder.editText.setText(code);
			holder.editText.setTextColor(Color.parseColor("#333333"));
		} else {
			holder.editText.setText("");
		}

		// 判断是否显示可编辑状态
		if (editable) {
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.editText.clearFocus();
			holder.editText.setFocusable(false);
			holder.editText.setGravity(Gravity.CENTER_VERTICAL | Gravity
					.LEFT);
			holder.editText.setBackgroundColor(Color.WHITE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}

		// The field is unfocusable after every bind; EditTouchListener makes it focusable again on
		// touch when not in editable mode.
		holder.editText.clearFocus();
		holder.editText.setFocusable(false);
		holder.editText.setOnTouchListener(new
				EditTouchListener(this,holder));
		// 判断是否全选
		if (selections.size() != items.size()) {
			if (selectAll) {
				selections.clear();
				for (int i = 0; i < items.size(); i++) {
					SelectionState state = new SelectionState();
					items.get(i).toString();
					state.state = 1;
					selections.add(state);
				}
			} else {
				// 重置
				resetSelections(items);
			}
		}
		holder.checkIcon.setImageResource(selections.get(position).state == 1
				? R.drawable.check_icon_checked : R.drawable.check_icon_unchecked);

		holder.checkIcon.setOnClickListener(new SelectClickListener(this,position,holder));

		return view;
	}

}
