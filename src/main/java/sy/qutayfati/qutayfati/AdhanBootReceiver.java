/*
 * Re-arms saved adhan alarms when its broadcast arrives, without checking the intent's action: it
 * loads all scheduled entries, keeps those whose time is after now and passes each one to
 * AdhanScheduler.schedule.
 */
package sy.qutayfati.qutayfati;

import app.platform.ScheduledAdhan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import scheduling.AdhanScheduler;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AdhanBootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Read once so every entry is compared with the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        Iterable<ScheduledAdhan> scheduledAdhans = AdhanScheduler.loadScheduled(context);
        ArrayList<ScheduledAdhan> futureAdhans = new ArrayList<>();
        // Only alarms that are still in the future are scheduled again.
        for (ScheduledAdhan adhan : scheduledAdhans) {
            // Strictly greater: an entry due exactly now is dropped along with past ones, which
            // this method neither schedules nor removes.
            if (adhan.timeMillis > currentTimeMillis) {
                futureAdhans.add(adhan);
            }
        }
        Iterator<ScheduledAdhan> it = futureAdhans.iterator();
        while (it.hasNext()) {
            AdhanScheduler.schedule(context, it.next());
        }
    }
}
