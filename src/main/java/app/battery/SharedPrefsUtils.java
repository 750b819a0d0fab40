/*
 * Reads and writes single SharedPreferences entries, picking the typed getter or putter from the
 * runtime type of the value passed in. Writes use Editor.apply, which a nested holder class looks
 * up once by reflection. They fall back to commit when apply is absent or its reflective call
 * fails.
 */
package app.battery;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SharedPrefsUtils {

    /**
     * The default's type decides the getter, so an Integer 5 calls getInt(key, 5); a null default
     * or any other type returns null without reading.
     */
    public static Object getPrefValue(SharedPreferences mPreference, String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return mPreference.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mPreference.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mPreference.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mPreference.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mPreference.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    public static void putPrefValue(SharedPreferences mPreference, String key, Object value) {
        SharedPreferences.Editor editor = mPreference.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Types other than the five handled above are stored as their toString text; a null
            // value reaches this line and throws NullPointerException.
            editor.putString(key, value.toString());
        }
        try {
            Method apply = EditorApplyHolder.applyMethod;
            if (apply != null) {
                // apply writes asynchronously and commit writes synchronously; each path ends
                // after exactly one of them.
                apply.invoke(editor);
                return;
            }
        } catch (IllegalAccessException unused) {
            editor.commit();
            return;
        } catch (IllegalArgumentException unused2) {
            editor.commit();
            return;
        } catch (InvocationTargetException unused3) {
            editor.commit();
            return;
        }
        editor.commit();
    }

    /**
     * Holder class whose apply lookup runs once, on first use from putPrefValue, and stays null if
     * the method does not exist.
     */
    public static final class EditorApplyHolder {
        public static final Method applyMethod;

        static {
            Method method = null;
            try {
                method = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
            }
            applyMethod = method;
        }
    }
}
