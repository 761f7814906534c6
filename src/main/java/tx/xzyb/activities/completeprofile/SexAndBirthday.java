/*
 * Collects sex and birthday through two ContentDialogs and saves them with ProfileUpdater. The
 * birthday dialog wraps a DatePicker whose changes are copied into calendar; when onData gets
 * ACTION_OK from that dialog, calendar becomes birthday and is shown as yyyy-MM-dd. The sex dialog
 * offers two SexViewers whose listeners set sex to 1 or 0 and close it. After a successful save
 * onSuccess opens Tags, which the next-step button also does without saving.
 */
package tx.xzyb.activities.completeprofile;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import tx.android.ui.SexViewer;
import app.xzyb.AppStore;
import app.xzyb.DataCallback;
import app.xzyb.R;
import tx.xzyb.service.BirthdaySexCallback;
import app.activities.BaseSherlockActivity;
import tx.xzyb.activities.membercenter.Index;
import tx.exchange.util.ContentDialog;
import tx.exchange.util.DialogHolder;

public class SexAndBirthday extends BaseSherlockActivity
		implements BirthdaySexCallback, DataCallback<DialogHolder> {

	/**
	 * setCalendarViewShown exists only from API 11, so callers must check SDK_INT first, as
	 * getBirthdayDialog does.
	 */
	@TargetApi(11)
	private void hideCalendarView(DatePicker d) {
		d.setCalendarViewShown(false);
	}

	/**
	 * Starts as today and holds the last date scrolled to, even in a cancelled dialog. Its fields
	 * seed each newly built picker.
	 */
	Calendar calendar = Calendar.getInstance();
	DatePicker datePicker = null;

	private ContentDialog birthdayDialog;

	/**
	 * Stays null until a date is confirmed, and is sent as is by BirthdaySaveClickListener.
	 */
	Date birthday = null;
	/**
	 * -1 until a sex is tapped, then 1 for male or 0 for female.
	 */
	int sex = -1;

	private TextView getBirthdayText() {
		return (TextView) findViewById(R.id.txtBirthday);
	}

	final SexViewer getSexView() {
		return ((SexViewer) findViewById(R.id.sexView));
	}

	private Button getEnterButton() {
		return (Button) findViewById(R.id.btnEnter);
	}

	private Button getNextStepButton() {
		return (Button) findViewById(R.id.btnNextStep);
	}

	private View getLinearLayout1() {
		return (View) findViewById(R.id.linearLayout1);
	}

	private View getLinearLayout2() {
		return (View) findViewById(R.id.linearLayout2);
	}

	private LinearLayout sexLayout;

	/**
	 * A fresh DatePicker is assigned on every call. It is initialized and placed in a dialog only
	 * when the cached dialog is missing or dismissed, so an open dialog keeps its own picker.
	 */
	final ContentDialog getBirthdayDialog() {

		datePicker = new DatePicker(this);

		if (birthdayDialog == null || birthdayDialog.isDismissed()) {

			datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
					new BirthdayDateChangedListener(this));
			if (Build.VERSION.SDK_INT >= 11)
				hideCalendarView(datePicker);
			datePicker.setBackgroundColor(Color.WHITE);
			ContentDialog dialog = new ContentDialog(this, "BIRTHDAY");
			dialog.setTitle("设置生日");
			dialog.setCustomView(datePicker);
			// The dialog's button actions arrive at onData, which this activity implements as
			// DataCallback<DialogHolder>.
			dialog.setListener(this);
			dialog.setPositiveVisible(true);
			dialog.setNegativeVisible(true);
			birthdayDialog = dialog;
		}

		return birthdayDialog;
	}

	/**
	 * Package-visible because the sex listeners dismiss it directly.
	 */
	ContentDialog sexDialog;

	/**
	 * Rebuilt, with a new layout and viewers, whenever none exists or the last one was dismissed.
	 * The male viewer shows 1 and the female viewer 0, matching the values their listeners store.
	 */
	final ContentDialog getSexDialog() {

		if (sexDialog == null || sexDialog.isDismissed()) {

			sexLayout = new LinearLayout(this);

			sexLayout.setPadding(5, 5, 5, 5);
			sexLayout.setGravity(Gravity.CENTER);
			sexLayout.setBackgroundColor(Color.WHITE);

			SexViewer male = new SexViewer(this);
			SexViewer female = new SexViewer(this);
			male.setPadding(5, 5, 10, 5);
			female.setPadding(10, 5, 5, 5);
			male.setSex(1);
			female.setSex(0);

			sexLayout.addView(male);
			sexLayout.addView(female);

			ContentDialog dialog = new ContentDialog(this, "SEX");
			dialog.setTitle("选择性别");
			dialog.setCustomView(sexLayout);
			dialog.setListener(this);
			male.setOnClickListener(new MaleSexClickListener(this));
			female.setOnClickListener(new FemaleSexClickListener(this));
			sexDialog = dialog;
		}
		return sexDialog;
	}

	final void openTags() {
		Intent intent = new Intent(this, Tags.class);
		this.startActivity(intent);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_sex_and_birthday);

		// 标题栏上显示可获得的积分
		TextView textView = new TextView(this);

		Drawable d = getResources().getDrawable(R.drawable.bg_guide_jifen);

		textView.setBackgroundDrawable(d);

		textView.setHeight(d.getIntrinsicHeight());
		textView.setWidth(d.getIntrinsicWidth());

		textView.setText("+" + (AppStore.getSettings().Scores.SetSex + AppStore.getSettings().Scores.SetBirthday) + "积分");

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		param.setMargins(2, 2, 2, 2);

		textView.setLayoutParams(param);

		this.getSupportActionBar().setCustomView(textView);
		this.getSupportActionBar().setDisplayShowCustomEnabled(true);
		this.onPosted();
	}

	@Override
	public void onSuccess(Date b, int s) {
		this.openTags();
	}

	/**
	 * Acts only on the birthday dialog, matched by title; the sex dialog also reports here, but
	 * its title differs, so it is ignored. Calling getBirthdayDialog may rebuild a dismissed
	 * dialog, but the title stays the same.
	 */
	@Override
	public void onData(DialogHolder dialog) {
		if (dialog.dialog.getTitle().equals(this.getBirthdayDialog().getTitle())) {

			if (dialog.action.equals(ContentDialog.ACTION_OK)) {
				// calendar already holds the picker's date, so OK only copies it. The text then
				// shows a four-digit year with zero-padded month and day.
				birthday = calendar.getTime();

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

				String dateStr = sdf.format(birthday);

				this.getBirthdayText().setText(dateStr);
				dialog.dialog.dismiss();
			} else if (dialog.action.equals(ContentDialog.ACTION_CANCEL)) {
				// Cancel leaves birthday unchanged, though calendar keeps the scrolled date for
				// the next picker.
				dialog.dialog.dismiss();
			}
		}
	}

	/**
	 * The first row opens the birthday dialog and the second opens the sex dialog. It must run
	 * after setContentView.
	 */
	public void onPosted() {
		this.getEnterButton().setOnClickListener(new BirthdaySaveClickListener(this));
		this.getNextStepButton().setOnClickListener(new BirthdayTagsClickListener(this));
		this.getLinearLayout1().setOnClickListener(new BirthdayDialogClickListener(this));
		this.getLinearLayout2().setOnClickListener(new SexDialogClickListener(this));
	}

	/**
	 * Home leaves the flow for Index and finishes this page. Every item is reported handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {

			Intent intent = new Intent(this, Index.class);
			this.startActivity(intent);
			this.clearState();
			this.finish();
		}
		return true;
	}
}
