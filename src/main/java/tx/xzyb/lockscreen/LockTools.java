/*
 * Builds a pull-down tools panel. The container starts hidden above the view by a negative top
 * margin equal to its height. Dragging on bottomMask lowers it, fading topMask in and
 * toggleHandler out, and on release it snaps open when at least half is shown or closed otherwise.
 * expandState records which state applies; while open, the next release on bottomMask closes the
 * panel and calls resetTools. The view also wires the four tool rows and owns a
 * FlashLightController.
 */
package tx.xzyb.lockscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.android.utils.ScreenUtils;
import app.xzyb.R;

public class LockTools extends RelativeLayout implements View.OnTouchListener {

	LinearLayout toolsContainer;
	ImageView topMask;
	ImageView bottomMask;
	int toolsHeight;
	float touchStartY;
	LayoutParams containerParams;
	int screenHeight;

	LinearLayout row1;
	LinearLayout row2;
	LinearLayout row3;
	LinearLayout row4;

	SurfaceView surfaceView;
	FlashLightController flashController;

	public LockTools(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setupViews(context);
	}

	public LockTools(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setupViews(context);
	}

	public LockTools(Context context) {
		super(context);
		this.setupViews(context);
	}

	private void setupViews(Context context) {
		android.view.LayoutInflater.from(context).inflate(
				R.layout.part_locktools, this);
		topMask = (ImageView) this.findViewById(R.id.topmask);
		bottomMask = (ImageView) this.findViewById(R.id.bottommask);
		toolsContainer = (LinearLayout) this.findViewById(R.id.toolscontainer);
		topMask.setVisibility(View.VISIBLE);
		topMask.setAlpha(0);
		topMask.setOnTouchListener(new DragEndTouchListener(this));

		bottomMask.setVisibility(View.VISIBLE);
		bottomMask.setAlpha(0);

		// Margin -toolsHeight puts the whole container above the top edge, and every closing path
		// restores this value.
		toolsHeight = ScreenUtils.getViewHeight(toolsContainer);
		containerParams = (LayoutParams) toolsContainer.getLayoutParams();
		containerParams.setMargins(0, -1 * toolsHeight, 0, 0);
		screenHeight = ScreenUtils.getScreenHeight(context);

		bottomMask.setOnTouchListener(this);

		surfaceView = (SurfaceView) this.findViewById(R.id.surfaceview);
		flashController = new FlashLightController(getContext(), surfaceView);

		row1 = (LinearLayout) this.findViewById(R.id.t1);
		row2 = (LinearLayout) this.findViewById(R.id.t2);
		row3 = (LinearLayout) this.findViewById(R.id.t3);
		row4 = (LinearLayout) this.findViewById(R.id.t4);

		// Rows 1, 3 and 4 share one MenuTouchListener, while row 2 gets its own
		// PressTouchListener.
		row1.setOnTouchListener(rowTouchListener);
		row3.setOnTouchListener(rowTouchListener);
		row4.setOnTouchListener(rowTouchListener);
		row2.setOnTouchListener(new PressTouchListener(this));
	}

	/**
	 * Field initializers run right after super(...) returns and before setupViews in the
	 * constructor body, so this listener already exists when the rows are wired.
	 */
	OnTouchListener rowTouchListener = new MenuTouchListener(LockTools.this);

	/**
	 * Puts every row's imageView3 back to full opacity and turns the flash off if it is on, as
	 * happens when the panel closes.
	 */
	public void resetTools() {
		((ImageView) row1.findViewById(R.id.imageView3)).setAlpha(255);
		((ImageView) row2.findViewById(R.id.imageView3)).setAlpha(255);
		((ImageView) row3.findViewById(R.id.imageView3)).setAlpha(255);
		((ImageView) row4.findViewById(R.id.imageView3)).setAlpha(255);

		if (flashController != null && flashController.isFlashOn())
			flashController.turnOff();
	}

	/**
	 * 0 means closed and 1 means open; only onTouch changes it.
	 */
	int expandState = 0;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Returning true on down is what makes the later move and up events arrive here. The
			// start point is recorded only while the panel is not fully open.
			if (this.containerParams.topMargin != 0) {
				touchStartY = event.getY();
			}
			return true;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			touchStartY = 0;

			if (expandState == 1) {
				containerParams.setMargins(0, -1 * toolsHeight, 0, 0);
				this.toolsContainer.setLayoutParams(containerParams);
				this.topMask.setAlpha(0);
				expandState = 0;

				this.toggleHandler.reset();
				this.toggleHandler.setAlpha(255);
				resetTools();
			} else {
				// The snap threshold is half the height, using integer division: with toolsHeight
				// 300, a margin of -150 or higher opens the panel. 255 * 60 / 100 is 153, the most
				// opaque topMask ever gets.
				if (containerParams.topMargin >= (-1 * (toolsHeight / 2))) {
					containerParams.setMargins(0, 0, 0, 0);
					this.toolsContainer.setLayoutParams(containerParams);
					this.topMask.setAlpha(255 * 60 / 100);

					this.toggleHandler.isActive();

					expandState = 1;
					this.toggleHandler.setAlpha(0);

				} else {
					containerParams.setMargins(0, -1 * toolsHeight, 0, 0);
					this.toolsContainer.setLayoutParams(containerParams);
					this.topMask.setAlpha(0);
					this.toggleHandler.reset();
					this.toggleHandler.setAlpha(255);
				}

			}
			return true;
		}

		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			touchStartY = 0;
			// A cancel while open changes nothing, unlike a release.
			if (expandState == 0) {
				if (containerParams.topMargin >= (-1 * (toolsHeight / 2))) {
					containerParams.setMargins(0, 0, 0, 0);
					this.toolsContainer.setLayoutParams(containerParams);
					this.topMask.setAlpha(255 * 60 / 100);
					this.toggleHandler.isActive();

					expandState = 1;
					this.toggleHandler.setAlpha(0);

				} else {
					containerParams.setMargins(0, -1 * toolsHeight, 0, 0);
					this.toolsContainer.setLayoutParams(containerParams);
					this.topMask.setAlpha(0);
					this.toggleHandler.setAlpha(255);
				}
			}
			return true;
		}

		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (expandState == 0) {
				// Example with toolsHeight 300 and start y 20: y 170 gives margin -150, ratio 0.5,
				// handler alpha 127 and mask alpha 127. y 320 or lower gives margin 0, ratio 1,
				// handler alpha 0 and mask alpha capped at 153.
				int margin = (int) (event.getY() - touchStartY - (this.toolsHeight));
				if (margin > 0) {
					margin = 0;
				}
				containerParams.setMargins(0, margin, 0, 0);
				this.toolsContainer.setLayoutParams(containerParams);

				float ratio = 1 - Math.abs(margin / (float) toolsHeight);
				this.toggleHandler
						.setAlpha( (int) ((1 - ratio) * 255));

				if (ratio > 0.6) {
					ratio = 0.6F;
				}

				if (ratio < 0) {
					ratio = 0;
				}
				this.topMask.setAlpha((int) (255 * ratio));
			}
			return true;
		}
		return true;
	}

	/**
	 * SlideTarget supplied from outside; onTouch calls reset, isActive and setAlpha on it.
	 */
	SlideTarget toggleHandler;

	SlideTarget getToogleHandler() {
		return this.toggleHandler;
	}

	void setToogleHandler(SlideTarget toogleHandler) {
		this.toggleHandler = toogleHandler;
	}
}
