/*
 * Shows the password-change screen. onCreateContent inflates the layout and then onInitedHook
 * attaches a ChangePasswordClickListener to the enter button, which has access to the two password
 * fields through their getters. When the change is posted, onPosted shows a success info message.
 * The home item closes the screen, and every menu selection is reported as handled.
 */
package tx.xzyb.activities.membercenter;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import app.xzyb.MessageType;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.service.PasswordCallback;
import tx.exchange.util.MessageHelper;

public class ModifyPassword extends BaseSherlockActivity implements PasswordCallback 
{

	    /**
	     * Looks the view up on every call, so it works only after the layout has been set in
	     * onCreateContent.
	     */
	    final EditText getPasswordField()
	    {
	    	return (EditText)this.findViewById(R.id.txbPassword) ;
	    }
	    
	    final EditText getRePasswordField()
	    {
	    	return (EditText)this.findViewById(R.id.txbRePassword) ;
	    }

	    private Button getEnterButton()
	    {
	    	return (Button)this.findViewById(R.id.btnEnter) ;
	    }
	    
	    @Override
	    public void onInitedHook()
	    {
	    	this.getEnterButton().setOnClickListener(new ChangePasswordClickListener(this)) ;
	    }
	 
	    @Override
		protected void onCreateContent(Bundle savedInstanceStateState)
		{
			super.onCreateContent(savedInstanceStateState) ;
			this.setContentView(R.layout.activity_modify_password);
			this.onInitedHook() ;
		}

		@Override
		public void onPosted()
		{
			this.sendDialogMessage(MessageType.info , "密码修改成功", MessageHelper.DEFAULT_DURATION) ;
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
	        	if(item.getItemId() == android.R.id.home)
	    		{
	    			this.finish() ;

	    		}
	    	
	    	return true ;
		}
}
