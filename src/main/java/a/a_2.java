/*
 * Opens the messaging library's private preferences file, where MessagingTest reads the flags that
 * delegation stores.
 */
package a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    /** The messaging library's private preferences. */
    public static SharedPreferences t(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
