/*
 * Sets a flag to true in the flags preferences; nothing here ever clears it.
 */
package common;

import android.content.Context;

public final class FlagStore {
    public static void set(Context context, String flag) {
        context.getSharedPreferences("flags", Context.MODE_PRIVATE).edit().putBoolean(flag, true).apply();
    }
}
