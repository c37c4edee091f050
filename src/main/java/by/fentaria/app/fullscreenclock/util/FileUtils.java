/*
 * Stores clock profiles as serialized objects in a private "profiles" directory, one file per
 * profile. Each file is named by the decimal hash code of the profile name. The class also builds
 * the entries for choosing a profile. Lookup, write and delete all derive the file name the same
 * way, so two names with equal hash codes map to one file. It also saves and reads a launch time
 * as a long in a file on external storage.
 */
package by.fentaria.app.fullscreenclock.util;

import android.content.Context;
import android.os.Environment;

import by.fentaria.app.fullscreenclock.R;
import by.fentaria.app.fullscreenclock.objects.ProfileClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Сервис для работы с файлами.
 *
 */
public class FileUtils {
	private FileUtils() {
	}

	/** Получить [/список имен - [/список значений]] имеющихся(сохраненных) профилей */
	public static String[][] getProfileEntriesAndValues(Context context) {
		String strNewProfile = context.getString(R.string.new_profile);
		String strDefaultProfile = context.getString(R.string.default_profile);
		List<ProfileClock> profilesList = getProfiles(context);
		String[] entries = new String[profilesList.size() + 2];
		String[] entryValues = new String[profilesList.size() + 2];

		int i = 0;
		entryValues[i] = "new_profile";
		entries[i] = strNewProfile;
		
		i++; // 1
		entryValues[i] = "default_profile";
		entries[i] = strDefaultProfile;

		i++; // 2
		for (ProfileClock profileClock : profilesList) {
			entryValues[i] = String.valueOf(profileClock.name.hashCode());
			entries[i] = profileClock.name;
			i++;
		}
		return new String[][] { entries, entryValues };
	}

	/** Записываем Профиль в файл и возвращаем был ли профиль записан */
	public static boolean writeProfile(ProfileClock profileClock,
			Context context) {
		boolean ok = false;
		File mDir = context.getDir("profiles", Context.MODE_PRIVATE);

		File mFile = new File(mDir, String.valueOf(profileClock.name
				.hashCode()));
		// Overwrites any existing file for the same name. It returns false only when an
		// IOException occurs, after logging it.
		try (FileOutputStream fos = new FileOutputStream(mFile)) {
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(profileClock);
			oos.close();
			ok = true;
		} catch (IOException e) {
			MyLog.L.e(e, false);
		}
		return ok;
	}

	/** Создаем из файлов Профили */
	private static List<ProfileClock> getProfiles(Context context) {
		List<ProfileClock> list = new ArrayList<ProfileClock>();
		File mDir = context.getDir("profiles", Context.MODE_PRIVATE);
		// listFiles returns null when the directory can't be listed, which gives an empty list. A
		// file that fails to read is logged and skipped rather than stopping the whole list.
		File[] allFiles = mDir.listFiles();

		if (allFiles != null) {
			for (File file : allFiles) {
				try (FileInputStream fis = new FileInputStream(file)) {
					ObjectInputStream ois = new ObjectInputStream(fis);
					ProfileClock profileClock = (ProfileClock) ois
							.readObject();
					list.add(profileClock);
					ois.close();
				} catch (Exception e) {
					MyLog.L.e(e, false);
				}
			}
		}
		return list;
	}

	/** Возвращаем настройки по имени файла имя файла берется как hashcode от названия профиля */
	public static ProfileClock getProfileFile(String fileName, Context context) {
		// Any failure, including a missing file or a failed cast, returns a fresh default profile
		// named with the new-profile string instead of null.
		File mDir = context.getDir("profiles", Context.MODE_PRIVATE);
		File mFile = new File(mDir, fileName);
		ProfileClock profileClock;
		try (FileInputStream fis = new FileInputStream(mFile)) {
			ObjectInputStream ois = new ObjectInputStream(fis);
			profileClock = (ProfileClock) ois.readObject();
			ois.close();
		} catch (Exception e) {
			MyLog.L.e(e, false);
			profileClock = new ProfileClock();
			profileClock.name = context.getString(R.string.new_profile);
		}
		return profileClock;
	}

	/** Возвращаем настройки профиля */
	public static ProfileClock getProfileForName(String name, Context context) {
		// Takes the profile name, not a file name, and hashes it the same way writeProfile does.
		return getProfileFile(String.valueOf(name.hashCode()), context);
	}

	public static void deleteProfile(String nameProfile, Context context) {
		File mDir = context.getDir("profiles", Context.MODE_PRIVATE);
		File mFile = new File(mDir, String.valueOf(nameProfile.hashCode()));
		// The result of delete is ignored, so a missing file passes silently.
		mFile.delete();
	}

	/** Сохранить время на карту */
	public static void saveLaunchTime(long time) {
		// Nothing is saved when external storage isn't mounted.
		File mFile = getFileForSaveLaunchTime();
		if (mFile != null) {
			try {
				ObjectOutputStream oos = new ObjectOutputStream(
						new FileOutputStream(mFile));
				oos.writeLong(time);
				oos.close();
			} catch (IOException e) {
				MyLog.L.e(e, false);
			}
		}
	}

	/** Получить с карты записанное время использования */
	public static long getLaunchTime() {
		// Returns 0 when storage isn't mounted, the file doesn't exist or reading fails.
		long time = 0;
		File mFile = getFileForSaveLaunchTime();
		if (mFile != null && mFile.exists()) {
			try {
				ObjectInputStream ois = new ObjectInputStream(
						new FileInputStream(mFile));
				time = ois.readLong();
				ois.close();
			} catch (IOException e) {
				MyLog.L.e(e, false);
			}
		}
		return time;
	}

	private static File getFileForSaveLaunchTime() {
		// A contains check lets through any state string that includes "mounted", including the
		// read-only "mounted_ro".
		if (!Environment.getExternalStorageState().contains("mounted")) {
			return null;
		}
		return new File(Environment.getExternalStorageDirectory(), "time");
	}

}
