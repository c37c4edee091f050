/*
 * Tagged logger whose verbose, info, debug and warning calls do nothing while IS_DEBUG is false.
 * Errors always reach the log, carrying the full stack trace. The nested L class forwards to one
 * shared instance, so callers can log without creating their own.
 */
package by.fentaria.app.fullscreenclock.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Класс для работы с логами.
 *
 */
public class MyLog {

	private static final boolean IS_DEBUG = false;

	private final String LOG_TAG;
	private final String LOG_ERROR;

	public static class L {

		private static MyLog l = new MyLog("rom");

		public static void w(Object... msg) {
			l.w(msg);
		}

		public static void d(Object... msg) {
			l.d(msg);
		}

		public static void i(Object... msg) {
			l.i(msg);
		}

		public static void e(Exception ex, boolean sendAnalyticsException) {
			l.e(ex, sendAnalyticsException);
		}

		public static void v(Object... msg) {
			l.v(msg);
		}
	}

	public MyLog(final String tag) {
		LOG_TAG = tag;
		// Outside debug, errors use this tag, which is the given tag plus "_ERROR".
		LOG_ERROR = LOG_TAG + "_ERROR";
	}

	public void v(Object... msg) {
		if (!IS_DEBUG) {
			return;
		}
		Log.v(LOG_TAG, getString(msg));
	}

	public void i(Object... msg) {
		if (!IS_DEBUG) {
			return;
		}
		Log.i(LOG_TAG, getString(msg));
	}

	public void d(Object... msg) {
		if (!IS_DEBUG) {
			return;
		}
		Log.d(LOG_TAG, getString(msg));
	}

	public void w(Object... msg) {
		if (!IS_DEBUG) {
			return;
		}
		Log.w(LOG_TAG, getString(msg));
	}

	/**
	 * Outside debug, the message gets a prefix and goes under the error tag.
	 */
	public void e(Exception ex, boolean sendAnalyticsException) {
		final String logTag;
		String message;
		if (IS_DEBUG) {
			logTag = LOG_TAG;
			message = getStackTrace(ex);
		} else {
			logTag = LOG_ERROR;
			message = "(отловлено)" + getStackTrace(ex);
		}
		Log.e(logTag, message);
	}

	public static String getStackTrace(final Throwable throwable) {
		final StringWriter sw = new StringWriter();
		final PrintWriter pw = new PrintWriter(sw, true);
		throwable.printStackTrace(pw);
		return sw.getBuffer().toString();
	}

	/**
	 * Each non-string argument is followed by " / ", so ("x=", 5) becomes "x=5 / ".
	 */
	private String getString(Object[] msg) {
		StringBuilder stringBuilder = new StringBuilder(msg.length * 2);
		for (Object obj : msg) {
			stringBuilder.append(obj);
			if (!(obj instanceof String))
				stringBuilder.append(" / ");
		}
		return stringBuilder.toString();
	}

}
