package com.henry.calendarview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.Date;

/**
 * Stand-in for the DayPickerView of the henry calendarview library, written from the app's
 * callers: a vertical list of months (see SimpleMonthAdapter) in which the user taps a start day
 * and then an end day.
 */
public class DayPickerView extends RecyclerView {

    private SimpleMonthAdapter adapter;

    /** What the picker shows and the limits of a range. */
    public static class DataModel {
        /** first month shown; monthStart is 0-based like Calendar.MONTH */
        public int yearStart, monthStart;
        public int monthCount;
        /** fewest and most days a range may hold, both ends counted; mostDaysNum 0 means no limit */
        public int leastDaysNum, mostDaysNum;
        /** text shown under every day number when not empty */
        public String defTag;
    }

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setParameter(DataModel dataModel, DatePickerController controller) {
        adapter = new SimpleMonthAdapter(dataModel, controller);
        setAdapter(adapter);
    }

    /** Does what a tap on the cell of that day does (the cells call the same method). */
    public void selectDay(Date date) {
        adapter.onDayClick(new SimpleMonthAdapter.CalendarDay(date));
    }
}
