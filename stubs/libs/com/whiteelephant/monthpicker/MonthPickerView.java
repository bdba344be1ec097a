// Stand-in for the month-picker view of the month/year picker library (MonthAndYearPicker) in the
// forked form this app's quarter extension needs; no registry serves it. A header with the chosen
// month or quarter and year, over a list to choose from: months, quarters (the tree's
// QuarterPickerView) or years. The fields are public because QuarterPickerView writes them.
package com.whiteelephant.monthpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MonthPickerView extends LinearLayout {
    private static final String[] MONTHS = {
            "янв", "фев", "мар", "апр", "май", "июн", "июл", "авг", "сен", "окт", "ноя", "дек"
    };

    public int _selectedMonth;
    public int _selectedQuarter;
    public int _selectedYear;
    public int _headerFontColorNormal = Color.rgb(0x90, 0xA4, 0xAE);
    public int _headerFontColorSelected = Color.WHITE;
    public final TextView _month;
    public final TextView _quarter;
    public final TextView _year;
    public final GridView _monthView;
    public final QuarterPickerView _quarterView;
    public final ListView _yearView;

    public MonthPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        header.setPadding(32, 24, 32, 24);
        _month = headerText(context, header);
        _quarter = headerText(context, header);
        _year = headerText(context, header);
        addView(header);
        _monthView = new GridView(context);
        _monthView.setNumColumns(3);
        _quarterView = new QuarterPickerView(context, null);
        _yearView = new ListView(context);
        addView(_monthView);
        addView(_quarterView);
        addView(_yearView);
    }

    private static TextView headerText(Context context, LinearLayout header) {
        TextView text = new TextView(context);
        text.setTextSize(22f);
        text.setPadding(0, 0, 24, 0);
        header.addView(text);
        return text;
    }

    void init(int year, int month, int quarter, int minYear, int maxYear, boolean showMonths, boolean showQuarters) {
        _selectedYear = year;
        _selectedMonth = month;
        _selectedQuarter = quarter;
        _month.setText(MONTHS[month]);
        _quarter.setText(QuarterFormatter.format(quarter));
        _year.setText(String.valueOf(year));
        _month.setVisibility(showMonths ? VISIBLE : GONE);
        _quarter.setVisibility(showQuarters ? VISIBLE : GONE);

        _monthView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, MONTHS));
        _monthView.setOnItemClickListener((parent, view, position, id) -> {
            _selectedMonth = position;
            _month.setText(MONTHS[position]);
        });

        QuarterPickerView.QuarterAdapter quarters = _quarterView._adapter;
        quarters.__minQuarter = 1;
        quarters.__maxQuarter = 4;
        quarters.__count = 4;
        quarters.__activatedQuarter = quarter;
        quarters.notifyDataSetChanged();
        _quarterView._colors = new HashMap<>();
        _quarterView._onQuarterSelectedListener = new MonthPickerView$7(this);
        _quarterView.post(new QuarterScrollRunnable(_quarterView, quarter));

        List<Integer> years = new ArrayList<>();
        for (int y = minYear; y <= maxYear; y++) {
            years.add(y);
        }
        _yearView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, years));
        _yearView.setSelection(Math.max(0, years.indexOf(year)));
        _yearView.setOnItemClickListener((parent, view, position, id) -> {
            _selectedYear = years.get(position);
            _year.setText(String.valueOf(_selectedYear));
        });

        // Months and quarters are chosen first; the year header switches to the year list.
        _monthView.setVisibility(showMonths ? VISIBLE : GONE);
        _quarterView.setVisibility(showQuarters ? VISIBLE : GONE);
        _yearView.setVisibility(showMonths || showQuarters ? GONE : VISIBLE);
        _year.setOnClickListener(v -> show(_yearView));
        _month.setOnClickListener(v -> show(_monthView));
        _quarter.setOnClickListener(v -> show(_quarterView));
        _quarter.setTextColor(showQuarters ? _headerFontColorSelected : _headerFontColorNormal);
        _month.setTextColor(_headerFontColorSelected);
        _year.setTextColor(showMonths || showQuarters ? _headerFontColorNormal : _headerFontColorSelected);
    }

    private void show(View list) {
        _monthView.setVisibility(list == _monthView ? VISIBLE : GONE);
        _quarterView.setVisibility(list == _quarterView ? VISIBLE : GONE);
        _yearView.setVisibility(list == _yearView ? VISIBLE : GONE);
    }
}
