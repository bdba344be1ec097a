/*
 * When run, scrolls a QuarterPickerView so that the row holding a given quarter sits centred
 * vertically in the picker.
 */
package com.whiteelephant.monthpicker;

public final class QuarterScrollRunnable implements Runnable {
    public final QuarterPickerView picker;
    public final int quarter;

    @Override // java.lang.Runnable
    public void run() {
        QuarterPickerView.QuarterAdapter quarterAdapter = this.picker._adapter;
        // The row index is the quarter minus __minQuarter; a quarter below the range gives a
        // negative index and no scroll.
        int i = this.quarter - quarterAdapter.__minQuarter;
        if (i >= 0) {
            // The offset puts the row's middle at the view's middle: with _viewSize 250 and
            // _childSize 50, the row's top lands 100 pixels down.
            this.picker.setSelectionFromTop(i, (this.picker._viewSize / 2) - (this.picker._childSize / 2));
        }
    }

    public QuarterScrollRunnable(QuarterPickerView quarterPickerView, int i) {
        this.picker = quarterPickerView;
        this.quarter = i;
    }
}
