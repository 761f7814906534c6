/*
 * Runs a contextual action bar with one delete item and forwards its events to a
 * DeleteActionListener: delete confirmed, mode prepared, mode destroyed.
 */
package tx.exchange.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class DeleteActionCallback implements ActionMode.Callback
{
	private Context context;
	DeleteActionListener listener;
	public DeleteActionCallback(Context context,
			DeleteActionListener listener)
	{
		super();
		this.context = context;
		this.listener=listener;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item)
	{
		// Items are told apart by title text, so this must match the title set in
		// onCreateActionMode; any other item only closes the mode.
		if (item.getTitle().equals("删除所选"))
		{
			this.listener.onDeleteConfirmed();
		}		
		mode.finish();
		return true;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu)
	{
		TextView tv = new TextView(context);
		tv.setText("删除所选");
		tv.setClickable(true);
		tv.setTextColor(Color.WHITE);//设置字体颜色
		tv.setTextSize(16);
		tv.setPadding(0, 0, 5, 0);
		tv.setOnClickListener(new DeleteClickListener(this)); // 设置文字时的点击事件
		// The item is added under one title and then retitled, so the later title is the one
		// onActionItemClicked compares.
		MenuItem menuItem = menu.add("Delete");
		menuItem.setTitle("删除所选");
		menuItem.setIcon(android.R.drawable.ic_delete);
		menuItem.setTitleCondensed("删除所选");
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode)
	{
		this.listener.onModeDestroyed();
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu)
	{
		this.listener.onModePrepared();
		// Returning false tells the framework the menu was not changed.
		return false;
	}
}
