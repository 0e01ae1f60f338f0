package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import app.platform.ScheduledAdhan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import sy.qutayfati.qutayfati.AdhanAlarmReceiver;

/**
 * Remembers the adhans to come, as a JSON list of [time, title, body], and arms an exact alarm for
 * each, which fires AdhanAlarmReceiver.
 */
public final class AdhanScheduler {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("adhan_schedule", Context.MODE_PRIVATE);
    }

    /**
     * Remembers the adhan, replacing one of the same time, and arms its alarm. Minutes since the
     * epoch are the request code, so each adhan has its own alarm.
     */
    public static void schedule(Context context, ScheduledAdhan adhan) {
        List<ScheduledAdhan> adhans = new ArrayList<>();
        for (ScheduledAdhan other : loadScheduled(context)) {
            if (other.timeMillis != adhan.timeMillis) {
                adhans.add(other);
            }
        }
        adhans.add(adhan);
        JSONArray list = new JSONArray();
        for (ScheduledAdhan each : adhans) {
            list.put(new JSONArray().put(each.timeMillis).put(each.title).put(each.body));
        }
        prefs(context).edit().putString("scheduled", list.toString()).apply();
        Intent intent = new Intent(context, AdhanAlarmReceiver.class)
                .putExtra("title", adhan.title)
                .putExtra("body", adhan.body);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, (int) (adhan.timeMillis / 60000L), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, adhan.timeMillis, alarmIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, adhan.timeMillis, alarmIntent);
        }
    }

    /** The remembered adhans; empty when none. */
    public static List<ScheduledAdhan> loadScheduled(Context context) {
        ArrayList<ScheduledAdhan> adhans = new ArrayList<>();
        try {
            JSONArray list = new JSONArray(prefs(context).getString("scheduled", "[]"));
            for (int index = 0; index < list.length(); index++) {
                JSONArray entry = list.getJSONArray(index);
                adhans.add(new ScheduledAdhan(entry.getLong(0), entry.getString(1), entry.getString(2)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return adhans;
    }
}
