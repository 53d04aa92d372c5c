package zaldario.com.product;

import android.content.Context;
import android.content.SharedPreferences;

import zaldario.com.data.Order;
import zaldario.com.util.Constants;
import zaldario.com.util.PrefKeys;

public final class UserPrefs {
	
	private static UserPrefs instance = null;
		private String prefsName = "user";
		public Order user = null;

		private String firstKey = "gudiefirst";


	public static UserPrefs getInstance() {
		if (instance == null) {
			instance = new UserPrefs();
		}
		return instance;
	}
	
	public final void saveToken(Context c, String token) {
		SharedPreferences settings = c.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(PrefKeys.TOKEN, token);
		editor.apply();
	}	


    public final void markFirstRun(Context c) {
        SharedPreferences settings = c.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.FIRST_RUN, firstKey);
        editor.apply();
    }

    /**
     * True once markFirstRun has stored the first-run key; it also resets user to null on every
     * call.
     */
    public final Boolean isFirstRunDone(Context c) {
        SharedPreferences settings = c.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String token = settings.getString(Constants.FIRST_RUN, null);
        user = null;
        if (token != null) {
            return true;
        }
        return false;
    }

	/**
	 * commit writes synchronously and removes every key in this file, including the token and
	 * first-run flag, and forgets the login that GroupView restores at a start.
	 */
	public final void clear(Context c) {
		SharedPreferences settings = c.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		settings.edit().clear().commit();
		c.getSharedPreferences("tosuo_login", Context.MODE_PRIVATE).edit().clear().commit();
	}
	
	

}
