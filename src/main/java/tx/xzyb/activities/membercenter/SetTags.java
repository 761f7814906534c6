/*
 * Implements a tag-picking screen. Settings tags are split into pages of up to maxTags, and one
 * page is shown as checkable items, while the chosen tags appear as removable TagViews with an
 * "n/max" count. The selectedTags list and the selected container are kept in step by addTag and
 * removeTag. onCreateContent builds the layout and a fresh selection, then adds each of the user's
 * saved tags. Refresh and submit buttons get their own listeners, and onSuccess closes the screen.
 */
package tx.xzyb.activities.membercenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tx.android.ui.CheckAbleItem;
import tx.android.ui.FlowLayout;
import tx.android.ui.IcoButton;
import app.xzyb.AppStore;
import app.xzyb.MessageType;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.data.NameValue;
import tx.xzyb.service.TagsCallback;
import tx.exchange.util.MessageHelper;
import tx.exchange.util.TagView;

public class SetTags extends BaseSherlockActivity implements TagsCallback
{
	/**
	 * Used both as the most tags that can be selected and as the page size for the tag list.
	 */
	private int maxTags = 12;
	List<TagView> selectedTags = null;
	ArrayList<ArrayList<NameValue>> tagPages = new ArrayList<ArrayList<NameValue>>();
	/**
	 * Starts at 1 because page 0 is already shown by onInitedHook, so the first nextPage call
	 * moves to the second page.
	 */
	int pageIndex = 1;

	void showPage(int index)
	{
		ArrayList<NameValue> tagPage;
		NameValue item;
		CheckAbleItem tagItem;

		// Indexes past the last page are ignored and leave the current items in place. Each tag
		// Value must parse as an integer, and it becomes both the item id and the view id so
		// removeTag can find the item with findViewById.
		if (this.tagPages.size() - 1 >= index)
		{
			this.getItemContainer().clearChildren();
			tagPage = this.tagPages.get(index);

			for (int i = 0; i <= tagPage.size() - 1; i++)
			{
				item = tagPage.get(i);
				tagItem = new CheckAbleItem(this.getActivity(), item.Name);
	
				tagItem.setItemId(Integer.valueOf(item.Value));
				tagItem.setId(Integer.valueOf(item.Value));
				if (this.isTagSelected(Integer.valueOf(item.Value)))
				{
					tagItem.check();
				}
				tagItem.setHandler(new TagCallbackAdapter(this));
				tagItem.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
				this.getItemContainer().addItem(tagItem);
			}
		}
	}
 
