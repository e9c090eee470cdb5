package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's SharedPreferences.
 */
public class PreferenceStore {

	private final SharedPreferences prefs;

	private PreferenceStore(Context context) {
		prefs = context.getSharedPreferences(context.getPackageName() + ".store",
				Context.MODE_PRIVATE);
	}

	public static PreferenceStore getInstance(Context context) {
		return new PreferenceStore(context.getApplicationContext());
	}

	/** Returns "" for a key that was never put. */
	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
