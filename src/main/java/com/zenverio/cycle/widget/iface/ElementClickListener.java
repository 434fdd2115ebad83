/*
 * Declares a one-method callback, click, that is handed an Android View.
 */
package com.zenverio.cycle.widget.iface;

import android.view.View;

public interface ElementClickListener {
	public void click(View v);

}
