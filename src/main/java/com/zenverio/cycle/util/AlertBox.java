/*
 * Wraps Android alert dialogs and short toasts. An instance loads default title and button texts
 * from string resources, lets the setters override them, and then builds a new dialog on each show
 * call. The dialog reports button presses through the nested BoxClickInterface. The two shorter
 * show overloads fill in defaults and pass on to the four-argument version.
 */
package com.zenverio.cycle.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.zenverio.cycle.R;

/**
 * 提示对话框工具
 * 弹出对话框和对话框点确认的时候的实现
 * 通过接口BoxClickInterface实现
 *
 */
public class AlertBox {

	/**
	 * Static and independent of any instance, so it can be called without building an AlertBox.
	 */
	public static void ShowToastMsg(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	/**
	 * 对话框确认按钮
	 */
	private String confirmText;
	/**
	 * 对话框取消按钮
	 */
	private String cancelText;
	/**
	 * 对话框标题
	 */
	private String title;
	
	public void setConfirmText(String confirmText) {
		this.confirmText = confirmText;
	}

	public void setCancelText(String cancelText) {
		this.cancelText = cancelText;
	}
	
	public void setTitle(String title){
		this.title = title;
	}

	/**
	 * 上下文
	 */
	private Context context;
	
	/**
	 * The defaults come from resources here, so a setter only takes effect if it is called after
	 * construction and before show.
	 */
	public AlertBox(Context context){
		this.confirmText = context.getResources().getString(R.string.box_confirm);
		this.cancelText = context.getResources().getString(R.string.box_cancel);
		this.title = context.getResources().getString(R.string.box_title);
		this.context = context;
	}

	/**
	 * 提供点击接口回调 实现确定和取消按钮相应的方法
	 * 
	 */
	public interface BoxClickInterface {
		/**
		 * 确定按钮
		 */
		public void onConfirmClick();

		/**
		 * 取消按钮
		 */
		public void onCancelClick();
	}

	/**
	 * 用于显示一个对话框
	 * 
	 * @param strMessage
	 *            对话框里面提示的信息
	 * @param canCancel
	 *            对话框是否可以点击其它位置取消
	 * @param isOnly
	 *            是否只有一个确定按钮
	 * @param callBack
	 *            点击按钮的回调函数
	 */
	public void show(String strMessage, boolean canCancel, boolean isOnly,
			final BoxClickInterface callBack) {
		// Title and button texts are read from the fields at this point, so each show uses
		// whatever the setters last stored.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(strMessage);
		// No cancel listener is set, so closing the dialog with back or an outside touch calls
		// neither callback method.
		builder.setCancelable(canCancel);
		builder.setPositiveButton(confirmText,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The dialog is dismissed before the callback runs, so the callback may
						// safely open another dialog.
						dialog.dismiss();
						callBack.onConfirmClick();
					}
				});
		// When isOnly is true, only the confirm button exists, and onCancelClick can never be
		// called from a button.
		if (!isOnly) {
			builder.setNegativeButton(cancelText,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							callBack.onCancelClick();
						}
					}
			);
		}
		builder.create().show();
	}

	/**
	 * 用于显示一个对话框
	 * 
	 * @param strMessage
	 *            对话框里面提示的信息
	 * @param canCancel
	 *            对话框是否可以点击其它位置取消
	 * @param callBack
	 *            点击按钮的回调函数
	 */
	public void show(String strMessage, boolean canCancel, BoxClickInterface callBack) {
		// Passes isOnly false, so both buttons are shown.
		this.show(strMessage, canCancel, false, callBack);
	}

	/**
	 * 用于显示一个对话框
	 * 
	 * @param strMessage
	 *            对话框里面提示的信息
	 * @param callBack
	 *            点击按钮的回调函数
	 */
	public void show(String strMessage,  BoxClickInterface callBack) {
		// Defaults to a cancelable dialog with both buttons.
		this.show(strMessage, true, false, callBack);
	}
	
	
	
}
