/*
 * Small stand-in for the kankan wheel widget (not served by any package
 * registry), written for this app: a plain vertical wheel drawn as text.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * 竖直滚轮：中间为当前项（高亮），上下各显示最多 2 项
 */
public class WheelView extends View {
	private static final int VISIBLE_ROWS = 5;
	private static final int ROW_DP = 40;

	private ArrayWheelAdapter<?> adapter;
	private int currentItem;
	private final float rowHeight;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bandPaint = new Paint();

	// 拖动状态
	private float lastY;
	private float dragOffset; // 未满一行的位移（像素）

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		rowHeight = ROW_DP * density;
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(18 * density);
		bandPaint.setColor(0x22000000);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		setCurrentItem(currentItem);
	}

	/** 设置当前项，超出范围时夹到 0..count-1 */
	public void setCurrentItem(int index) {
		// This clamps an out-of-range index into 0..count-1, or to at least 0 when there is no
		// adapter. The kankan WheelView instead leaves the current item unchanged when there is no
		// adapter or the index is out of range on a non-cyclic wheel, and it notifies changing
		// listeners, which this stub lacks.
		currentItem = clamp(index);
		dragOffset = 0;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	private int count() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int clamp(int index) {
		int n = count();
		if (n == 0) {
			return Math.max(0, index);
		}
		return Math.max(0, Math.min(n - 1, index));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int h = resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec);
		int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		// 中间高亮背景带
		canvas.drawRect(0, centerY - rowHeight / 2, getWidth(), centerY + rowHeight / 2, bandPaint);
		if (count() == 0) {
			return;
		}
		float textShift = (textPaint.descent() + textPaint.ascent()) / 2;
		for (int i = -2; i <= 2; i++) {
			CharSequence text = adapter.getItemText(currentItem + i);
			if (text == null) {
				continue;
			}
			boolean current = (i == 0);
			textPaint.setColor(current ? 0xFF222222 : 0xFF999999);
			textPaint.setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
			float y = centerY + i * rowHeight + dragOffset - textShift;
			canvas.drawText(text, 0, text.length(), centerX, y, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || count() == 0) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			dragOffset += event.getY() - lastY;
			lastY = event.getY();
			// 向上拖（位移为负）→ 后面的项；每满一行换一项
			while (dragOffset <= -rowHeight / 2 && currentItem < count() - 1) {
				currentItem++;
				dragOffset += rowHeight;
			}
			while (dragOffset >= rowHeight / 2 && currentItem > 0) {
				currentItem--;
				dragOffset -= rowHeight;
			}
			// 到头时不再继续偏移
			dragOffset = Math.max(-rowHeight / 2, Math.min(rowHeight / 2, dragOffset));
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 松手停在最近的一项（当前项已是最近的）
			dragOffset = 0;
			invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
