/*
 * Shows a six-month calendar starting at the current month and keeps the first and last days of
 * the chosen range in startDate and endDate. The done button posts a UserEvent with code 21
 * carrying a SelectTime of both timestamps on the default EventBus, then closes. It does this only
 * when both dates are set and differ; otherwise it shows a centered toast.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.henry.calendarview.DatePickerController;
import com.henry.calendarview.DayPickerView;
import com.henry.calendarview.SimpleMonthAdapter;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.SelectTime;
import net.solroto.clickcat.utils.ToastUtils;

public class SelectTimeActivity extends BaseActivity {

    @InjectView(R.id.dpv_calendar)
    DayPickerView dayPickerView;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    /**
     * Both stay null until the calendar reports a range, and each new range overwrites them.
     */
    Date startDate;
    Date endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        ButterKnife.inject(this);
        nextTv.setVisibility(View.VISIBLE);
        titleTv.setText("选择入住时间");
        nextTv.setText("完成");
        init();
    }

    private void init() {

        final Calendar today = Calendar.getInstance();

        DayPickerView.DataModel dataModel = new DayPickerView.DataModel();
        dataModel.yearStart = today.get(Calendar.YEAR);
        // Calendar.MONTH counts January as 0, and that value is passed through unchanged.
        dataModel.monthStart = today.get(Calendar.MONTH);
        dataModel.monthCount = 6; // 6个月的数据
        dataModel.defTag = "";
        dataModel.leastDaysNum = 2;
        dataModel.mostDaysNum = 180;
        dayPickerView.setParameter(dataModel, new DatePickerController() {

            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day) {
                // The date is read and discarded, so tapping a single day changes no state.
                day.getDate();
            }

            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                // The first and last list entries become the range; for days 3, 4 and 5 that gives
                // start day 3 and end day 5.
                if (selectedDays != null) {

                    SimpleMonthAdapter.CalendarDay starttime = selectedDays.get(0);
                    SimpleMonthAdapter.CalendarDay endtime = selectedDays.get(selectedDays.size() - 1);
                    startDate = starttime.getDate();
                    endDate = endtime.getDate();

                }
            }
            // A failed selection gives no message and leaves the dates as they were.
            @Override
            public void alertSelectedFail(DatePickerController.FailEven method) {
            }
        });

    }


    @OnClick(R.id.next_tv)
    public void onViewClicked() {
        if (startDate!=null&&endDate!=null){
            // Compares milliseconds, so a range whose start and end are the same instant is
            // rejected.
            if (startDate.getTime()!=endDate.getTime()){
                // Receivers tell this event apart by code 21, and its message is a SelectTime.
                UserEvent userEvent = new UserEvent(21);
                userEvent.setMessage(new SelectTime(startDate.getTime(),endDate.getTime()));
                EventBus.getDefault().post(userEvent);
                finish();
            }else {
                ToastUtils.showCenterToast(this,"时间选择不合理");
            }
        }else {
            ToastUtils.showCenterToast(this,"请选择时间");
        }
    }
}
