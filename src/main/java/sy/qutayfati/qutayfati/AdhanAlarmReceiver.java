/*
 * Turns an alarm broadcast into a start of AdhanService with the PLAY action, copying every extra
 * of the broadcast so values such as title and body reach the service.
 */
package sy.qutayfati.qutayfati;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class AdhanAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Any action other than STOP takes the play path in onStartCommand; a broadcast without
        // title or body extras gets the service's default title and an empty body.
        Intent actionIntent = new Intent(context, AdhanService.class)
                .setAction("sy.qutayfati.adhan.PLAY")
                .putExtras(intent);
        Intrinsics.checkNotNullExpressionValue(actionIntent, "putExtras(...)");
        // Background service starts are restricted from API 26, so that branch calls
        // startForegroundService instead of startService.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(actionIntent);
        } else {
            context.startService(actionIntent);
        }
    }
}
