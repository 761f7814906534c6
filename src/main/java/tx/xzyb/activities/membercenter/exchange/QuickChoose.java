/*
 * Loads the saved form inputs of a product through ProductApi, then builds one DeleteAbleLayout
 * row per input in onCreateContent. onInputItems stores the items and columns before calling
 * sendReadyMessage. onCreateContent iterates inputItems, so it needs a non-null list stored there
 * first. The delete-mode callbacks show and hide each row's check box. onDeleteConfirmed sends the
 * checked ids to the server, and onRemoved drops those rows from itemLayouts and signals
 * removeHandler.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.view.ActionMode;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.activities.BaseSherlockActivity;
import app.xzyb.MessageType;
import app.xzyb.R;
import tx.android.ui.DeleteAbleLayout;
import tx.exchange.util.DeleteActionListener;
import tx.exchange.util.MessageHelper;
import tx.xzyb.data.InputItem;
import tx.xzyb.data.InputItems;
import tx.xzyb.service.InputItemsListener;
import tx.xzyb.service.ProductApi;
import tx.xzyb.service.RemoveHistoryListener;

/**
 * The form inputs saved with earlier exchanges of a product (extra "id"). A tap returns the row's
 * values to the order form; a long press starts the delete mode, where checked rows are removed.
 */
public class QuickChoose extends BaseSherlockActivity implements InputItemsListener,
		DeleteActionListener, RemoveHistoryListener {

	/**
	 * The running delete mode, or null when none is running; onModeDestroyed clears it.
	 */
	ActionMode actionMode;
	List<InputItem> inputItems;
	/**
	 * Says which of the five columns are used and gives their titles; when it is null, describe
	 * uses a default InputItems instead.
	 */
	InputItems columns;
	/**
	 * Every row built in onCreateContent, in list order; rows removed on the server are dropped
	 * from this list in onRemoved.
	 */
	List<DeleteAbleLayout> itemLayouts = new ArrayList<DeleteAbleLayout>();
	/**
	 * The rows checked at the last delete confirmation; onDeleteConfirmed replaces the list each
	 * time.
	 */
	List<DeleteAbleLayout> selectedLayouts = new ArrayList<DeleteAbleLayout>();
	Handler removeHandler = new QuickChooseRemoveHandler(this);

	final LinearLayout getItemContainer() {
		return this.findViewByIdTyped(LinearLayout.class, R.id.itemContainer);
	}

	@Override
	protected void loadData() {
		// A missing id extra asks for the inputs of product 0.
		new ProductApi(this).getHistoryInputList(this, this.getIntent().getIntExtra("id", 0));
	}

	@Override
	public void onInputItems(List<InputItem> items, InputItems columns) {
		this.inputItems = items;
		this.columns = columns;
		// A null result and an empty result both show the notice, and neither calls
		// sendReadyMessage.
		if (items == null || items.size() == 0) {
			this.showNotice("暂无保存的信息");
		} else {
			this.sendReadyMessage();
		}
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_quick_choose);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// A single LayoutParams with 5 pixels above and below is shared by all rows.
		params.setMargins(0, 5, 0, 5);
		for (InputItem item : this.inputItems) {
			TextView text = new TextView(this);
			text.setPadding(10, 10, 10, 10);
			text.setText(this.describe(item));
			DeleteAbleLayout row = new DeleteAbleLayout(this, text);
			row.setLayoutParams(params);
			// The InputItem rides along as the row's tag; onDeleteConfirmed reads its Id back from
			// there.
			row.setTag(item);
			row.setOnClickListener(new QuickChooseItemClickListener(this));
			row.setOnLongClickListener(new QuickChooseLongClickListener(this));
			this.getItemContainer().addView(row);
			this.itemLayouts.add(row);
		}
	}

	/**
	 * One line per used column, "title：value".
	 */
	private String describe(InputItem item) {
		StringBuilder text = new StringBuilder();
		// Null columns fall back to a default InputItems instance.
		InputItems c = columns != null ? columns : new InputItems();
		appendColumn(text, c.Column1, c.Title1, item.Column1Value);
		appendColumn(text, c.Column2, c.Title2, item.Column2Value);
		appendColumn(text, c.Column3, c.Title3, item.Column3Value);
		appendColumn(text, c.Column4, c.Title4, item.Column4Value);
		appendColumn(text, c.Column5, c.Title5, item.Column5Value);
		return text.toString();
	}

	private void appendColumn(StringBuilder text, Boolean column, String title, String value) {
		// A null value is skipped. A null column flag counts as used, so only an explicit false
		// hides a column. Example: Column1 true with title Name and value A, Column2 false,
		// Column3 null with title Qty and value 5 gives "Name：A", a newline, then "Qty：5".
		if (value == null || (column != null && !column))
			return;
		// Newlines go between lines only, so the text never ends with a line break.
		if (text.length() > 0)
			text.append("\n");
		if (title != null)
			text.append(title).append("：");
		text.append(value);
	}

	/**
	 * The delete item: the checked rows are removed on the server, then from the list.
	 */
	@Override
	public void onDeleteConfirmed() {
		// A fresh list each time, so onRemoved removes only the rows of the latest request.
		selectedLayouts = new ArrayList<DeleteAbleLayout>();
		List<Integer> ids = new ArrayList<Integer>();
		for (DeleteAbleLayout row : this.itemLayouts) {
			if (row.isChecked()) {
				selectedLayouts.add(row);
				ids.add(((InputItem) row.getTag()).Id);
			}
		}
		// With nothing checked no request is made, and a warning asks the user to select rows.
		if (ids.size() == 0) {
			MessageHelper.show(this, MessageType.warning, "请选择要删除的信息");
		} else {
			// The ids keep the order of itemLayouts.
			new ProductApi(this).removeHistoryInput(this, ids);
		}
	}

	/**
	 * The delete mode has ended: the check boxes are hidden again.
	 */
	@Override
	public void onModeDestroyed() {
		for (DeleteAbleLayout row : this.itemLayouts) {
			row.hideContent();
		}
		this.actionMode = null;
	}

	@Override
	public void onModePrepared() {
		for (DeleteAbleLayout row : this.itemLayouts) {
			row.fitParentHeight();
			row.showContent();
		}
	}

	@Override
	public void onRemoved() {
		// Only the list is trimmed here; removeHandler is then signalled with an empty message
		// whose what is 0.
		this.itemLayouts.removeAll(this.selectedLayouts);
		this.removeHandler.sendEmptyMessage(0);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		// Every menu item is reported as handled.
		return true;
	}
}
