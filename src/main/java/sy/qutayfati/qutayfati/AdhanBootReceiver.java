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
        long currentTimeMillis = System.currentTimeMillis();
        Iterable scheduledAdhans = AdhanScheduler.loadScheduled(context);
        ArrayList arrayList = new ArrayList();
        // Only alarms that are still in the future are scheduled again.
        for (Object obj : scheduledAdhans) {
            // An entry due at exactly the current millisecond counts as past and is dropped rather
            // than fired late.
            if (((ScheduledAdhan) obj).timeMillis > currentTimeMillis) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AdhanScheduler.schedule(context, (ScheduledAdhan) it.next());
        }
    }
}
