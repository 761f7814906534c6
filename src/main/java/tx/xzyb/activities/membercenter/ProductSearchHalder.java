/*
 * Implements a compound search bar that inflates its part layout into itself. It starts with the
 * right-hand section hidden, and setText fills the text view and reveals that section. The search
 * image's touch listener and the close image's click listener each receive this view, and a
 * page-action listener can be stored and read back through setMonitor and getMonitor. Only the XML
 * constructor exists, so it is created from layouts.
 */
package tx.xzyb.activities.membercenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.xzyb.R;

public class ProductSearchHalder extends RelativeLayout
{

	private OnPageActionListener monitor;

	public ProductSearchHalder(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.init(context);
	}
	
	private void init(Context context)
	{
	
		LayoutInflater factory = LayoutInflater.from(context) ;
		// The layout is attached to this view itself, so the findViewById calls below search the
		// inflated children.
		factory.inflate(R.layout.part_productfilterhandler, this);
		
		this.getRightWarp().setVisibility(View.GONE) ;
		this.getSearchImageView().setOnTouchListener(new SearchTouchListener(this)) ;
		this.getImageClose().setOnClickListener(new SearchCloseClickListener(this)) ;
	}
	
	private View getImageClose()
	{
		return this.findViewById(R.id.imageClose) ;
	}
	
	final View getRightWarp()
    {
		return this.findViewById(R.id.relativeLayout1) ;
    }

	public OnPageActionListener getMonitor()
	{
		return monitor;
	}

	public ImageView getSearchImageView()
	{
		return (ImageView) this.findViewById(R.id.imageSearchHanlder);
	}

	public void setMonitor(OnPageActionListener monitor)
	{
		this.monitor = monitor;
	}

	public void setText(String s)
	{
		((TextView)this.findViewById(R.id.textView1)).setText(s) ;
		this.getRightWarp().setVisibility(View.VISIBLE) ;
	}



}
