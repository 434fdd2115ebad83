/*
 * Shows a month calendar with the user's next predicted date and day count underneath. Months
 * change through the two header buttons or a horizontal swipe on the calendar. Every one of these
 * paths calls previousMonth or nextMonth on the CalendarView and then setDateTitle, so the
 * year-month label stays in step with the view.
 */
package com.zenverio.cycle.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenverio.cycle.R;
import com.zenverio.cycle.pojo.User;
import com.zenverio.cycle.widget.CalendarView;

/**
 * 日历展示
 */
public class U3_ShowCalenderActivity extends Activity {
    Context context;
    TextView tvNext;
    TextView tvNextDay;

    CalendarView mCalendar;

    private Button ivPre;
    private Button ivNext;
    private TextView tvDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.u3_show_calender);
        mCalendar = (CalendarView) findViewById(R.id.show_calendar);

        // Sets the view's flag field and forces a redraw, so the first frame is drawn with it.
        mCalendar.flag = true;
        mCalendar.invalidate();
        // The listener only records the x coordinate at touch-down and compares it at touch-up. A
        // swipe must move more than 100 pixels either way, so shorter drags and taps change
        // nothing.
        mCalendar.setOnTouchListener(new View.OnTouchListener() {
            float sx = 0f;
            float ex = 0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        sx = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        ex = event.getX();
                        // A positive difference means the finger moved right. Down at 50 and up at
                        // 200 gives 150, which shows the previous month. Down at 200 and up at 50
                        // gives -150, which shows the next month.
                        if ((ex - sx) > 100) {
                            mCalendar.previousMonth();
                            setDateTitle();
                        } else if ((ex - sx) < -100) {
                            mCalendar.nextMonth();
                            setDateTitle();
                        }
                        break;
                }
                // Returning true consumes every touch event, so the calendar's own touch handling
                // never receives them.
                return true;
            }
        });

        // setHead wires the header and month buttons and sets the first title, so it must run
        // after mCalendar is found above.
        setHead();

        tvNext = (TextView) findViewById(R.id.tv_rili_next);
        tvNextDay = (TextView) findViewById(R.id.tv_rili_nextday);
        User user = new User(context);
        tvNext.setText(user.nextDate());
        // Concatenating with an empty string turns the number into text, because a bare int passed
        // to setText would be read as a string resource id.
        tvNextDay.setText(user.nextDayNum() + "");
    }

    private void setHead() {
        findViewById(R.id.home_setting).setVisibility(View.INVISIBLE);

        ((TextView) findViewById(R.id.head_notice_1)).setText("日历");
        findViewById(R.id.home_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // 上一个月
        ivPre = (Button) findViewById(R.id.iv_rili_pre);
        ivPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendar.previousMonth();
                setDateTitle();
            }
        });
        // 下一个月
        ivNext = (Button) findViewById(R.id.iv_rili_next);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendar.nextMonth();
                setDateTitle();
            }
        });
        // 年月
        tvDate = (TextView) findViewById(R.id.tv_rili_time);
        // tvDate is assigned just above, so setDateTitle() must not run before this point.
        setDateTitle();
    }

    void setDateTitle() {
        // One is added to the month, so a month value of 0 is shown as 1.
        tvDate.setText(mCalendar.getYear() + "年" + (mCalendar.getMonth() + 1)
                + "月");
    }
}
