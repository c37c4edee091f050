package by.fentaria.app.fullscreenclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import by.fentaria.app.fullscreenclock.objects.Enums;
import by.fentaria.app.fullscreenclock.objects.ProfileClock;
import by.fentaria.app.fullscreenclock.util.FileUtils;
import by.fentaria.app.fullscreenclock.views.prefitems.ColorItem;

import com.calleza.colorpicker.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditorTest {

	private SetingsActivity mSettings;
	private ShadowActivity.IntentForResult mStarted;

	/** Opens the editor from Settings: with "new profile" from the list, else "profile settings". */
	private ProfileSettingActivity openEditor(boolean newProfile) {
		mSettings = SettingsTest.openSettings();
		if (newProfile) {
			SettingsTest.pickProfile(mSettings, 0);
		} else {
			SettingsTest.tap(mSettings, SetingsActivity.KEY_SETTING_PROFILE);
		}
		mStarted = shadowOf(mSettings).getNextStartedActivityForResult();
		assertEquals(newProfile, mStarted.intent.getBooleanExtra("IS_NEW_PROFILE", false));
		return Robolectric.buildActivity(ProfileSettingActivity.class, mStarted.intent).setup().get();
	}

	/** Hands the editor's result back to Settings. */
	private void returnToSettings(ProfileSettingActivity editor) {
		assertTrue(editor.isFinishing());
		shadowOf(mSettings).receiveResult(mStarted.intent, shadowOf(editor).getResultCode(),
				shadowOf(editor).getResultIntent());
	}

	private static EditText nameField(Activity editor) {
		return (EditText) editor.findViewById(R.id.textItem1).findViewById(R.id.editText1);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void collectSeekBars(View view, List<SeekBar> bars) {
		if (view instanceof SeekBar) {
			bars.add((SeekBar) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectSeekBars(((ViewGroup) view).getChildAt(i), bars);
			}
		}
	}

	@Test
	public void newProfileSavedInTheEditorIsListedAndChosen() {
		ProfileSettingActivity editor = openEditor(true);
		assertEquals("default_profile", SettingsTest.profilesList(mSettings).getValue());
		assertEquals("New profile", nameField(editor).getText().toString());

		nameField(editor).setText("Night");
		shadowOf(editor).clickMenuItem(R.id.item_save);
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertEquals(String.valueOf("Night".hashCode()), shadowOf(editor).getResultIntent().getStringExtra("profile_file"));
		returnToSettings(editor);

		assertTrue(Arrays.asList(SettingsTest.profilesList(mSettings).getEntries()).contains("Night"));
		assertEquals(String.valueOf("Night".hashCode()), SettingsTest.profilesList(mSettings).getValue());
		assertEquals("Night", SettingsTest.profilesList(mSettings).getSummary());
	}

	@Test
	public void editedProfileSavesTheRowsValues() {
		SettingsTest.saveProfile("Day", true);
		ProfileSettingActivity editor = openEditor(false);
		assertEquals("Day", nameField(editor).getText().toString());
		assertEquals("80%", ((TextView) editor.findViewById(R.id.seekBarItem1).findViewById(R.id.textView2)).getText().toString());
		assertEquals(Enums.AnimationType.ALFA.ordinal(), ((Spinner) editor.findViewById(R.id.enumItem2).findViewById(R.id.spinner1)).getSelectedItemPosition());

		((SeekBar) editor.findViewById(R.id.seekBarItem1).findViewById(R.id.seekBar1)).setProgress(40);
		((SeekBar) editor.findViewById(R.id.seekBarItem2).findViewById(R.id.seekBar1)).setProgress(59);
		((Spinner) editor.findViewById(R.id.enumItem1).findViewById(R.id.spinner1)).setSelection(1);
		((Spinner) editor.findViewById(R.id.enumItem2).findViewById(R.id.spinner1)).setSelection(3);
		((Spinner) editor.findViewById(R.id.enumItem3).findViewById(R.id.spinner1)).setSelection(2);
		((Spinner) editor.findViewById(R.id.enumItem4).findViewById(R.id.spinner1)).setSelection(0);
		shadowOf(editor).clickMenuItem(R.id.item_save);

		ProfileClock saved = FileUtils.getProfileFile(String.valueOf("Day".hashCode()), editor);
		assertEquals("Day", saved.name);
		assertEquals(50, saved.size_clock);
		assertEquals(60, saved.star_brightness);
		assertEquals(Enums.ViewType.WITH_DATE_12, saved.view_type);
		assertEquals(Enums.AnimationType.SCALE, saved.animation_type);
		assertEquals(Enums.Orientation.PORTRAIT, saved.orientation);
		assertEquals(Enums.DisplayMode.STANDART, saved.display_mode);
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
	}

	@Test
	public void emptyNameIsRefusedAndNothingIsWritten() {
		ProfileSettingActivity editor = openEditor(true);
		nameField(editor).setText("");
		shadowOf(editor).clickMenuItem(R.id.item_save);

		assertEquals("Enter a profile name", nameField(editor).getError().toString());
		assertFalse(editor.isFinishing());
		assertEquals(0, editor.getDir("profiles", 0).list().length);
	}

	@Test
	public void deleteOnceConfirmedRemovesTheFileAndSettingsFallsBackToDefault() {
		SettingsTest.saveProfile("Old", true);
		ProfileSettingActivity editor = openEditor(false);
		shadowOf(editor).clickMenuItem(R.id.item_delete);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Delete the profile \"Old\"?", shadowOf(dialog).getMessage().toString());
		assertFalse(editor.isFinishing());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(new File(editor.getDir("profiles", 0), String.valueOf("Old".hashCode())).exists());
		assertNull(shadowOf(editor).getResultIntent());
		returnToSettings(editor);

		assertEquals("default_profile", SettingsTest.profilesList(mSettings).getValue());
		assertEquals("Default profile", SettingsTest.profilesList(mSettings).getSummary());
		assertEquals(2, SettingsTest.profilesList(mSettings).getEntries().length);
		assertFalse(mSettings.findPreference(SetingsActivity.KEY_SETTING_PROFILE).isEnabled());
	}

	@Test
	public void colourPickedInTheDialogIsWhatTheProfileSaves() {
		ProfileSettingActivity editor = openEditor(true);
		ColorItem fontColour = (ColorItem) editor.findViewById(R.id.colorItem1);
		fontColour.performClick();
		ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
		List<SeekBar> bars = new ArrayList<SeekBar>();
		collectSeekBars(picker.getWindow().getDecorView(), bars);
		assertEquals(3, bars.size());
		assertEquals(255, bars.get(2).getProgress());

		bars.get(0).setProgress(0x12);
		bars.get(1).setProgress(0x34);
		bars.get(2).setProgress(0x56);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Color.rgb(0x12, 0x34, 0x56), fontColour.getColor());

		nameField(editor).setText("Teal");
		shadowOf(editor).clickMenuItem(R.id.item_save);
		assertEquals(Color.rgb(0x12, 0x34, 0x56),
				FileUtils.getProfileForName("Teal", RuntimeEnvironment.getApplication()).color_font);
	}
}
