/*
 * Turns queued touch messages into a drag of the lock handle. Down stores the start point and the
 * handle's layout origin on the owner, shows the hint views, hides share and collect, and turns
 * pager intercept off. Each move shifts the handle, keeps it inside the screen and passes its
 * center to owner.handleTouch, whose result decides whether later moves are followed. Up or cancel
 * puts the handle back and restores the buttons and intercept.
 */
package tx.xzyb.lockscreen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class TouchHandler extends Handler { // process touch event msg

		LockScreenFragment owner;

		public TouchHandler(LockScreenFragment lockScreenFragment) {
			owner = lockScreenFragment;
		}

		/**
		 * Set to true on each down. Once owner.handleTouch returns false, later moves are ignored
		 * and up or cancel skip the reset, leaving the handle where it stopped and intercept off.
		 */
		boolean moving = true;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			Bundle b = msg.getData();
			int action = b.getInt("action");
			int rawX = b.getInt("x");
			int rawY = b.getInt("y");

			View lockHandle = owner.getLockHandle();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				owner.rawPosX = rawX;
				owner.rawPosY = rawY;
				owner.layoutLeft = lockHandle.getLeft();
				owner.layoutTop = lockHandle.getTop();
				moving = true;

				owner.getUnlockImage().setVisibility(View.VISIBLE);
				owner.getUnlockText().setVisibility(View.VISIBLE);

				owner.getDetailImage().setVisibility(View.VISIBLE);
				owner.getDetailText().setVisibility(View.VISIBLE);

				owner.getTipText().setVisibility(View.VISIBLE);

				owner.getShareButton().setVisibility(View.INVISIBLE);
				owner.getCollectButton().setVisibility(View.INVISIBLE);
				
				owner.getViewPager().setIntercept(false);
				

				break;
			case MotionEvent.ACTION_MOVE:
				if (moving) {

					int offsetX = rawX - owner.rawPosX;
					int offsetY = rawY - owner.rawPosY;

					int left = owner.layoutLeft + offsetX;
					int top = owner.layoutTop + offsetY;
					int right = owner.layoutLeft + lockHandle.getWidth()
							+ offsetX;
					int bottom = owner.layoutTop + lockHandle.getHeight()
							+ offsetY;
					// Clamping keeps the handle's size fixed. Example: screenWidth 720, width 100,
					// layoutLeft 600 and offsetX 80 give left 680 and right 780, which are clamped
					// to 620 and 720.
					if (left < 0) {
						left = 0;
						right = 0 + lockHandle.getWidth();
					}
					if (right > owner.screenWidth) {
						right = owner.screenWidth;
						left = right - lockHandle.getWidth();

					}
					if (top < 0) {
						top = 0;
						bottom = 0 + lockHandle.getHeight();
					}
					if (bottom > owner.screenHeight) {
						bottom = owner.screenHeight;
						top = bottom - lockHandle.getHeight();
					}

					lockHandle.layout(left, top, right, bottom);

					int centerX = left + lockHandle.getWidth() / 2;
					int centerY = top + lockHandle.getHeight() / 2;

					moving = owner.handleTouch(centerX, centerY);
				}

				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (moving) {

					owner.getTipText().setVisibility(View.INVISIBLE);
					// Share and collect come back only when the detail text equals the literal
					// compared here.
					if (owner.getDetailText().getText().equals("详情")) {

						owner.getShareButton().setVisibility(View.VISIBLE);
						owner.getCollectButton().setVisibility(View.VISIBLE);
					}

					if (moving) {
						lockHandle.layout(owner.layoutLeft, owner.layoutTop,
								owner.layoutLeft + lockHandle.getWidth(),
								owner.layoutTop + lockHandle.getHeight());
					}

					moving = false;
					
					owner.getViewPager().setIntercept(true);
				}
				break;
			default:

			}
		}
	}
