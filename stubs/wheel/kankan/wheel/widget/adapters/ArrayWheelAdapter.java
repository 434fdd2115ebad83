/*
 * Small stand-in for the kankan wheel widget adapter (not served by any
 * package registry), written for this app. Only what WheelView needs.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * 数组适配器：把数组元素作为滚轮上的文字
 */
public class ArrayWheelAdapter<T> {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	/** 条目数量 */
	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	/** 条目文字，越界返回 null */
	public CharSequence getItemText(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		T item = items[index];
		return item == null ? "" : item.toString();
	}
}
