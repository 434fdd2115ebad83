/*
 * Lets the user pick the start date of their latest period on a CalendarView and stores it.
 * onCreate preselects the saved User.beginDate, or today when none is saved. Touching a cell
 * either turns the month or selects a day, and setNotice re-checks that day at once. On submit,
 * checkTheDate classifies the choice against today and the previous start date. A confirmation
 * dialog then inserts a new history record or updates the last one, saves beginDate and re-arms
 * the notice. actFinish opens the cycle-length or period-length screen when that value is still
 * unset. The "must" extra marks a first setting, which skips the comparison with the previous
 * date.
 */
package com.zenverio.cycle.ui.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenverio.cycle.R;
import com.zenverio.cycle.db.dao.HistoryDao;
import com.zenverio.cycle.pojo.User;
import com.zenverio.cycle.util.DateUtil;
import com.zenverio.cycle.util.NoticeUtil;
import com.zenverio.cycle.widget.CalendarView;
import com.zenverio.cycle.widget.Cell;

import java.util.Calendar;

/**
 * 设置"上一次生理期开始日期"
 */
public class S1_CycleLastActivity extends Activity implements
		CalendarView.OnCellTouchListener {
	static final String tag = "CycleLastActivity";
	private Context context;

	private CalendarView mCalendar = null;
	private TextView chooseDayView = null; // 提示 选中了哪一天

	private ImageView ivPre;
	private ImageView ivNext;
	private TextView tvDate;
	private Button ivSubmit; // 标题右侧完成按钮 提交修改数据

	/**
	 * Kept as a year-month-day string with '-' separators; doSave splits it for the dialog text,
	 * and DateUtil.string2Millis turns it into millis.
	 */
	private String clickDay; // 用户选中的日期
	/**
	 * 0 means no start date has been saved yet.
	 */
	private long last; // 上次设置的开始时间

	/**
	 * Set by doSave and read later by doInsert or doUpdate, when a dialog button is pressed.
	 */
	private long theMillis = 0;
	private boolean isMust = false; // 是否首次设置

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s1_lastdate);
		context = this;
		Intent intent = getIntent();
		isMust = intent.getBooleanExtra("must", false);
		chooseDayView = (TextView) findViewById(R.id.choose_day);
		User user = new User(context);
		last = user.beginDate;

		// With no saved start date, both the prompt and the selection start on today.
		if (last == 0) {
			chooseDayView.setText(DateUtil.getCnDate());
			clickDay = DateUtil.getCnDate2();
		} else {
			chooseDayView.setText(DateUtil.millis2CnString(last));
			clickDay = DateUtil.millis2String(last);
		}

		mCalendar = (CalendarView) findViewById(R.id.calendar);
		mCalendar.setOnCellTouchListener(this);
		// Every selection change repeats this pair: assign clickDay on the calendar, then call
		// reset().
		mCalendar.clickDay = clickDay;
		mCalendar.reset();

		setHead();
	}

	/**
	 * A whichMonth of PREVIOUS_MONTH or NEXT_MONTH marks a cell from the neighbouring month, and
	 * touching it turns the page instead of selecting. Any other value selects a day.
	 */
	@Override
	public void onTouch(Cell cell) {
		if (cell.whichMonth == CalendarView.PREVIOUS_MONTH) {
			mCalendar.previousMonth();
			setDateTitle();
		} else if (cell.whichMonth == CalendarView.NEXT_MONTH) {
			mCalendar.nextMonth();
			setDateTitle();
		} else {
			// The month is treated as zero-based, hence the +1. For example, month index 2 with
			// day 9 gives "<year>-3-9".
			clickDay = mCalendar.getYear() + "-" + (mCalendar.getMonth() + 1)
					+ "-" + cell.getDayOfMonth();

			mCalendar.clickDay = clickDay;
			mCalendar.reset();

			// Runs the same check as submit, so an invalid day shows its error text in place of
			// the date right away.
			setNotice();
		}
	}

	/********* 设置 head ***********/
	private void setHead() {

		// 设置head完成键
		ivSubmit = (Button) findViewById(R.id.iv_submit);
		ivSubmit.setVisibility(View.VISIBLE);
		ivSubmit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doSave(); // do the biz
			}
		});
		((TextView) findViewById(R.id.head_notice_1)).setText(R.string.setting_close);

		/** 日历上的菜单栏 */
		ivPre = (ImageView) findViewById(R.id.iv_set1_pre);
		ivPre.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mCalendar.previousMonth();
				setDateTitle();
			}
		});
		ivNext = (ImageView) findViewById(R.id.iv_set1_next);
		ivNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mCalendar.nextMonth();
				setDateTitle();
			}
		});
		tvDate = (TextView) findViewById(R.id.tv_set1_time);
		setDateTitle();
	}

	// set the title
	void setDateTitle() {
		// Month index 2, for instance, is shown as 3月.
		tvDate.setText(new StringBuilder()
				.append(mCalendar.getYear())
				.append("年")
				.append(mCalendar.getMonth() + 1)
				.append("月"));
	}

	private void doSave() {
		theMillis = DateUtil.string2Millis(clickDay);
		int result = checkTheDate(theMillis);
		if (result == CORRECT_DO_NOTHING) {
			finish(); // 直接关闭页面
			return;
		}
		else if (result == ERROR35) {
			Toast.makeText(context,
					getResources().getString(R.string.cannt_choose_35day),
					Toast.LENGTH_SHORT).show();
			return;
		} else if (result == ERROR_AFTER_TODAY) {
			Toast.makeText(context,
					getResources().getString(R.string.cannt_choose_today),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// temp[0], temp[1] and temp[2] are the year, month and day parts of clickDay.
		String[] temp = clickDay.split("-");
		String msg = "最近一次生理期开始日为" + temp[0] + "年" + temp[1] + "月" + temp[2]
				+ "日。";

		// A first setting and a normal later date both lead to a prompt that inserts a new history
		// row.
		if (result == MUST) {
			showBox2(msg, INSERT);
		}// 首次设置 略去详细检测流程，直接插入 历史表
		else if (result == CORRECT) {
			showBox2(msg, INSERT);
		} else if (result == EARLY2LAST || result == UPDATE14) {
			showBox2(msg, UPDATE);
		} else if (result == INSERT14_21) {
			// Whole days since the saved start. For example, 18 days later gives num 18, and the
			// dialog asks whether the period came early.
			int num = (int) ((theMillis - last) / DateUtil.ONE_DAY);
			String tempMsg = msg
					+ "\n和上次设置只差了X天，小于正常的周期，生理期提前了吗？".replace("X", num + "");
			showBox2(tempMsg, UPDATE_OR_INSERT);
		}

	}

	/**
	 * Adds a new history row, while doUpdate overwrites the latest one. Both then store the same
	 * millis as beginDate.
	 */
	void doInsert() {
		HistoryDao hDao = new HistoryDao(context);
		hDao.addRecord(theMillis);
		hDao.close();
		save2local(theMillis); // save 2 local

	}

	void doUpdate() {
		HistoryDao hDao = new HistoryDao(context);
		hDao.updateLastRecord(theMillis);
		hDao.close();
		save2local(theMillis); // save 2 local

	}

	void save2local(long theMillis) {
		// A new User carrying only beginDate is passed to User.save, followed by a success toast
		// and a notice reschedule.
		User u = new User();
		u.beginDate = theMillis;
		User.save(context, u);
		Toast.makeText(context,
				getResources().getString(R.string.setting_success),
				Toast.LENGTH_SHORT).show();
		// 在这里同时设置定时通知
		NoticeUtil.set10FenNotice(context, 80);
	}

	/**
	 * At most one screen opens here: S2 when cycle is 0, otherwise S3 when length is 0. S2 itself
	 * goes on to S3 if needed, and this activity finishes in every case.
	 */
	void actFinish() {
		// 根据 周期长度 和 经期长度 决定是否继续设置
		User user = new User(context);
		if (user.cycle == 0) {
			context.startActivity(new Intent(context, S2_CycleDayActivity.class));
			Toast.makeText(context, "请设置周期长度！", Toast.LENGTH_SHORT).show();
		} else if (user.length == 0) {
			context.startActivity(new Intent(context, S3_CycleLengthActivity.class));
			Toast.makeText(context, "请设置经期长度！", Toast.LENGTH_SHORT).show();
		}
		finish();
	}

	/**
	 * UPDATE: 是 updates. INSERT: 是 inserts and 否 dismisses. UPDATE_OR_INSERT: 是 inserts, 否 updates
	 * the last row, and 取消 dismisses. Every button that writes also calls actFinish.
	 */
	void showBox2(String msg, final int type) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage(msg);
		dialog.setCancelable(true);
		if (type == UPDATE) {
			dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					doUpdate();
					actFinish();
				}
			});
		} else if (type == INSERT || type == UPDATE_OR_INSERT) {
			dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					doInsert();
					actFinish();
				}
			});
		}
		if (type == UPDATE_OR_INSERT) {
			dialog.setNeutralButton("否", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// do update
					doUpdate();
					actFinish();
				}
			});

			dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
		} else {
			dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
		}
		dialog.create().show();
	}

	/**
	 * Result codes of checkTheDate; only the fact that they differ from one another matters.
	 */
	private static final int EARLY2LAST = 5; 
	private static final int CORRECT_DO_NOTHING = 4; // 与上次设置的是同一天
	private static final int UPDATE14 = 6;
	private static final int INSERT14_21 = 7;
	private static final int CORRECT = 1099; // 用户正常设置
	private static final int ERROR_AFTER_TODAY = 3; // 晚于今天
	private static final int ERROR35 = 2; // 早于35天
	private static final int MUST = 10; // 首次编辑t_user

	/**
	 * Dialog types for showBox2, with values kept apart from the result codes.
	 */
	private static final int UPDATE = 60008;
	private static final int INSERT = 60009;
	private static final int UPDATE_OR_INSERT = 70000;

	/**
	 * error way --- ERROR_AFTER_TODAY, ERROR35<br>
	 * correct way--- the others
	 * 
	 * @param thisMillis
	 * @return
	 */
	private int checkTheDate(long thisMillis) {
		// get today : clear cald attr
		// 清空时分秒数据
		Calendar day = Calendar.getInstance();
		// Today is taken at midnight, so any time on a later day counts as after today.
		DateUtil.clearCalendar(day);
		long today = day.getTimeInMillis();

		if (!isMust) {
			//第N次设置  不能与上次相等 即不能设置同一天
			Log.v(tag, "上一次设置时间:" + last + "   这一次设置时间: "
					+ thisMillis);
			// Re-picking the saved day on a later edit leaves nothing to store.
			if (last == thisMillis) {
				return CORRECT_DO_NOTHING;
			}
		}

		// if error select
		if (thisMillis > today) {
			return ERROR_AFTER_TODAY;
		} else if ((today - thisMillis) >= (35L * DateUtil.ONE_DAY)) {
			return ERROR35;
		}
		if (isMust) {// 首次设置 略去与上次设置时间的比较
			return MUST;
		}

		// 第二次以上设置
		else if (thisMillis < last) {
			return EARLY2LAST;
		}
		// 第二次以上设置 设置时间>上次设置时间
		int num = (int) ((thisMillis - last) / DateUtil.ONE_DAY);
		Log.v(tag, "设置的和上一次的差距:" + num);

		// xiao yu deng yu 14
		if (num <= 14) {// 可更新完事
			return UPDATE14;
		} else if (num > 14 && num <= 21) {// 询问是否需要更新
			return INSERT14_21;
		} else {// 需要 插入记录

		}
		return CORRECT;

	}

	private void setNotice() {
		// Only the two error results change the prompt text; every other result shows the picked
		// date in Chinese form.
		long lastDateMillis = DateUtil.string2Millis(clickDay);

		int result = checkTheDate(lastDateMillis);

		//如果是用户可设置的 显示用户选择
		switch (result) {
		case ERROR35:
			chooseDayView.setText(R.string.cannt_choose_35day);
			break;
		case ERROR_AFTER_TODAY:
			chooseDayView.setText(R.string.cannt_choose_today);
			break;
		default:
			if (result == ERROR35 || result == ERROR_AFTER_TODAY) {
				return;
			}
			chooseDayView.setText(DateUtil.millis2CnString(lastDateMillis));
			break;
		}
	}
}
