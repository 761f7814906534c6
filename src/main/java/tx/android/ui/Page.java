/*
 * Activity subclass with no added behavior; the lint annotation silences the warning that it is
 * not registered in the manifest.
 */
package tx.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;

@SuppressLint("Registered")
public class Page extends Activity{
	
}
