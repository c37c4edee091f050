package by.fentaria.app.fullscreenclock.util;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * An implementation of {@link SystemUiHider} for devices running Android 3.0
 * (API level 11) and above.
 * <p/>
 * On these devices, we can use the new
 * {@link View#setSystemUiVisibility(int) View.setSystemUiVisibility}
 * functionality to fully hide the system UI (i.e. the status bar).
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SystemUiHiderHoneycomb extends SystemUiHiderBase {

    /**
     * Logger tag is this class's simple name.
     */
    private MyLog L = new MyLog(SystemUiHiderHoneycomb.class.getSimpleName());

	private boolean mVisible=false;
	
	/**
	 * Определяет видимость системы UI
	 */
	private View.OnSystemUiVisibilityChangeListener mSystemUiVisibilityChangeListener =
			new View.OnSystemUiVisibilityChangeListener() {
		@Override
		public void onSystemUiVisibilityChange(int vis) {
            L.d("onSystemUiVisibilityChange vis=", vis);
			// Only a report with no flags at all counts as shown; partial changes such as low
			// profile alone are ignored. This keeps the action bar and mVisible in step when the
			// system reveals the bars by itself.
			if (vis == View.SYSTEM_UI_FLAG_VISIBLE) {
				forceShow();
			}
		}
	};

	/**
	 * Флаги view для отображения системного UI
	 */
	private int mShowFlags = View.SYSTEM_UI_FLAG_VISIBLE;
	
	/**
	 * Флаги view для скрытия системного UI
	 */
	private int mHideFlags =
	// Dim the system bars
			View.SYSTEM_UI_FLAG_LOW_PROFILE;

	private int mTestFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;

	
	
	/**
	 * Flag sets are fixed here, so later changes to mFlags have no effect on them.
	 */
	protected SystemUiHiderHoneycomb(Activity activity, View anchorView, int flags) {
		super(activity, anchorView, flags);

        // fullscreen flag
        if ((mFlags & 2) != 0) {
			mShowFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			mHideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
		}
		// fullscreen or hide-navigation flags
		if ((mFlags & 6) != 0) {
			mShowFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
			mHideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			mTestFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}
	}

	
	@Override
	public void setup() {
		// Without this listener, a system-driven reveal would leave mVisible false and the action
		// bar hidden.
		mAnchorView.setOnSystemUiVisibilityChangeListener(mSystemUiVisibilityChangeListener);
	}

	@Override
	public void hide() {
        L.d("hide()");
        // Visibility flags go first, then forceHide updates the action bar, the callback and
        // mVisible.
        mAnchorView.setSystemUiVisibility(mHideFlags);
        forceHide();
	}

    /**
     * Вызывает прямой метод для удаления строки статуса
     */
    private void forceHide() {

        L.i("forceHide()");

        // SYSTEM_UI_FLAG_FULLSCREEN only takes effect from Jelly Bean, so older releases also need
        // the window flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        final ActionBar actionBar = mActivity.getActionBar();
        actionBar.hide();
        mOnVisibilityChangeListener.onVisibilityChange(false);

        mVisible = false;
        L.d("onSystemUiVisibilityChange  mVisible = false");

    }

	@Override
	public void show() {
		L.i("show()");
		mAnchorView.setSystemUiVisibility(mShowFlags);
        forceShow();
	}

    /**
     * Вызывает прямой метод для отображения строки статуса
     */
    private void forceShow() {

        L.i("forceShow()");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // A value of 0 under the FLAG_FULLSCREEN mask clears just that window flag.
            mActivity.getWindow().setFlags(0,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        final ActionBar actionBar = mActivity.getActionBar();
        actionBar.show();
        mOnVisibilityChangeListener.onVisibilityChange(true);
        mVisible = true;
        L.d("onSystemUiVisibilityChange  mVisible = true");

    }

    @Override
	public boolean isVisible() {
		return mVisible;
	}
}
