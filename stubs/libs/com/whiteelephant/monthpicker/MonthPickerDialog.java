// Stand-in for the month-picker dialog of the month/year picker library (MonthAndYearPicker) in
// the forked form this app's quarter extension needs (quarters beside months and years); no
// registry serves it. Called members only: the builder with its year range and modes, and show().
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;

public class MonthPickerDialog {

    /** month is 0-based, quarter 1..4. */
    public interface OnDateSetListener {
        void onDateSet(int month, int quarter, int year);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private final int year;
        private final int month;
        private final int quarter;
        private int minYear = 1900;
        private int maxYear = 2100;
        private boolean showMonths;
        private boolean showQuarters;
        private boolean showYears;

        public Builder(Context context, OnDateSetListener listener, int year, int month, int quarter) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
            this.quarter = quarter;
        }

        public Builder setYearRange(int minYear, int maxYear) {
            this.minYear = minYear;
            this.maxYear = maxYear;
            return this;
        }

        public boolean getShowMonths() {
            return showMonths;
        }

        public void setShowMonths(boolean showMonths) {
            this.showMonths = showMonths;
        }

        public boolean getShowQuarters() {
            return showQuarters;
        }

        public void setShowQuarters(boolean showQuarters) {
            this.showQuarters = showQuarters;
        }

        public boolean getShowYears() {
            return showYears;
        }

        public void setShowYears(boolean showYears) {
            this.showYears = showYears;
        }

        public MonthPickerDialog build() {
            MonthPickerView view = new MonthPickerView(context);
            view.init(year, month, quarter, minYear, maxYear, showMonths, showQuarters);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok, (d, which) ->
                            listener.onDateSet(view._selectedMonth, view._selectedQuarter, view._selectedYear))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(dialog);
        }
    }
}
