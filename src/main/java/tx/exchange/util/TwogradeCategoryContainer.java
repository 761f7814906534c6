/*
 * Two-level category control whose constructors inflate nothing. buildLayout inflates
 * part_twogradecategorycontainer, gives flowLayout1 and flowLayout2 their total weights and brings
 * flowLayout1 to the front. It then fills flowLayout1 with one Twogradetopitem per unit of top
 * weight and selects the one at topIndex. Content views go into flowLayout2 through
 * addContainerView.
 */
package tx.exchange.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import tx.android.ui.FlowLayout;
import app.xzyb.R;

/**
 * 二级分类控件
 * 
 */
public class TwogradeCategoryContainer extends RelativeLayout {
	/**
	 * The two weights and topIndex are read when buildLayout runs. Changing them afterwards does
	 * not change views that are already built.
	 */
	private int containerWeight = 4;

	private int topWeight = 3;

	private int topIndex = 0;

	List<Twogradetopitem> topItems = new ArrayList<Twogradetopitem>();

	public TwogradeCategoryContainer(Context context) {
		super(context);

	}

	public TwogradeCategoryContainer(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

	}

	public TwogradeCategoryContainer(Context context, AttributeSet attributeSet,
			int defStyle) {
		super(context, attributeSet, defStyle);

	}

	private FlowLayout getContainerView() {
		return (FlowLayout) findViewById(R.id.flowLayout2);

	}

	private FlowLayout getTopView() {
		return (FlowLayout) findViewById(R.id.flowLayout1);

	}

	/**
	 * 生成视图
	 */
	public void buildLayout() {
		// This must run before addContainerView, because flowLayout1 and flowLayout2 exist only
		// after this inflate. Running it twice inflates a second copy into the container.
		LayoutInflater.from(getContext()).inflate(
				R.layout.part_twogradecategorycontainer, this);
		getTopView().setTotalWeight(getTopTotalWeight());
		getContainerView().setTotalWeight(getContainerTotalWeight());
		getTopView().bringToFront();

		// 生成分类按钮
		for (int i = 0; i < getTopTotalWeight(); i++) {
			Twogradetopitem topitem = new Twogradetopitem(getContext());
			// A width of 0 with weight 1 leaves each button's width to its weight share.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 1);
			topitem.setLayoutParams(layoutParams);
			getTopView().addItem(topitem);

			if (i == topIndex) {
				topitem.select();
			} else {
				topitem.deselect();
			}

		}

	}

	public void addContainerView(View view) {
		getContainerView().addItem(view);
	}

	public int getContainerTotalWeight() {
		return containerWeight;
	}

	/**
	 * 获取二级菜单选项索引
	 * 
	 * @return
	 */
	public int getTopIndex() {
		return topIndex;
	}

	public int getTopTotalWeight() {
		return topWeight;
	}

	/**
	 * 设置二级菜单总权重
	 * 
	 * @param containerTotalWeight
	 */
	public void setContainerTotalWeight(int containerTotalWeight) {
		this.containerWeight = containerTotalWeight;
	}

	/**
	 * 设置二级菜单选项索引
	 * 
	 * @param topIndex
	 */
	public void setTopIndex(int topIndex) {
		this.topIndex = topIndex;
	}

	/**
	 * 设置一类菜单总权重
	 * 
	 * @param topTotalWeight
	 */
	public void setTopTotalWeight(int topTotalWeight) {
		this.topWeight = topTotalWeight;
	}

}
