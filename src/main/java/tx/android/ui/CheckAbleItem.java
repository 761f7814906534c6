/*
 * Clickable row that shows a name and a check mark. check and uncheck show or hide the mark, and
 * an optional ValueVerifier can veto either one. initView installs a CheckItemClickListener on the
 * row. Values come from XML attributes or from the name-only constructor.
 */
package tx.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.xzyb.R;
import app.android.ViewIds;

public class CheckAbleItem extends LinearLayout {

	private String itemName = "";
	private int itemId = 0;
	boolean checked = false;
	private ValueVerifier handler = null;

	public CheckAbleItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read by position: index 0 is the name, 1 the id (default 0) and 2 the
		// checked flag (default false).
		TypedArray aAttrs = context.obtainStyledAttributes(attrs, R.styleable.CheckAbleItem);
		this.setItemName(aAttrs.getString(0));
		this.setItemId(aAttrs.getInt(1, 0));
		checked = aAttrs.getBoolean(2, false);
		aAttrs.recycle();

		initView(context);

	}

	/**
	 * An item built in code starts unchecked, with id 0.
	 */
	public CheckAbleItem(Context context, String name) {
		super(context);
		this.setItemName(name);
		initView(context);
	}

	/**
	 * The name is copied into the text view only here, so later setItemName calls don't change the
	 * shown text.
	 */
	private void initView(Context context) {
		LayoutInflater inflate = LayoutInflater.from(context);
		inflate.inflate(R.layout.checkableitem,
				this);
		getTxtName().setText(itemName);
		if (this.checked)
			this.findViewById(ViewIds.imageChecked).setVisibility(View.VISIBLE);
		else
			this.findViewById(ViewIds.imageChecked).setVisibility(View.GONE);
		this.setOnClickListener(new CheckItemClickListener(this));
	}

	private TextView getTxtName() {
		return (TextView) this.findViewById(ViewIds.txtName);
	}

	public void check() {
		check(true);
	}

	/**
	 * The item is checked directly when needVerify is false or there is no handler. Otherwise it
	 * is checked only when handler.accept returns true for the name and id; a refusal leaves both
	 * the mark and the flag unchanged.
	 */
	public void check(boolean needVerify) {
		if (!needVerify || handler == null || handler.accept(this.itemName, this.itemId)) {
			this.findViewById(ViewIds.imageChecked).setVisibility(View.VISIBLE);
			checked = true;
		}
	}


	public void uncheck() {
		uncheck(true);
	}

	/**
	 * Mirrors check: with verification and a handler, the item unchecks only when handler.reject
	 * returns true.
	 */
	public void uncheck(boolean needVerify) {
		if (!needVerify || handler == null || handler.reject(this.itemName, this.itemId)) {
			this.findViewById(ViewIds.imageChecked).setVisibility(View.GONE);
			checked = false;
		}
	}

	public int getItemId() {
		return itemId;
	}

	public String getItemName() {
		return itemName;
	}


	public void setHandler(ValueVerifier handler) {
		this.handler = handler;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

}
