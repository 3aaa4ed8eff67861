package com.henry.calendarview;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the SimpleMonthAdapter of the henry calendarview library, written from the app's
 * callers. One row per month: a title, the week day names and up to six weeks of day cells. Each
 * day cell is a TextView with the day number, tagged (and described) with its date as yyyy-MM-dd;
 * tapping it goes to onDayClick, which selects a start day and then completes the range.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final DayPickerView.DataModel model;
    private final DatePickerController controller;
    private CalendarDay first, last;

    /** One day; month is 0-based like Calendar.MONTH. */
    public static class CalendarDay {
        public final int year, month, day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public CalendarDay(Date date) {
            this(calendarOf(date));
        }

        /** Midnight of this day in the default time zone. */
        public Date getDate() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTime();
        }

        int key() {
            return year * 10000 + month * 100 + day;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        }
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public SimpleMonthAdapter(DayPickerView.DataModel model, DatePickerController controller) {
        this.model = model;
        this.controller = controller;
    }

    private final View.OnClickListener cellClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                onDayClick(new CalendarDay(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse((String) v.getTag())));
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    /**
     * A past day is refused. Without a start (or after a completed range, or before the start) the
     * day becomes the start; the start tapped again completes a range of that day alone. Otherwise
     * the range from the start to this day is checked against the day limits and, if it fits,
     * completed; a range that does not fit keeps the start.
     */
    void onDayClick(CalendarDay day) {
        if (day.key() < new CalendarDay(Calendar.getInstance()).key()) {
            controller.alertSelectedFail(DatePickerController.FailEven.BEFORE_TODAY);
            return;
        }
        if (first == null || last != null || day.key() < first.key()) {
            first = day;
            last = null;
            notifyDataSetChanged();
            controller.onDayOfMonthSelected(day);
            return;
        }
        if (day.key() == first.key()) {
            // the start tapped again: a range of that one day, which the caller judges
            last = day;
            notifyDataSetChanged();
            controller.onDateRangeSelected(Collections.singletonList(day));
            return;
        }
        List<CalendarDay> days = new ArrayList<>();
        Calendar calendar = calendarOf(first.getDate());
        for (CalendarDay d = first; d.key() <= day.key(); d = new CalendarDay(calendar)) {
            days.add(d);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (days.size() < model.leastDaysNum) {
            controller.alertSelectedFail(DatePickerController.FailEven.LESS_THAN_LEAST_DAYS);
        } else if (model.mostDaysNum > 0 && days.size() > model.mostDaysNum) {
            controller.alertSelectedFail(DatePickerController.FailEven.MORE_THAN_MOST_DAYS);
        } else {
            last = day;
            notifyDataSetChanged();
            controller.onDateRangeSelected(days);
        }
    }

    @Override
    public int getItemCount() {
        return model.monthCount;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout month = new LinearLayout(parent.getContext());
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(month);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(model.yearStart, model.monthStart + position, 1);
        int year = calendar.get(Calendar.YEAR), month = calendar.get(Calendar.MONTH);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int today = new CalendarDay(Calendar.getInstance()).key();
        holder.title.setText(year + "年" + (month + 1) + "月");
        for (int i = 0; i < holder.cells.length; i++) {
            TextView cell = holder.cells[i];
            int d = i - offset + 1;
            if (i % 7 == 0) {
                // a week that starts after the last day is not shown
                ((View) cell.getParent()).setVisibility(i - offset >= days ? View.GONE : View.VISIBLE);
            }
            if (d < 1 || d > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setContentDescription(null);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            CalendarDay day = new CalendarDay(year, month, d);
            cell.setText(TextUtils.isEmpty(model.defTag) ? String.valueOf(d) : d + "\n" + model.defTag);
            cell.setTag(day.toString());
            cell.setContentDescription(day.toString());
            cell.setOnClickListener(cellClick);
            boolean end = (first != null && day.key() == first.key()) || (last != null && day.key() == last.key());
            boolean inside = first != null && last != null && day.key() > first.key() && day.key() < last.key();
            cell.setBackgroundColor(end ? 0xff3f9fe0 : inside ? 0xffcce6f8 : Color.TRANSPARENT);
            cell.setTextColor(end ? Color.WHITE : day.key() < today ? 0xffcccccc : 0xff333333);
        }
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView[] cells = new TextView[42];

        MonthHolder(LinearLayout month) {
            super(month);
            int height = (int) (48 * month.getResources().getDisplayMetrics().density);
            title = new TextView(month.getContext());
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, height / 4, 0, height / 4);
            month.addView(title);
            LinearLayout week = row(month, height / 2);
            for (String name : WEEK) {
                cell(week).setText(name);
            }
            for (int i = 0; i < cells.length; i++) {
                cells[i] = cell(i % 7 == 0 ? row(month, height) : (LinearLayout) cells[i - 1].getParent());
            }
        }

        private static LinearLayout row(LinearLayout month, int height) {
            LinearLayout row = new LinearLayout(month.getContext());
            month.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return row;
        }

        private static TextView cell(LinearLayout row) {
            TextView cell = new TextView(row.getContext());
            cell.setGravity(Gravity.CENTER);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return cell;
        }
    }
}
