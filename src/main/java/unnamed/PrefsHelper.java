/*
 * Wraps Android SharedPreferences, reading typed values with caller-supplied defaults and writing
 * each value in its own committed edit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {
	
	private Context context;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	
	/**
	 * Uses the package's default preferences file, the same one PreferenceManager returns anywhere
	 * else in the app.
	 */
	public PrefsHelper(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
	}
	
	/**
	 * Opens or creates a named file with MODE_PRIVATE, so two helpers given the same name see the
	 * same values.
	 */
	public PrefsHelper(Context context, String prefsname) {
		this.context = context;
		prefs = this.context.getSharedPreferences(prefsname, Context.MODE_PRIVATE);
	}

	public int readInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}
	
	public long readLong(String key, Long defValue) {
		return prefs.getLong(key, defValue);
	}
	
	public String readString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}
	
	/**
	 * commit blocks until the value is stored and returns a success flag, which this method does
	 * not pass on. Each write makes a fresh Editor, so the editor field carries nothing between
	 * calls.
	 */
	public void writeLong(String key, long value) {
		editor = prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	
	public boolean readBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void writeInt(String key, int value) {
		editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();		
	}
	
	public void writeString(String key, String value) {
		editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();		
	}
	
	public void writeBoolean(String key, boolean value) {
		editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();		
	}
}
