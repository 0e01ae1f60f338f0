/*
 * Exercises AdhanScheduler against Robolectric's AlarmManager. Rescheduling a time replaces its
 * stored entry and its alarm, and a fired alarm starts AdhanService with the PLAY action and the
 * adhan's text. After boot, only future adhans are armed again.
 */
package sy.qutayfati.qutayfati;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import app.platform.ScheduledAdhan;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

import scheduling.AdhanScheduler;

@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    final Application app = RuntimeEnvironment.getApplication();
    final AlarmManager alarms = app.getSystemService(AlarmManager.class);
    /**
     * Captured once per test, so every time in a test is an offset from the same instant.
     */
    final long now = System.currentTimeMillis();

    List<ScheduledAlarm> armed() {
        return shadowOf(alarms).getScheduledAlarms();
    }

    @Test
    public void scheduleArmsOneAlarmPerTime() {
        AdhanScheduler.schedule(app, new ScheduledAdhan(now + 3600000, "Dhuhr", "a"));
        AdhanScheduler.schedule(app, new ScheduledAdhan(now + 7200000, "Asr", "b"));
        // The same time gives the same minute request code, so FLAG_UPDATE_CURRENT updates the
        // existing PendingIntent and the alarm is replaced. The stored list drops the old Asr
        // entry and appends the new one last.
        AdhanScheduler.schedule(app, new ScheduledAdhan(now + 7200000, "Asr", "c"));
        assertEquals(2, armed().size());
        assertEquals(2, AdhanScheduler.loadScheduled(app).size());
        // Index 1 is the later-scheduled Asr alarm, whose intent now carries body c.
        ScheduledAlarm asr = armed().get(1);
        assertEquals(now + 7200000, asr.getTriggerAtMs());
        assertEquals("c", shadowOf(asr.operation).getSavedIntent().getStringExtra("body"));
        assertEquals("c", AdhanScheduler.loadScheduled(app).get(1).body);
    }

    @Test
    public void firedAlarmPlaysTheAdhan() {
        AdhanScheduler.schedule(app, new ScheduledAdhan(now + 60000, "Maghrib", "m"));
        shadowOf(alarms).fireAlarm(armed().get(0));
        ShadowLooper.idleMainLooper();
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals("sy.qutayfati.adhan.PLAY", play.getAction());
        assertEquals(AdhanService.class.getName(), play.getComponent().getClassName());
        assertEquals("Maghrib", play.getStringExtra("title"));
        assertEquals("m", play.getStringExtra("body"));
    }

    @Test
    public void bootArmsOnlyAdhansToCome() {
        AdhanScheduler.schedule(app, new ScheduledAdhan(now - 60000, "Fajr", "past"));
        AdhanScheduler.schedule(app, new ScheduledAdhan(now + 60000, "Isha", "next"));
        // Clearing the alarms leaves only the stored list, so whatever the boot broadcast arms
        // comes from it, and the Fajr entry a minute in the past is skipped.
        alarms.cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(1, armed().size());
        assertEquals(now + 60000, armed().get(0).getTriggerAtMs());
    }
}
