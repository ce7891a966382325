/*
 * Lets the user pick a departure date on a calendar and saves it into the cached flight search
 * data. initView builds a separate today value for the relative-day labels, sets the header to the
 * calendar's current year and month, and registers a select listener. That listener checks the
 * pick against the current date, writes the date, a zero-padded year-month-day string and a label
 * onto the bean read from PreferencesUtils, saves it, and closes the screen when the pick came
 * from a tap.
 */
package com.torsavel.mall.ui.activity.plane;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.PreferencesUtils;

public class PlaneGetDateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;

    private Context mContext;

    /**
     * Built from DateUtil rather than from the calendar widget; it is used only as the reference
     * for differ when choosing the tomorrow and day-after labels.
     */
    private Calendar today = new Calendar();

    @Override
    protected int setLayoutInflateID() {

        return R.layout.activity_plane_get_date;
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();

        today.setYear(DateUtil.getYear());
        today.setMonth(DateUtil.getMonth());
        today.setDay(DateUtil.getDay());

        title_textview.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                title_textview.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                // Both strings are built without zero padding and serve only the isDateOneBigger
                // check and the log line; the saved ymd uses padded values instead.
                String currentTime = calendarView.getCurYear() + "-" + calendarView.getCurMonth() + "-" + calendarView.getCurDay();
                String selectTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                System.out.println("当前日期" + currentTime + "选中日期" + selectTime);
                // Only picks that DateUtil.isDateOneBigger accepts against the current date are
                // saved; any other pick leaves the cached data as it was and shows a toast saying
                // the chosen date does not meet the requirements.
                if (DateUtil.isDateOneBigger(selectTime, currentTime)) {
                    PlaneInfoBean cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
                    cachePlaneInfoBean.setStart_date(calendar.getMonth() + "月" + calendar.getDay() + "日");
                    // ymd goes through isMaxTen, so a pick of March 7 stores year-03-07 while
                    // start_date holds 3月7日.
                    cachePlaneInfoBean.setYmd(calendar.getYear() + "-" + isMaxTen(calendar.getMonth()) + "-" + isMaxTen(calendar.getDay()));
                    // differ gives the day offset from today: 1 stores 明天 (tomorrow) and 2 stores
                    // 后天 (the day after); today itself gets 今天, and any other accepted day falls
                    // back to its weekday name from getWeek.
                    if (calendar.differ(today) == 1) {
                        cachePlaneInfoBean.setStart_date_str("明天");
                    } else if (calendar.differ(today) == 2) {
                        cachePlaneInfoBean.setStart_date_str("后天");
                    } else if (calendar.isCurrentDay()) {
                        cachePlaneInfoBean.setStart_date_str("今天");
                    } else {
                        cachePlaneInfoBean.setStart_date_str(getWeek(calendar.getWeek()));
                    }
                    PreferencesUtils.savePlaneData(mContext, cachePlaneInfoBean);
                    System.out.println(calendar.getMonth() + "月" + calendar.getDay() + "日");
                    // The listener also fires for selections that are not taps; those still save
                    // the date but keep the screen open.
                    if (isClick) {
                        finish();
                    }
                } else {
                    showToast("您选择的日期不符合要求");
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
    }

    /**
     * Pads single-digit values with a leading zero: 7 becomes 07 and 12 stays 12.
     */
    private String isMaxTen(int num) {
        String allNum;
        if (num < 10) {
            allNum = "0" + num;
        } else {
            allNum = num + "";
        }
        return allNum;
    }

    /**
     * Maps the calendar's week index, 0 for Sunday through 6 for Saturday, to its short Chinese
     * weekday name; any other value yields an empty string.
     */
    private String getWeek(int week) {
        String weekStr = "";
        switch (week) {
            case 0:
                weekStr = "周日";
                break;
            case 1:
                weekStr = "周一";
                break;
            case 2:
                weekStr = "周二";
                break;
            case 3:
                weekStr = "周三";
                break;
            case 4:
                weekStr = "周四";
                break;
            case 5:
                weekStr = "周五";
                break;
            case 6:
                weekStr = "周六";
                break;
            default:
                break;
        }
        return weekStr;
    }

    @Override
    protected void setcontent() {
        title_left_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            default:
                break;
        }
    }
}
