/*
 * Lets the user pick up to 12 tags from the settings' tag list, shown in pages of itemsPerPage.
 * onPosted splits the list into pages and loads page 0, and the refresh button steps through the
 * pages with nextPage. A selection lives both in selectedTags and as TagView chips in the selected
 * container. Each list item's view id equals its tag id, so removeTag can find and uncheck it. The
 * TagsCallback onSuccess, the next-step button and home all open FirstSetting.
 */
package tx.xzyb.activities.completeprofile;

import android.content.Intent;
import android.os.Bundle;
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
import tx.xzyb.service.TagsCallback;
import app.activities.BaseSherlockActivity;
import tx.xzyb.data.NameValue;
import tx.exchange.util.MessageHelper;
import tx.exchange.util.TagView;

public class Tags extends BaseSherlockActivity implements TagsCallback {

	/**
	 * Used only when onPosted splits pages; the 12-tag selection cap in addTag is a separate
	 * literal.
	 */
	private int itemsPerPage = 12;

	List<TagView> selectedTags = null;

	ArrayList<ArrayList<NameValue>> pages = new ArrayList<ArrayList<NameValue>>();
	/**
	 * Starts at 1 because onPosted already shows page 0, so the first refresh moves to page 1.
	 */
	int currentPage = 1;

	/**
	 * Replaces the item container's children with one CheckAbleItem per tag on that page and
	 * checks those already selected. An index past the last page leaves the container as it was.
	 */
	void loadPage(int index) {

		if (pages.size() - 1 >= index) {

			ArrayList<NameValue> page = pages.get(index);
			// 加载分页的结果数据
			this.getItemContainer().clearChildren();
			for (NameValue nameValue : page) {
				CheckAbleItem item = new CheckAbleItem(this.getActivity(), nameValue.Name);
				item.setItemId(Integer.valueOf(nameValue.Value));
				// The view id is the tag id, so removeTag can find this item with findViewById.
				item.setId(Integer.valueOf(nameValue.Value));
				if (this.hasTag(Integer.valueOf(nameValue.Value))) {
					item.check();
				}
				item.setHandler(new TagActionListener(this));
				item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				this.getItemContainer().addItem(item);
			}
		}

	}

	/**
	 * Linear scan of the current selection that stops at the first match.
	 */
	private boolean hasTag(int tagId) {

		boolean rs = false;
		for (TagView tag : selectedTags) {
			if (tag.getTagId() == tagId) {
				rs = true;
				break;
			}
		}
		return rs;
	}

	/**
	 * Returns true only when the tag is new and fewer than 12 are selected; then it adds a chip
	 * and updates the count text. A duplicate returns false with no change. At the cap it warns,
	 * calls removeTag for the same id and returns false.
	 */
	final boolean addTag(String tagName, int tagId) {

		if (selectedTags.size() < 12) {

			boolean exists = false;
			for (TagView tag : this.selectedTags) {
				if (tag.getTagId() == tagId) {
					exists = true;
					break;
				}
			}

			if (!exists) {

				TagView tagView = new TagView(this, tagName, tagId);
				tagView.setOnClickListener(new TagClickListener(this));
				this.getSelectedContainer().addItem(tagView);
				selectedTags.add(tagView);
				this.getSelectedText().setText("已选标签(" + selectedTags.size() + "/12)");
				return true;
			}

		} else {
			this.showMessage(MessageType.warning, "最多选择12个标签", MessageHelper.DEFAULT_DURATION);

			// 移除标签的选择
			this.removeTag(tagId);

		}

		return false;

	}

	/**
	 * Removes the matching chip and list entry, updates the count text and unchecks the list item
	 * if it is on the page shown. Returns true whether or not the tag was found.
	 */
	boolean removeTag(int tagId) {

		int index = -1;
		boolean has = false;
		for (int i = 0; i < selectedTags.size(); i++) {
			TagView tag = this.selectedTags.get(i);
			if (tag.getTagId() == tagId) {
				has = true;
				index = i;
				break;
			}
		}

		if (has) {
			TagView tag = this.selectedTags.get(index);

			this.getSelectedContainer().removeItem(tag);
			selectedTags.remove(index);

			this.getSelectedText().setText("已选标签(" + selectedTags.size() + "/12)");

			// 取消列表中对应项的选中状态
			View item = this.getItemContainer().findViewById(tagId);
			if (item != null) {
				CheckAbleItem cItem = (CheckAbleItem) item;
				cItem.uncheck(false);
			}

		}

		return true;
	}

	private TextView getSelectedText() {
		return (TextView) this.findViewById(R.id.txtSelected);
	}

	private FlowLayout getSelectedContainer() {
		return (FlowLayout) this.findViewById(R.id.selectedContainer);
	}

	private FlowLayout getItemContainer() {
		return (FlowLayout) this.findViewById(R.id.itemContainer);
	}

	private IcoButton getRefreshButton() {
		return (IcoButton) findViewById(R.id.btnRefresh);
	}

	private Button getEnterButton() {
		return (Button) this.findViewById(R.id.btnEnter);
	}

	private Button getNextStepButton() {
		return (Button) this.findViewById(R.id.btnNextStep);
	}

	/**
	 * Returns currentPage, then advances it, wrapping to 0 once it passes the last index. With 3
	 * pages, refreshes load 1, then 2, then 0 (3 > 2 resets), then 1. With no pages it returns 0,
	 * and loadPage shows nothing.
	 */
	final int nextPage() {

		if (this.currentPage > pages.size() - 1) {
			this.currentPage = 0;
		}
		return this.currentPage++;
	}

	final void openFirstSetting() {

		Intent intent = new Intent(this, FirstSetting.class);
		this.startActivity(intent);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_tags);
		// It must exist before onPosted runs, because loadPage calls hasTag.
		selectedTags = new ArrayList<TagView>();
		this.onPosted();
	}

	/**
	 * The tags argument is not used; success only opens FirstSetting.
	 */
	@Override
	public void onSuccess(List<NameValue> tags) {
		this.openFirstSetting();
	}

	/**
	 * Runs once the content is set: splits the tags into pages, shows the first and wires the
	 * buttons.
	 */
	public void onPosted() {

		List<NameValue> tags = AppStore.getSettings().Tags;

		// 按每页数量分页
		int count = 0;
		ArrayList<NameValue> page = null;
		// A new page opens whenever count is 0, and count resets on reaching itemsPerPage. For 25
		// tags at 12 per page, this gives pages of 12, 12 and 1.
		for (int i = 0; i < tags.size(); i++) {

			if (count == 0) {
				page = new ArrayList<NameValue>();
				this.pages.add(page);
			}

			page.add(tags.get(i));

			count++;

			if (count == this.itemsPerPage) {
				count = 0;
			}
		}

		// 加载
		this.loadPage(0);

		// 注册事件
		this.getRefreshButton().setOnClickListener(new TagsRefreshClickListener(this));

		this.getNextStepButton().setOnClickListener(new TagsNextClickListener(this));

		this.getEnterButton().setOnClickListener(new TagSubmitClickListener(this));

	}

	/**
	 * Home opens FirstSetting, like the next-step button, without finishing this page. Every item
	 * is reported handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.openFirstSetting();
		}
		return true;
	}

}
