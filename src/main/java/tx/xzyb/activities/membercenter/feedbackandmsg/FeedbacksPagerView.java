package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.android.utils.CommonUtils;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.xzyb.service.FeedbackListListener;
import tx.xzyb.service.FeedbackService;
import tx.exchange.util.XzybPagerView;

/**
 * Paged list of the user's feedback entries. loadPage asks FeedbackService for a page, with a
 * FeedbacksPagerCallback as view callback. Results return through onFeedbacks and onError into the
 * base pager's sendData and sendError. Each item view carries its Feedback in its tag. addItemView
 * uses that tag to put a date header above the first item of each distinct day, labelling today's
 * entries with a fixed word.
 */
public class FeedbacksPagerView extends XzybPagerView<tx.xzyb.data.Feedback> implements FeedbackListListener{

	private FeedbacksPagerCallback pagerCallback;
	ViewCallback parentCallback;
	/**
	 * Date labels already given a header. Entries are added and never removed in this class.
	 */
	List<String> dateHeaders = new ArrayList<String>();
	
	public FeedbacksPagerView(Context context) {
		super(context);
	}

	public FeedbacksPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FeedbacksPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public View createView(tx.xzyb.data.Feedback model) {
		
		// Inflated with no parent, so the layout params are set by hand below.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.feedbackitem, null);	         
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        		LinearLayout.LayoutParams.WRAP_CONTENT,1f);
        // Each item is full width with a 10-pixel bottom margin.
        params.setMargins(0, 0, 0, 10); 
        view.setLayoutParams(params);
        
        TextView feedbackText = (TextView) view.findViewById(R.id.textViewFeedback);
        View replyLayout = view.findViewById(R.id.layoutReply);
        TextView replyText = (TextView) view.findViewById(R.id.textViewReply);
        
        //设置反馈内容
        feedbackText.setText(model.Content);
      
        //设置回复内容
        if (CommonUtils.isBlank(model.Reply)) {
			// A blank reply hides the whole reply block, rather than showing an empty one.
			replyLayout.setVisibility(View.GONE);
		}else {
			replyText.setText(model.Reply);
		}
        
        //将feedback 放入view.tag 中
        view.setTag(model);
		return view;
	}

	/**
	 * pageIndex and pageSize come from the base pager and are passed to the service unchanged.
	 */
	@Override
	public void loadPage(int pageIndex, int pageSize) {
		//调用反馈Service，进行加载反馈列表
		
		FeedbackService feedbackService = new FeedbackService(pagerCallback);
		// This view is the list listener, so the service's result calls onFeedbacks or onError
		// below.
		feedbackService.loadFeedbackList(this, pageIndex, pageSize);
	}

	
	@Override
	protected void addItemView(View v) {
		//增加newDate 日期标题，并添加至线性布局中，根据标题进行分组显示
		
		String feedbackDate = CommonUtils.formatDate(((tx.xzyb.data.Feedback)v.getTag()).FeedbackDate, "yyyy-MM-dd");
		
		//当前日期
		Date now = new Date();
		// Today's date is formatted the same way as the item date, so the two compare as equal
		// strings.
		String nowDateString = CommonUtils.formatDate(now, "yyyy-MM-dd");
		
		// An entry dated today gets the label "今天" instead of its date. All of today's items then
		// share one header.
		if(feedbackDate.equals(nowDateString)){
			feedbackDate = "今天";
		}
		
		// Only the first item with a given label adds a header. For example, items dated A, A, B
		// produce header A, two items, header B, one item.
		if(!dateHeaders.contains(feedbackDate)){
			//不存在日期，添加
			dateHeaders.add(feedbackDate);
			
			//增加标题
			TextView txtFeedbackDate = new TextView(this.getContext());
			txtFeedbackDate.setText(feedbackDate);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
			params.setMargins(0, 0, 0, 10);
			txtFeedbackDate.setGravity(Gravity.LEFT);
			txtFeedbackDate.setLayoutParams(params);
			
			// The header goes through super.addItemView to skip this override. The header TextView
			// has no Feedback tag, so passing it back through here would fail at the cast.
			super.addItemView(txtFeedbackDate);
		}
		
		super.addItemView(v);
	}

	@Override
	public void onError(Exception e) {
		// Service errors are handed to the base pager's error handling.
		this.sendError(e);
	}

	@Override
	public void onFeedbacks(List<tx.xzyb.data.Feedback> fbList, int totalCount) {
		// The page and the total count go to the base pager, which creates the item views.
		this.sendData(fbList, totalCount);
	}

	/**
	 * Must be called before any page is loaded. It stores the parent and creates the pager
	 * callback that loadPage passes to the service.
	 */
	public void setParentContext(ViewCallback parentContext) {
		this.parentCallback = parentContext;
		//设置pagerCallback
		this.pagerCallback = new FeedbacksPagerCallback(this);
	}
}
