/*
 * A month calendar drawn on an ImageView: a row of weekday labels above a grid of six weeks by
 * seven days, starting on Sunday. The displayed month lives in a MonthDisplayHelper, which starts
 * at the current month and moves with nextMonth and previousMonth. initCells turns the helper's
 * layout into Cell objects with pixel bounds, and onDraw paints them. The public flag picks the
 * mode. In plain mode, days outside the month are greyed and the day matching clickDay is marked.
 * In record mode, the month's History rows are loaded and every day is coloured by its status,
 * with today marked. Changes to flag or clickDay show only after the next onLayout, reset or month
 * change.
 */
package com.zenverio.cycle.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.MonthDisplayHelper;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.zenverio.cycle.Constant;
import com.zenverio.cycle.R;
import com.zenverio.cycle.db.dao.HistoryDao;
import com.zenverio.cycle.pojo.History;
import com.zenverio.cycle.util.CycleUtil;
import com.zenverio.cycle.util.DateUtil;

import java.util.Calendar;
import java.util.List;

public class CalendarView extends ImageView {
    private static final String TAG = "CalendarView";
    /**
     * Read only inside initCells, so setting it has no visible effect until the cells are rebuilt.
     */
    public boolean flag = false;
    private int fontSize = 18;
    /**
     * Used only to seed mHelper with the current year and month at construction.
     */
    private Calendar mRightNow = null;
    private Cell mToday = null;
    private Cell mClickDay = null;
    /**
     * Stays filled with nulls until the first initCells call, which comes from onLayout.
     */
    private Cell[][] mCells = new Cell[6][7];
    Drawable mDecoration = null;
    public Drawable mDecoraClick = null;
    private Context context;
    private int width;
    private int weekBarHeight = 28;
    private int weekBarWidth = 0;
    /**
     * Compared through DateUtil.compareDate with strings built as year-month-day, with a one-based
     * month and an unpadded day. Only plain mode reads it.
     */
    public String clickDay;
    /**
     * Values for _calendar.whichMonth and Cell.whichMonth.
     */
    public final static int CURRENT_MONTH = 0;
    public final static int PREVIOUS_MONTH = -1;
    public final static int NEXT_MONTH = 1;

