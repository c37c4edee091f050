/*
 * Shows a full-screen view whose system UI is hidden at start together with the action bar.
 * Tapping the content toggles the system UI; whenever it becomes visible, a hide is scheduled
 * after three seconds, and any pending hide is cancelled once the UI is hidden.
 */
package by.fentaria.app.fullscreenclock;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import by.fentaria.app.fullscreenclock.util.MyLog;
import by.fentaria.app.fullscreenclock.util.SystemUiHider;

public class UiHiderActivity extends Activity {

	private MyLog L = new MyLog("UiHiderActivity");
	
	private static final boolean AUTO_HIDE = true;
	private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
	private static final boolean TOGGLE_ON_CLICK = true;
	private static final int HIDER_FLAGS = 6;

	private SystemUiHider mSystemUiHider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		final View contentView = findViewById(R.id.fullscreen_content);

		mSystemUiHider = SystemUiHider.getInstance(this, contentView, HIDER_FLAGS);
		mSystemUiHider.setup();
		mSystemUiHider
		.setOnVisibilityChangeListener(new SystemUiHider.OnVisibilityChangeListener() {
			@Override
			public void onVisibilityChange(boolean visible) {
				L.v("onVisibilityChange ", visible);
				// A UI already hidden needs no pending hide.
				if (!visible) {
					mHideHandler.removeCallbacks(mHideRunnable);
				}
				if (visible && AUTO_HIDE) {
					delayedHide(AUTO_HIDE_DELAY_MILLIS);
				}
			}
		});

		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (TOGGLE_ON_CLICK) {
					mSystemUiHider.toggle();
				}
			}
		});

		mSystemUiHider.hide();
		getActionBar().hide();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	/**
	 * Posts hide tasks on the main thread's message queue.
	 */
	Handler mHideHandler = new Handler();
	Runnable mHideRunnable = new Runnable() {
		@Override
		public void run() {
			mSystemUiHider.hide();
		}
	};

	/**
	 * Removing the pending runnable first keeps at most one hide queued, so repeated calls restart
	 * the delay instead of stacking.
	 */
	private void delayedHide(int delayMillis) {
		mHideHandler.removeCallbacks(mHideRunnable);
		mHideHandler.postDelayed(mHideRunnable, delayMillis);
	}

}
