/*
 * A process-wide singleton wraps one preferences file named by a string resource. Each save writes
 * its four keys in a single edit. Each read builds a new User or Adunit from the same keys, so
 * callers never hold an object the store later changes.
 */
package com.calmedor.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.calmedor.app.R;
import com.calmedor.app.models.User;
import com.calmedor.app.models.adunit.Adunit;

/**
 * Keeps the signed-up user and the ad unit ids in the app's shared preferences. Reads give objects
 * built from the stored values, whose fields are null while nothing is stored.
 */
public class SharedPrefManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SharedPrefManager instance;
    private final SharedPreferences sharedPreferences;

    private SharedPrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getString(R.string.sharedpref_name), Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot each build an instance. Only the first caller's context
     * is used, and its application context is kept so the singleton does not hold on to an
     * activity.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Needs a non-null user. apply updates the in-memory values at once and writes the file in the
     * background, so a getUser call right after sees the new values.
     */
    public void saveUser(User user) {
        sharedPreferences.edit()
                .putString("ReferCode", user.getReferCode())
                .putString("Username", user.getUsername())
                .putString("Email", user.getEmail())
                .putString("MobileNumber", user.getMobileNumber())
                .apply();
    }

    /**
     * A key never stored reads as null, so a fresh install gives a User whose four fields are all
     * null.
     */
    public User getUser() {
        return new User(
                sharedPreferences.getString("ReferCode", null),
                sharedPreferences.getString("Username", null),
                sharedPreferences.getString("Email", null),
                sharedPreferences.getString("MobileNumber", null)
        );
    }

    /**
     * Same single apply as saveUser; SplashActivity passes only the first ad unit of its reply.
     */
    public void saveAdUnit(Adunit adunit) {
        sharedPreferences.edit()
                .putString("banner", adunit.getBanner())
                .putString("interstitial1", adunit.getInterstitial1())
                .putString("interstitial2", adunit.getInterstitial2())
                .putString("nativebanner", adunit.getNativebanner())
                .apply();
    }

    /**
     * Ids never saved come back as null.
     */
    public Adunit getAdUnit() {
        return new Adunit(
                sharedPreferences.getString("banner", null),
                sharedPreferences.getString("interstitial1", null),
                sharedPreferences.getString("interstitial2", null),
                sharedPreferences.getString("nativebanner", null)
        );
    }
}
