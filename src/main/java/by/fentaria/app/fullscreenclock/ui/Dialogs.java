/*
 * Static helpers for the app's dialogs and outgoing intents. They cover a brightness picker that
 * feeds slider changes straight back to the main activity, a delete confirmation that hands the OK
 * click to the caller, and an email launcher. Intents go through startIsValidIntent, which checks
 * that some activity can handle them and otherwise shows a toast with the given error text.
 */
package by.fentaria.app.fullscreenclock.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import by.fentaria.app.fullscreenclock.MainActivity;
import by.fentaria.app.fullscreenclock.R;

/**
 * Диалоги приложения.
 * 
 */
public final class Dialogs {
	private Dialogs() {
	}

	/**
	 * curentBrightness is a fraction, and multiplying by 100 maps it to the slider and label
	 * percent, so 0.35 shows 35%.
	 */
	public static void showScreenBrightness(final MainActivity mainActivity,
			float curentBrightness) {
		AlertDialog.Builder adb = new AlertDialog.Builder(mainActivity);
		adb.setTitle(R.string.screen_brightness);
		adb.setIcon(R.drawable.ic_action_brightness_medium);
		View view = LayoutInflater.from(mainActivity).inflate(
				R.layout.dialog_brightness, null);
		final TextView textView = (TextView) view
				.findViewById(R.id.dialog_textView1);
		textView.setText(((int) (curentBrightness * 100)) + "%");
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.dialog_seekBar1);
		seekBar.setProgress((int) (curentBrightness * 100));
		// The listener is attached after setProgress, so setting the initial value does not call
		// setScreenBrightness.
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// This runs on every change whatever fromUser is. The progress is turned back into a
			// fraction, so 42 becomes 0.42, and applied at once with no confirm button.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				float value = progress / 100f;
				textView.setText(((int) (value * 100)) + "%");
				mainActivity.setScreenBrightness(value);
			}
		});
		adb.setView(view);
		final AlertDialog mDialog = adb.create();
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();
	}

	/**
	 * The caller's okListener performs the actual deletion, and cancel only dismisses the dialog.
	 */
	public static void deleteProfile(Context context, final String nameProfile,
			DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_menu_delete)
				.setTitle(R.string.delete)
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, okListener)
				.setMessage(
						context.getString(R.string.deleted_profile, nameProfile))
				.show();
	}

	public static void sendEmail(Context context, String addresses,
			String title) {
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		// addresses is appended to the mailto scheme exactly as given.
		emailIntent.setData(Uri.parse("mailto:" + addresses));
		startIsValidIntent(emailIntent, context, R.string.no_find_app);
	}

	/**
	 * Any exception from startActivity ends in the same toast as an intent that no activity can
	 * handle.
	 */
	public static void startIsValidIntent(Intent in, Context context,
			int resIdErrorText) {
		if (isValidIntent(in, context)) {
			try {
				context.startActivity(in);
				return;
			} catch (Exception e) {
				// пробрасываем в ошибку
			}
		}
		Toast.makeText(context, resIdErrorText, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns false for null arguments, and otherwise true only when some activity resolves the
	 * intent.
	 */
	public static boolean isValidIntent(Intent in, Context context) {
		if (context == null || in == null) {
			return false;
		}
		return in.resolveActivity(context.getPackageManager()) != null;
	}

}
