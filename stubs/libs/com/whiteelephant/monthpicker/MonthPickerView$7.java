// Stand-in for the month/year picker library (see MonthPickerView): the quarter listener that the
// tree's QuarterPickerView expects under this name, holding its picker view in this$0.
package com.whiteelephant.monthpicker;

final class MonthPickerView$7 implements QuarterPickerView.OnQuarterSelectedListener {
    final MonthPickerView this$0;

    MonthPickerView$7(MonthPickerView view) {
        this$0 = view;
    }
}
