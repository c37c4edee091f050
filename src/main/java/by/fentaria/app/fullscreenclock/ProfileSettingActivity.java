package by.fentaria.app.fullscreenclock;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import by.fentaria.app.fullscreenclock.objects.Enums;
import by.fentaria.app.fullscreenclock.objects.ProfileClock;
import by.fentaria.app.fullscreenclock.ui.Dialogs;
import by.fentaria.app.fullscreenclock.util.FileUtils;
import by.fentaria.app.fullscreenclock.util.MyLog;
import by.fentaria.app.fullscreenclock.views.prefitems.ColorItem;
import by.fentaria.app.fullscreenclock.views.prefitems.EnumItem;
import by.fentaria.app.fullscreenclock.views.prefitems.SeekBarItem;

/**
 * Edits a new profile (extra IS_NEW_PROFILE) or the one chosen in the settings. Save returns the
 * profile's file name as the extra "profile_file"; delete returns no data.
 */
public class ProfileSettingActivity extends Activity {

	private MyLog L = new MyLog("ProfileSettingActivity");

	private ProfileClock mProfile;

	private EditText mNameEditText;
	private SeekBarItem mSizeItem, mBrightnessItem;
	private ColorItem mFontColorItem, mBackgroundColorItem;
	private EnumItem mViewTypeItem, mAnimationItem, mOrientationItem, mDisplayModeItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.profile_preferences);

		if (getIntent().getBooleanExtra("IS_NEW_PROFILE", false)) {
			mProfile = new ProfileClock();
			mProfile.name = getString(R.string.new_profile);
		} else {
			String fileName = PreferenceManager.getDefaultSharedPreferences(this).getString(
					SetingsActivity.KEY_PROFILES_LIST, "default_profile");
			mProfile = FileUtils.getProfileFile(fileName, this);
		}
		L.v("profile=", mProfile.name);

		View textItem = findViewById(R.id.textItem1);
		((TextView) textItem.findViewById(R.id.textView1)).setText(R.string.profile_name);
		mNameEditText = (EditText) textItem.findViewById(R.id.editText1);
		mNameEditText.setText(mProfile.name);

		mSizeItem = (SeekBarItem) findViewById(R.id.seekBarItem1);
		mSizeItem.setTitle(R.string.size_clock);
		mSizeItem.prepare(10, 100, "%");
		mSizeItem.setValue(mProfile.size_clock);

		mBrightnessItem = (SeekBarItem) findViewById(R.id.seekBarItem2);
		mBrightnessItem.setTitle(R.string.brightness);
		mBrightnessItem.prepare(1, 100, "%");
		mBrightnessItem.setValue(mProfile.star_brightness);

		mFontColorItem = (ColorItem) findViewById(R.id.colorItem1);
		mFontColorItem.setTitle(R.string.font_color);
		mFontColorItem.setColor(mProfile.color_font);

		mBackgroundColorItem = (ColorItem) findViewById(R.id.colorItem2);
		mBackgroundColorItem.setTitle(R.string.background_color);
		mBackgroundColorItem.setColor(mProfile.color_backround);

		mViewTypeItem = initEnumItem(R.id.enumItem1, R.string.clock_view, R.array.view_types,
				mProfile.view_type);
		mAnimationItem = initEnumItem(R.id.enumItem2, R.string.animation, R.array.animation_types,
				mProfile.animation_type);
		mOrientationItem = initEnumItem(R.id.enumItem3, R.string.orientation,
				R.array.orientation_types, mProfile.orientation);
		mDisplayModeItem = initEnumItem(R.id.enumItem4, R.string.display_mode,
				R.array.display_mode_types, mProfile.display_mode);
	}

	/** The array's items stand in the enum's order, so the position is the ordinal. */
	private EnumItem initEnumItem(int id, int resTitleId, int resArrayId, Enum<?> value) {
		EnumItem item = (EnumItem) findViewById(id);
		item.setTitle(resTitleId);
		item.setEnum(resArrayId, value.ordinal());
		return item;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.profile_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item_save:
			saveProfile();
			return true;
		case R.id.item_delete:
			Dialogs.deleteProfile(this, mProfile.name, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					FileUtils.deleteProfile(mProfile.name, ProfileSettingActivity.this);
					setResult(RESULT_OK);
					finish();
				}
			});
			return true;
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void saveProfile() {
		String name = mNameEditText.getText().toString();
		if (name.isEmpty()) {
			mNameEditText.setError(getString(R.string.error));
			return;
		}
		mProfile.name = name;
		mProfile.size_clock = mSizeItem.getValue();
		mProfile.star_brightness = mBrightnessItem.getValue();
		mProfile.color_font = mFontColorItem.getColor();
		mProfile.color_backround = mBackgroundColorItem.getColor();
		mProfile.view_type = Enums.ViewType.values()[mViewTypeItem.getSelectPosition()];
		mProfile.animation_type = Enums.AnimationType.values()[mAnimationItem.getSelectPosition()];
		mProfile.orientation = Enums.Orientation.values()[mOrientationItem.getSelectPosition()];
		mProfile.display_mode = Enums.DisplayMode.values()[mDisplayModeItem.getSelectPosition()];
		if (FileUtils.writeProfile(mProfile, this)) {
			Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
			setResult(RESULT_OK, new Intent().putExtra("profile_file", String.valueOf(name.hashCode())));
			finish();
		}
	}

}
