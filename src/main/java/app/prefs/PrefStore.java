/*
 * Wraps the private "MAIN_PREF" SharedPreferences file. It saves and restores the signed-in user
 * as Gson JSON, and reads registration, subscription and settings values, each with a fixed
 * default when its key was never written.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import com.blastlystudios.modsformcpe.model.User;

public class PrefStore {
    public SharedPreferences prefs;
    public Context context;

    public PrefStore(Context ctx){
        this.context = ctx;
        // Every getter and setter below goes through this one file; MODE_PRIVATE limits access to
        // this app.
        this.prefs = ctx.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
        PreferenceManager.getDefaultSharedPreferences(ctx);
    }
    private static final String USER_PREF_KEY = "USER_PREF_KEY";
    private static final String NEED_REGISTER = "NEED_REGISTER";
    private static final String SUBSCRIBE_NOTIF = "SUBSCRIBE_NOTIF";

    public void setUser(User user){
        // Stored as the JSON Gson.toJson returns; getUser turns it back with Gson.fromJson.
        String result = new Gson().toJson(user);
        prefs.edit().putString(USER_PREF_KEY, result).apply();
    }

    public User getUser(){
        // A missing key yields null here, so getUser returns null until setUser has run, or after
        // clearUser.
        String result = prefs.getString(USER_PREF_KEY, null);
        if(result != null)      return new Gson().fromJson(result, User.class);
        else                    return null;
    }

    public void clearUser(){
        // SharedPreferences treats putString with a null value as removing the key.
        prefs.edit().putString(USER_PREF_KEY, null).apply();
    }

    public boolean needsRegister(){
        // Defaults to true, so a fresh install reports that registration is still needed.
        return prefs.getBoolean(NEED_REGISTER, true);
    }

    public boolean isSubscribed(){
        return prefs.getBoolean(SUBSCRIBE_NOTIF, false);
    }

    public boolean isImageCacheEnabled(){
        return prefs.getBoolean("SETTINGS_IMG_CACHE", true);
    }

    public String getRingtone(){
        return prefs.getString("SETTINGS_RINGTONE", "content://settings/system/notification_sound");
    }

    public int getTheme(){
        return prefs.getInt("SETTINGS_THEME", 0);
    }

    public int getTextSize(){
        return prefs.getInt("SETTINGS_TEXT", 16);
    }
}
