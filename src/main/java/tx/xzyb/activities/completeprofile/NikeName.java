/*
 * Nickname step of profile completion. The save button sends the trimmed nickname through
 * ProfileUpdater, and the NicknameCallback onSuccess then opens SexAndBirthday. The next-step
 * button goes there without saving. An action bar badge shows the score the nickname earns, read
 * from the app settings, and home leaves the flow for Index.
 */
package tx.xzyb.activities.completeprofile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.xzyb.AppStore;
import app.xzyb.R;
import tx.xzyb.service.NicknameCallback;
import app.activities.BaseSherlockActivity;
import tx.xzyb.activities.membercenter.Index;

public class NikeName extends BaseSherlockActivity implements NicknameCallback {

	final EditText getNikeNameInput() {
		return ((EditText) findViewById(R.id.txbNikeName));
	}

	private Button getEnterButton() {
		return (Button) findViewById(R.id.btnEnter);
	}

	private Button getNextStepButton() {
		return (Button) findViewById(R.id.btnNextStep);
	}

	/**
	 * Reached both after a successful save and from the next-step button. This activity is not
	 * finished, so back returns here.
	 */
	final void openSexAndBirthday() {
		Intent intent = new Intent(this, SexAndBirthday.class);
		this.startActivity(intent);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_nike_name);

		// 标题栏上显示可获得的积分
		TextView textView = new TextView(this);

		Drawable d = getResources().getDrawable(R.drawable.bg_guide_jifen);

		textView.setBackgroundDrawable(d);

		// Sizes the badge to the drawable's own size so its background is not stretched.
		textView.setHeight(d.getIntrinsicHeight());
		textView.setWidth(d.getIntrinsicWidth());

		// The score comes from AppStore settings; a SetNikeName value of 5 reads "+5积分".
		textView.setText("+" + AppStore.getSettings().Scores.SetNikeName + "积分");

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		param.setMargins(2, 2, 2, 2);

		textView.setLayoutParams(param);

		this.getSupportActionBar().setCustomView(textView);
		this.getSupportActionBar().setDisplayShowCustomEnabled(true);

		this.onPosted();
	}

	/**
	 * The saved nickname argument is not used; success only moves on to the next step.
	 */
	@Override
	public void onSuccess(String nick) {
		this.openSexAndBirthday();
	}

	/**
	 * Wires the two buttons; it must run after setContentView, since the lookups need this layout.
	 */
	public void onPosted() {

		this.getEnterButton().setOnClickListener(new NikeNameSaveClickListener(this));
		this.getNextStepButton().setOnClickListener(new NikeNameNextClickListener(this));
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
