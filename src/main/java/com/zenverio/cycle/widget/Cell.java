/*
 * One square of the calendar grid. It holds its pixel Rect, a day number and two paints. draw
 * fills the rect, centres the number in it, and adds the optional sign drawable in the lower-right
 * quarter.
 */
package com.zenverio.cycle.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class Cell {
    private Rect mRect = null;
    protected int mDayOfMonth = 1; // 1 - 31
    public Paint mFontPaint = new Paint(Paint.SUBPIXEL_TEXT_FLAG
            | Paint.ANTI_ALIAS_FLAG);
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copies the CalendarView month constants. Only GrayCell sets it, and CalendarView does not
     * read it back.
     */
    public int whichMonth = 0;
    public int bgColor = Color.rgb(0xf8, 0xfc, 0xe3);
    public int fontColor = Color.rgb(0x66, 0x46, 0x24);
    public Drawable sign = null;
    int dx, dy;

    public Cell(int dayOfMon, Rect rect, int fontSize) {
        mPaint.setColor(bgColor);
        mFontPaint.setFakeBoldText(true);
        mFontPaint.setTextSize(fontSize);
        mFontPaint.setColor(fontColor);
        mDayOfMonth = dayOfMon;
        mRect = rect;
        // The centring offsets are computed once here, so later changes to the font paint's text
        // size would not re-centre the number. Colour changes are safe.
        dx = (int) mFontPaint.measureText(String.valueOf(mDayOfMonth)) / 2;
        dy = (int) (-mFontPaint.ascent() + mFontPaint.descent()) / 2;
    }

    protected void draw(Canvas canvas) {
        canvas.drawRect(mRect, mPaint);
        canvas.drawText(String.valueOf(mDayOfMonth), mRect.centerX() - dx,
                mRect.centerY() + dy, mFontPaint);
        if (sign != null) {
            Rect r = new Rect(mRect);
            // For a rect from 0 to 100 on each axis, the sign spans 75 to 100, the bottom-right
            // quarter.
            r.left = mRect.left + (mRect.right - mRect.left) * 3 / 4;
            r.top = mRect.top + (mRect.bottom - mRect.top) * 3 / 4;
            sign.setBounds(r);
            sign.draw(canvas);
        }
    }

    public int getDayOfMonth() {
        return mDayOfMonth;
    }

    public boolean hitTest(int x, int y) {
        return mRect.contains(x, y);
    }

    /**
     * Returns the cell's own Rect object. CalendarView passes it straight to drawable setBounds.
     */
    public Rect getBound() {
        return mRect;
    }

    public String toString() {
        return new StringBuilder(String.valueOf(mDayOfMonth)).append("(")
                .append(mRect.toString()).append(")").toString();
    }
}