	private boolean isTagSelected(int tagId)
	{
		boolean result = false;
		for (TagView item : this.selectedTags)
		{
			if (item.getTagId() == tagId)
			{
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Checks the limit before checking for a duplicate. A duplicate id returns false and changes
	 * nothing. When the selection is already full, a warning is shown and the tag with this id is
	 * removed from the selection and unchecked if present.
	 */
	final boolean addTag(String tagName, int tagId)
	{
		boolean res = false;

		if (this.selectedTags.size() < maxTags)
		{
			boolean exists = false;
			for (TagView item : this.selectedTags)
			{
				if (item.getTagId() == tagId)
				{
					exists = true;
					break;
				}
			}

			if (!exists)
			{
				TagView tagView = new TagView(this, tagName, tagId);
				tagView.setOnClickListener(new TagClickListener(this));
				this.getSelectedContainer().addItem(tagView);
				this.selectedTags.add(tagView);
				this.getSelectedText().setText(
						"已选标签(" + this.selectedTags.size() + "/"
								+ maxTags + ")");

				res = true;
			}
		}
		else
		{
			this.showMessage(MessageType.warning, "最多选择" + maxTags + "个标签", MessageHelper.DEFAULT_DURATION) ;
			this.removeTag(tagId);
		}

		return res;
	}

	/**
	 * Removes only the first entry with a matching id, from both the container and the list, and
	 * updates the count text. The matching item is unchecked only if it is on the page now shown.
	 */
	boolean removeTag(int tagId)
	{
		boolean res = false;

		int pos = -1;
		for (int i = 0; i < this.selectedTags.size(); i++)
		{
			TagView item = (TagView) this.selectedTags.get(i);
			if (item.getTagId() == tagId)
			{
				res = true;
				pos = i;
				break;
			}
		}

		if (res)
		{
			this.getSelectedContainer().removeItem(this.selectedTags.get(pos));
			this.selectedTags.remove(pos);
			this.getSelectedText().setText(
					"已选标签(" + this.selectedTags.size() + "/" + maxTags
							+ ")");

			View itemSelected = this.getItemContainer().findViewById(tagId);
			if (itemSelected != null)
			{
				((CheckAbleItem) itemSelected).uncheck(false);
			}
		}

		return true;
		
	}

	private TextView getSelectedText()
	{
		
		return (TextView)this.findViewById(R.id.txtSelected) ;
	}
	
	private FlowLayout getSelectedContainer()
	{
		return (FlowLayout)this.findViewById(R.id.selectedContainer);
	}
	
	private FlowLayout getItemContainer()
	{
		return (FlowLayout)this.findViewById(R.id.itemContainer);
	}

	private IcoButton getRefreshButton()
	{
		return (IcoButton)this.findViewById(R.id.btnRefresh);
	}

	private Button getEnterButton()
	{
		return (Button)this.findViewById(R.id.btnEnter);
	}

	/**
	 * Returns the current index and then advances it, wrapping to 0 once it is past the last page.
	 * With three pages the calls return 1, 2, 0, 1 and so on. With no pages it returns 0 each
	 * time, and showPage then does nothing.
	 */
	final int nextPage()
	{
		if (this.pageIndex > this.tagPages.size() - 1)
		{
			this.pageIndex = 0;
		}

		return this.pageIndex++;
	}

	@Override
	protected void onInitedHook()
	{
		List<NameValue> tags = AppStore.getSettings().Tags;

		ArrayList<NameValue> tagPage = null;
		int tagCount = 0;
		// A new page starts whenever the running count is zero, and the count wraps after maxTags.
		// For example, 30 tags give pages of 12, 12 and 6.
		for (int i = 0; i < tags.size(); i++)
		{
			if (tagCount == 0)
			{
				tagPage = new ArrayList<NameValue>();
				this.tagPages.add(tagPage);
			}
			tagPage.add(tags.get(i));
			tagCount++;

			if (tagCount == this.maxTags)
			{
				tagCount = 0;
			}

		}

		this.showPage(0);
		this.getRefreshButton().setOnClickListener(new TagsToggleClickListener(this));
		this.getEnterButton().setOnClickListener(new TagsSubmitClickListener(this));
	}

	void initContent(Bundle savedInstanceStateState)
	{
		this.setContentView(R.layout.activity_set_tags);
		this.selectedTags = new ArrayList<TagView>();
		this.onInitedHook() ;


	}

	@Override
	public void onSuccess(List<NameValue> selectedTags)
	{
		this.finish();
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState)
	{
		super.onCreateContent(savedInstanceState);
		// Builds the content first, so the user's saved tags are added to a fresh selection.
		this.initContent(savedInstanceState);

		List<NameValue> selectedTags = AppStore.getUser().Tags;
		for (NameValue item : selectedTags)
		{
			this.addTag(item.Name, Integer.valueOf(item.Value));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		boolean res = false;
		// 82 is KeyEvent.KEYCODE_MENU; it toggles the drawer if there is one and is always
		// consumed. Every other key goes to the superclass.
		if (82 == keyCode)
		{
			if (this.drawerLayout != null)
			{
				if (!this.drawerLayout.isDrawerOpen(Gravity.LEFT))
				{
					this.drawerLayout.openDrawer(Gravity.LEFT);
				}
				else
				{
					this.drawerLayout.closeDrawer(Gravity.LEFT);
				}
			}
			res = true;
		}
		else
		{
			res = super.onKeyDown(keyCode, event);
		}

		return res;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{

		if (item.getItemId() == android.R.id.home)
		{
			this.finish();

		}

		return true;
	}

}
