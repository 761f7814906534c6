/*
 * Activity where the user writes feedback text, capped at 300 characters. The submit button hands
 * the trimmed text to FeedbackService, with this activity as both the service callback and the
 * submit listener. When the service calls onText, the screen opens the feedback list and closes
 * itself. The history button opens the same list but keeps this screen. The menu key toggles the
 * left drawer, and the home item closes the screen.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.service.FeedbackSubmitListener;

public class Feedback extends BaseSherlockActivity implements FeedbackSubmitListener {

	/**
	 * Package-private so FeedbackSubmitClickListener can read the typed text.
	 */
	final TextView getFeedbackEditText()
	{
		return findViewByIdTyped(TextView.class, R.id.editText1);
	}
	
	final TextView getHintTextView()
	{
		return findViewByIdTyped(TextView.class, R.id.textView1);
	}
	
	private Button getSubmitButton()
	{
		return findViewByIdTyped(Button.class, R.id.btnEnter);
	}

	private Button getHistoryButton()
	{
		return findViewByIdTyped(Button.class, R.id.btnHistory);
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_feedback);
		// Runs the hook right after setContentView, so the buttons and text field exist when
		// listeners are attached.
		this.onInitedHook();
	}

	@Override
	protected void onInitedHook() {
		
		this.getHistoryButton().setOnClickListener(new FeedbackHistoryClickListener(this));
		this.getSubmitButton().setOnClickListener(new FeedbackSubmitClickListener(this));
		// The length filter caps input at 300 characters at typing time, before any submit.
		this.getFeedbackEditText().setFilters(new InputFilter[]{ new InputFilter.LengthFilter(300) });
		this.getFeedbackEditText().addTextChangedListener(new FeedbackTextWatcher(this));	
	}
	
	@Override
	public void onText(String message) {
		// The message text is ignored. Any call replaces this screen with the feedback list, so
		// Back does not return to the form.
		startActivity(new Intent(this, FeedbackList.class));
		this.finish();
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean flag = false;
		// The braceless inner if covers only the open/close choice. So the menu key is reported as
		// handled even when drawerLayout is null.
		if (KeyEvent.KEYCODE_MENU == keyCode) {
			if(drawerLayout !=null)
				if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
					drawerLayout.openDrawer(Gravity.LEFT);
				} else {
					drawerLayout.closeDrawer(Gravity.LEFT);
				} 
		        flag = true;
			} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	  @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	            // Returns true for every item, so no item selection reaches the superclass.
	            if (item.getItemId() == android.R.id.home) finish();
	            return true;
	    }

}
