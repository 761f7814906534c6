/*
 * Stores the area and category name lists on AdSquare, keeping the previous list when a new one is
 * null or empty. It then posts loadFlag to mainHandler, even when both lists were empty.
 */
package tx.xzyb.activities.membercenter;

import android.os.Message;

import java.util.List;

class CategoryDataCallback implements SelectionListener {

	final AdSquare adSquare;
	CategoryDataCallback(AdSquare adSquare){
		this.adSquare = adSquare;
	}
	
	@Override
	public void onSelected(List<String> areas, List<String> categories) {
		if(areas!=null && areas.size()>0){
			this.adSquare.areaNames = areas;
	    }
	    if(categories!=null && categories.size()>0){
	    	this.adSquare.businessNames = categories;
	    }
	    
		Message message = new Message();
	    message.what = this.adSquare.loadFlag;
	    this.adSquare.mainHandler.sendMessage(message);
	}

}
