package by.fentaria.app.fullscreenclock.util;

import android.app.Activity;
import android.view.View;

/**
 * The base of the platform implementations of {@link SystemUiHider}.
 */
public abstract class SystemUiHiderBase extends SystemUiHider {

	protected SystemUiHiderBase(Activity activity, View anchorView, int flags) {
		super(activity, anchorView, flags);
	}
}
