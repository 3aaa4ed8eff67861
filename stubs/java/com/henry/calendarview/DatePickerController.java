package com.henry.calendarview;

import java.util.List;

/**
 * Stand-in for the DatePickerController of the henry calendarview library, written from the app's
 * callers: receives the taps on a DayPickerView.
 */
public interface DatePickerController {

    /** Why a tap did not select. */
    enum FailEven {
        /** the day lies before today */
        BEFORE_TODAY,
        /** the range has fewer days than leastDaysNum */
        LESS_THAN_LEAST_DAYS,
        /** the range has more days than mostDaysNum */
        MORE_THAN_MOST_DAYS
    }

    /** A start day was chosen. */
    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day);

    /** A range was completed: every day from the start to the end, both included. */
    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailEven even);
}
