package by.fentaria.app.fullscreenclock.util;

import android.app.Activity;
import android.view.View;

/**
 * Shows and hides the system UI and the action bar of an activity. getInstance gives the
 * implementation for this platform.
 */
public abstract class SystemUiHider {

	protected Activity mActivity;

	/** The view whose system UI visibility flags are set. */
	protected View mAnchorView;

	/** Flags given to getInstance; the implementation reads them once. */
	protected int mFlags;

	protected OnVisibilityChangeListener mOnVisibilityChangeListener;

	public static SystemUiHider getInstance(Activity activity, View anchorView, int flags) {
		return new SystemUiHiderHoneycomb(activity, anchorView, flags);
	}

	protected SystemUiHider(Activity activity, View anchorView, int flags) {
		mActivity = activity;
		mAnchorView = anchorView;
		mFlags = flags;
	}

	public abstract void setup();

	public abstract boolean isVisible();

	public abstract void hide();

	public abstract void show();

	public void toggle() {
		if (isVisible()) {
			hide();
		} else {
			show();
		}
	}

	public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
		mOnVisibilityChangeListener = listener;
	}

	public interface OnVisibilityChangeListener {
		public void onVisibilityChange(boolean visible);
	}
}
