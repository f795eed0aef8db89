/*
 * Keeps the app's default SharedPreferences behind one shared object that reads booleans and ints
 * and writes booleans, ints and longs by key. INSTANCE is built when the class loads, and its
 * constructor asks VideoApplication for a context, so that context must exist before any member
 * here is first touched. getInstance and Companion.getInstance both return that same INSTANCE.
 */
package app.editor.rate;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvovel.videoeditor.base.VideoApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    /**
     * companion and Companion hold one object; its synchronized getInstance only returns the
     * already built INSTANCE.
     */
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;

    public static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }
    public final SharedPreferences preferences;

    /**
     * A null key reaches checkNotNullParameter, which throws, so the bare throw after it is never
     * reached; a missing key yields defaultValue.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        if (key != null) {
            return this.preferences.getBoolean(key, defaultValue);
        }
        Intrinsics.checkNotNullParameter(key, "key");
        throw null;
    }

    public final int getInt(String key, int defaultValue) {
        if (key != null) {
            return this.preferences.getInt(key, defaultValue);
        }
        Intrinsics.checkNotNullParameter(key, "key");
        throw null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final synchronized AppPreferences getInstance() {
            return AppPreferences.INSTANCE;
        }
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    public final void setBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final void setInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final void setLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public AppPreferences() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(VideoApplication.companion.getContext());
    }
}
