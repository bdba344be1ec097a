/*
 * Shows quarter numbers as a scrolling list of text rows and reports a tap back to a month picker.
 * QuarterAdapter maps each row position to a quarter by adding __minQuarter, styles the row equal
 * to __activatedQuarter as selected, and labels rows with QuarterFormatter.formatShort. A click
 * updates __activatedQuarter, redraws the list, then writes the quarter into the listener's
 * MonthPickerView and swaps its quarter and year views. Colors come from the shared _colors map,
 * and sizes come from dimension resources read in the constructor.
 */
package com.whiteelephant.monthpicker;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brirolor.diadoc2.R;

import java.util.HashMap;

class QuarterPickerView extends ListView {
    /**
     * Assigned at the end of the constructor; the click listener reads it only when a click
     * happens, after construction has finished.
     */
    public final QuarterAdapter _adapter;
    /**
     * Height of one row in pixels; together with _viewSize it gives the offset that centres a row
     * when scrolling.
     */
    public final int _childSize;
    /**
     * Color map looked up by the keys "monthBgSelectedColor" and "monthFontColorNormal". It must
     * be non-null before any row is drawn, and a missing key leaves that row's current text color
     * in place.
     */
    public HashMap<String, Integer> _colors;
    /**
     * Optional: when null, a click only moves the highlighted row. When set, it must be a
     * MonthPickerView$7, because the click handler casts to that type.
     */
    public OnQuarterSelectedListener _onQuarterSelectedListener;
    /**
     * Height in pixels of the picker area, read from the view animator height dimension.
     */
    public final int _viewSize;

    public final class QuarterAdapter extends BaseAdapter {
        /**
         * Quarter drawn in the selected style; each row compares it with __minQuarter + position.
         */
        public int __activatedQuarter;
        /**
         * Row count returned by getCount; isEmpty reports false whatever this holds.
         */
        public int __count;
        public final LayoutInflater __inflater;
        public int __maxQuarter;
        /**
         * First quarter shown: row position p shows quarter __minQuarter + p.
         */
        public int __minQuarter;
        public final int ITEM_LAYOUT = R.layout.year_label_text_view;

        @Override // android.widget.Adapter
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override // android.widget.Adapter
        public boolean isEmpty() {
            return false;
        }

        @Override // android.widget.Adapter
        public boolean isEnabled(int position) {
            return true;
        }

        public QuarterAdapter(Context context) {
            this.__inflater = LayoutInflater.from(context);
        }

        @Override // android.widget.BaseAdapter
        public int getViewTypeCount() {
            return 1;
        }

        @Override // android.widget.Adapter
        public int getCount() {
            return this.__count;
        }

        /**
         * Example: with __minQuarter 1, position 2 gives Integer 3, which the row draws as "III".
         */
        @Override // android.widget.Adapter
        public Object getItem(int position) {
            return Integer.valueOf(this.__minQuarter + position);
        }

        /**
         * Ids equal the quarter number itself, which is why hasStableIds can return true.
         */
        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return this.__minQuarter + position;
        }

        @Override // android.widget.BaseAdapter
        public int getItemViewType(int position) {
            return 0;
        }

        @Override // android.widget.BaseAdapter
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Reuses the recycled view when one is passed; otherwise it inflates ITEM_LAYOUT without
         * attaching it, since the list attaches rows itself.
         */
        @Override // android.widget.Adapter
        public View getView(int position, View view, ViewGroup viewGroup) {
            TextView textView;
            boolean isActivated;
            boolean isNewView;
            if (view == null) {
                isNewView = true;
            } else {
                isNewView = false;
            }
            if (isNewView) {
                textView = (TextView) this.__inflater.inflate(this.ITEM_LAYOUT, viewGroup, false);
            } else {
                textView = (TextView) view;
            }
            int quarter = this.__minQuarter + position;
            if (this.__activatedQuarter == quarter) {
                isActivated = true;
            } else {
                isActivated = false;
            }
            // The selected quarter is drawn at 25sp in the selected color and every other row at
            // 20sp in the normal color. The tag records which of the two styles was applied.
            if (isNewView || textView.getTag() != null || textView.getTag().equals(Boolean.valueOf(isActivated))) {
                if (isActivated) {
                    if (QuarterPickerView.this._colors.containsKey("monthBgSelectedColor")) {
                        textView.setTextColor(QuarterPickerView.this._colors.get("monthBgSelectedColor").intValue());
                    }
                    textView.setTextSize(25.0f);
                } else {
                    if (QuarterPickerView.this._colors.containsKey("monthFontColorNormal")) {
                        textView.setTextColor(QuarterPickerView.this._colors.get("monthFontColorNormal").intValue());
                    }
                    textView.setTextSize(20.0f);
                }
                textView.setTag(Boolean.valueOf(isActivated));
            }
            // The label is set on every call, because a recycled view may still show another
            // quarter's numeral.
            textView.setText(QuarterFormatter.formatShort(quarter));
            return textView;
        }
    }

    public QuarterPickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The list fills its parent's width and wraps its content's height.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Resources resources = context.getResources();
        this._viewSize = resources.getDimensionPixelOffset(R.dimen.datepicker_view_animator_height);
        this._childSize = resources.getDimensionPixelOffset(R.dimen.datepicker_year_label_height);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is turned into a quarter with the same offset the adapter uses, and
                // the list is redrawn only when the selection actually changes.
                QuarterAdapter quarterAdapter = QuarterPickerView.this._adapter;
                int quarter = quarterAdapter.__minQuarter + position;
                if (quarterAdapter.__activatedQuarter != quarter) {
                    quarterAdapter.__activatedQuarter = quarter;
                    quarterAdapter.notifyDataSetChanged();
                }
                if (QuarterPickerView.this._onQuarterSelectedListener != null) {
                    // The listener is treated as the month picker's own callback. The quarter is
                    // stored in _selectedQuarter and the header shows format(quarter), for example
                    // "II кв" for 2. The quarter list is then hidden and the year view shown, and
                    // the header colors move the highlight from the quarter label to the year
                    // label.
                    MonthPickerView$7 monthPickerView$7 = (MonthPickerView$7) QuarterPickerView.this._onQuarterSelectedListener;
                    MonthPickerView monthPickerView = monthPickerView$7.this$0;
                    monthPickerView._selectedQuarter = quarter;
                    monthPickerView._quarter.setText(QuarterFormatter.format(quarter));
                    monthPickerView$7.this$0._quarterView.setVisibility(View.GONE);
                    monthPickerView$7.this$0._yearView.setVisibility(View.VISIBLE);
                    MonthPickerView monthPickerView2 = monthPickerView$7.this$0;
                    monthPickerView2._quarter.setTextColor(monthPickerView2._headerFontColorNormal);
                    MonthPickerView monthPickerView3 = monthPickerView$7.this$0;
                    monthPickerView3._year.setTextColor(monthPickerView3._headerFontColorSelected);
                }
            }
        });
        // Created after the click listener is registered; this order is harmless because the
        // listener reads the adapter only when a click arrives.
        this._adapter = new QuarterAdapter(getContext());
        setAdapter(this._adapter);
        // A transparent selector removes the default pressed highlight, so only the adapter's text
        // styling marks the chosen quarter.
        super.setSelector(android.R.color.transparent);
    }

    /**
     * Declares no methods; the click handler reaches the month picker through its cast rather than
     * through a callback here.
     */
    public interface OnQuarterSelectedListener {
    }
}