    private OnCellTouchListener mOnCellTouchListener = null;
    MonthDisplayHelper mHelper;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here. Both decoration drawables are loaded before the
     * helper is created.
     */
    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        mDecoration = context.getResources().getDrawable(R.drawable.today);
        mDecoraClick = context.getResources()
                .getDrawable(R.drawable.typeb_calendar_today);
        initCalendarView();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                         int bottom) {
        // Each column takes a seventh of the view's width, and cells are spaced width + 1 apart.
        width = (right - left) / 7;
        // The full width is kept separately so the weekday bar background spans the whole view,
        // not just seven columns.
        weekBarWidth = right - left;
        // Runs after width is set, because every cell bound is computed from it.
        initCells();
        // For a 700 px wide view, width is 100 and the height is 6 rows of 100 plus 6 one-pixel
        // gaps plus the bar height. The 1-pixel-wide bitmap of that height gives the ImageView
        // content as tall as the grid.
        int theight = width * 6 + 6 + weekBarHeight;
        Bitmap temp = Bitmap.createBitmap(1, theight, Bitmap.Config.ALPHA_8);
        this.setImageBitmap(temp);
        super.onLayout(changed, left, top, right, bottom);
    }

    private void initCalendarView() {
        Log.v(TAG, "日历 initCalendarView");
        // These dimension resources replace the field defaults of 18 and 28.
        fontSize = (int) getResources().getDimension(R.dimen.cell_size);
        weekBarHeight = (int) getResources()
                .getDimension(R.dimen.rilibar_height);
        mRightNow = Calendar.getInstance();
        // Calendar.MONTH is zero-based, as MonthDisplayHelper expects, and this constructor lays
        // weeks out from Sunday to match the weekday bar.
        mHelper = new MonthDisplayHelper(mRightNow.get(Calendar.YEAR),
                mRightNow.get(Calendar.MONTH));
    }

    /**
     * Holds the per-day data initCells works out before it builds the drawable cells.
     */
    private class _calendar {
        public _calendar(int _day, int which) {
            this.day = _day;
            whichMonth = which;
        }

        public _calendar(int _day, int which, int zt) {
            this.day = _day;
            this.slzt = zt;
            whichMonth = which;
        }

        public _calendar(int _day) {
            // A day with no month given is treated as belonging to the previous month.
            this(_day, PREVIOUS_MONTH);
        }

        public int day;
        // 0是本月，-1是上个月，1是下个月
        public int whichMonth;
        public int slzt;
        public boolean isClick = false;
    }

    private void initCells() {
        _calendar[][] tmp = new _calendar[6][7];
        List<History> hs = null;
        // Loads the History rows for the displayed month once per rebuild, and only in record
        // mode. In plain mode hs stays null.
        if (flag) {
            HistoryDao hDao = new HistoryDao(context);
            hs = hDao.getMonthRecord(mHelper.getYear(), mHelper.getMonth());
            hDao.close();
        }
        for (int row = 0; row < tmp.length; row++) {

            // The seven day numbers of this week row, including spill-over days from neighbouring
            // months.
            int[] digits = mHelper.getDigitsForRow(row);
            for (int col = 0; col < digits.length; col++) {
                if (!flag) {
                    // The day number is read while the helper still shows the displayed month,
                    // before any stepping below changes it.
                    int day = mHelper.getDayAt(row, col);
                    int month = mHelper.getMonth();
                    int year = mHelper.getYear();
                    if (mHelper.isWithinCurrentMonth(row, col)) {
                        tmp[row][col] = new _calendar(digits[col], CURRENT_MONTH);
                    } else {
                        // An out-of-month day in row 0 can only come from the previous month. In
                        // later rows it comes from the next month. The helper steps over and back,
                        // so its displayed month is unchanged when the loop continues. For a
                        // January display, previousMonth yields month 11 of the year before.
                        if (row == 0) {
                            mHelper.previousMonth();
                            month = mHelper.getMonth();
                            year = mHelper.getYear();
                            mHelper.nextMonth();
                            tmp[row][col] = new _calendar(digits[col]);
                        } else {
                            mHelper.nextMonth();
                            month = mHelper.getMonth();
                            year = mHelper.getYear();
                            mHelper.previousMonth();
                            tmp[row][col] = new _calendar(digits[col], NEXT_MONTH);
                        }
                    }
                    // Builds the date in the same form as clickDay, converting the zero-based
                    // month to one-based.
                    String tempDate = new StringBuilder(String.valueOf(year)).append("-")
                            .append(month + 1).append("-").append(day).toString();
                    if (DateUtil.compareDate(tempDate, clickDay)) {
                        tmp[row][col].isClick = true;
                    }
                } else {
                    int day = mHelper.getDayAt(row, col);
                    int month = mHelper.getMonth();
                    int year = mHelper.getYear();
                    int whichMonth;
                    if (mHelper.isWithinCurrentMonth(row, col)) {
                        whichMonth = CURRENT_MONTH;
                    } else {
                        if (row == 0) {
                            whichMonth = PREVIOUS_MONTH;
                            mHelper.previousMonth();
                            month = mHelper.getMonth();
                            year = mHelper.getYear();
                            mHelper.nextMonth();
                        } else {
                            whichMonth = NEXT_MONTH;
                            mHelper.nextMonth();
                            month = mHelper.getMonth();
                            year = mHelper.getYear();
                            mHelper.previousMonth();
                        }
                    }
                    // Each day's status value is derived from the real year and month of that day
                    // together with the loaded records.
                    int zt = CycleUtil.getShengLi(context, year, month, day, hs);
                    tmp[row][col] = new _calendar(digits[col], whichMonth, zt);
                }

            }
        }

        Calendar today = Calendar.getInstance();
        // Stays 0 unless the helper is showing the real current month. Since no day number is 0,
        // no cell then becomes today.
        int thisDay = 0;
        if (mHelper.getYear() == today.get(Calendar.YEAR)
                && mHelper.getMonth() == today.get(Calendar.MONTH)) {
            thisDay = today.get(Calendar.DAY_OF_MONTH);
        }
        // Build Cells
        mToday = null;
        mClickDay = null;
        // The first cell sits just under the weekday bar and is a square of width pixels.
        Rect bound = new Rect(0, weekBarHeight, width, width + weekBarHeight);
        for (int week = 0; week < mCells.length; week++) {
            for (int day = 0; day < mCells[week].length; day++) {
                // In record mode every cell, in or out of the month, is a ShengLiCell coloured by
                // its status.
                if (flag) {
                    mCells[week][day] = new ShengLiCell(tmp[week][day].day,
                            new Rect(bound), tmp[week][day].slzt);
                } else {
                    if (tmp[week][day].whichMonth == CURRENT_MONTH) {

                        mCells[week][day] = new Cell(tmp[week][day].day,
                                new Rect(bound), fontSize);
                    } else if (tmp[week][day].whichMonth == PREVIOUS_MONTH) {

                        mCells[week][day] = new GrayCell(tmp[week][day].day,
                                new Rect(bound), tmp[week][day].whichMonth);

                    } else {

                        mCells[week][day] = new GrayCell(tmp[week][day].day,
                                new Rect(bound), tmp[week][day].whichMonth);

                    }
                }
                // Moves one column right, leaving a one-pixel gap between cells.
                bound.offset(width + 1, 0);
                // The today mark is applied only in record mode. The drawable takes the cell's own
                // Rect as its bounds and is painted later in onDraw.
                if (flag && tmp[week][day].day == thisDay
                        && tmp[week][day].whichMonth == CURRENT_MONTH) {
                    mToday = mCells[week][day];
                    mDecoration.setBounds(mToday.getBound());
                }
                // Only the plain-mode path sets isClick, so record mode never has a clicked day.
                if (tmp[week][day].isClick) {
                    mClickDay = mCells[week][day];
                    mDecoraClick.setBounds(mClickDay.getBound());
                }
            }
            // Moves down one row plus the gap and returns to the first column.
            bound.offset(0, width + 1);
            bound.left = 0;
            bound.right = width;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every touch event inside a cell (down, move and up alike) reaches the listener. Because
        // of the one-pixel gaps, at most one cell matches each event. The event is still passed to
        // the ImageView afterwards.
        if (mOnCellTouchListener != null) {
            for (Cell[] week : mCells) {
                for (Cell day : week) {
                    if (day.hitTest((int) event.getX(), (int) event.getY())) {
                        mOnCellTouchListener.onTouch(day);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnCellTouchListener(OnCellTouchListener p) {
        mOnCellTouchListener = p;
    }

    public static interface OnCellTouchListener {
        public void onTouch(Cell cell);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paint order matters: background, weekday bar, cells, then the today mark, then the
        // clicked-day mark on top of everything.
        super.onDraw(canvas);
        canvas.drawColor(getResources().getColor(R.color.rilibar_color));
        drawWeekBar(canvas);
        for (Cell[] week : mCells) {
            for (Cell day : week) {
                day.draw(canvas);
            }
        }
        if (mDecoration != null && mToday != null) {
            mDecoration.draw(canvas);
        }

        if (mDecoraClick != null && mClickDay != null) {
            mDecoraClick.draw(canvas);
        }
    }

    public int getYear() {
        return mHelper.getYear();
    }

    public int getMonth() {
        return mHelper.getMonth();
    }

    /**
     * Each navigation call rebuilds the whole grid, including a new record query in record mode,
     * and then asks for a redraw.
     */
    public void nextMonth() {
        mHelper.nextMonth();
        initCells();
        invalidate();
    }

    public void previousMonth() {
        mHelper.previousMonth();
        initCells();
        invalidate();
    }

    /**
     * Rebuilds the current month, for example after flag or clickDay has changed.
     */
    public void reset() {
        initCells();
        invalidate();
    }

    /**
     * Day outside the displayed month, drawn in greyed colours; which is kept as whichMonth.
     */
    private class GrayCell extends Cell {

        public GrayCell(int dayOfMon, Rect rect, int which) {
            super(dayOfMon, rect, fontSize);
            // Overrides the background and digit colours that Cell's constructor set.
            mPaint.setColor(0xffcccccc);
            mFontPaint.setColor(Color.rgb(0xa0, 0x81, 0x61));
            this.whichMonth = which;
        }
    }

    /**
     * Colours a day by its zt value, one of the Constant.S_ stage values: each sets its own colours,
     * and S_PAILUANRI also adds the sekuai3 sign. Any other value keeps the plain Cell look.
     */
    private class ShengLiCell extends Cell {
        public ShengLiCell(int dayOfMon, Rect rect, int zt) {
            super(dayOfMon, rect, fontSize);
            switch (zt) {
                case Constant.S_ANQUAN:
                    mFontPaint.setColor(Color.rgb(0x9e, 0xbf, 0x00));
                    break;
                case Constant.S_SHENGLI:
                    mFontPaint.setColor(Color.rgb(0xe5, 0x6f, 0x7d));
                    mPaint.setColor(Color.rgb(255, 201, 214));
                    break;
                case Constant.S_PAILUAN:
                    mFontPaint.setColor(Color.rgb(255, 138, 21));
                    break;
                case Constant.S_PAILUANRI:
                    mFontPaint.setColor(Color.rgb(255, 138, 21));

                    // Cell.draw paints this sign in the lower-right quarter of the cell.
                    this.sign = context.getResources().getDrawable(
                            R.drawable.sekuai3);
                    break;
                case Constant.S_OLD:
                    mPaint.setColor(Color.rgb(0xaa, 0xaa, 0xaa));
                    mFontPaint.setColor(Color.rgb(0x60, 0x60, 0x5e));
                    break;
                default:
                    break;
            }
        }

    }

    private void drawWeekBar(Canvas canvas) {
        // A label rect the size of one column, stepped across by width + 1 so that each label
        // centres over its column of cells.
        Rect r = new Rect(0, 0, width, weekBarHeight);
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        int weekBarFontColor = getResources().getColor(
                R.color.rilibar_font_color);
        int weekFontSize = (int) getResources().getDimension(R.dimen.week_size);
        Rect weekBarRect = new Rect(0, 0, weekBarWidth, weekBarHeight);
        Paint weekBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int color = getResources().getColor(R.color.rilibar_color);
        weekBarPaint.setColor(color);
        canvas.drawRect(weekBarRect, weekBarPaint);
        for (int i = 0; i < weeks.length; i++) {
            String week = weeks[i];
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(weekFontSize);
            paint.setColor(weekBarFontColor);
            int dx = (int) paint.measureText(week) / 2;
            // Half the text height added to the row centre puts the baseline low enough to centre
            // the glyphs vertically, the same way Cell centres day numbers.
            int dy = (int) (-paint.ascent() + paint.descent()) / 2;
            canvas.drawText(week, r.centerX() - dx, r.centerY() + dy, paint);
            r.offset(width + 1, 0);
        }
    }

}
