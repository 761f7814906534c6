/*
 * Full-screen hint dialog whose single button reports to a HintDialogListener. Its touch events go
 * to a GestureDetector, so a rightward fling closes it through SwipeGestureListener, which reads
 * the package-private minDistance and minVelocity thresholds.
 */
package tx.exchange.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.xzyb.R;

public class SwipeHintDialog extends AlertDialog implements android.view.View.OnClickListener {
	HintDialogListener listener;
	private Context context;
	private GestureDetector gestureDetector;
    int minDistance = 20;
    int minVelocity = 0;
	public SwipeHintDialog(Context context, int theme) {
		super(context, theme);
		this.context=context;
		gestureDetector = new GestureDetector(context,new SwipeGestureListener(this));
	}
	private void bindButton(){
		Button btnOk = (Button) findViewById(R.id.btn);
		btnOk.setOnClickListener(this);		
	}
	public void setListener(HintDialogListener listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The button only notifies the listener; closing the dialog is left to the listener.
		case R.id.btn: 
				if(listener!=null){
					listener.onButtonClick(this); 
				} 
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 is MATCH_PARENT for both width and height.
		getWindow().setLayout(-1, -1); 
		setContentView(R.layout.hint1); 
		bindButton();
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		 return gestureDetector.onTouchEvent(event);	    
	}
}
