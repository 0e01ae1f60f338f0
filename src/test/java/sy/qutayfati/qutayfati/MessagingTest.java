/*
 * Checks the messaging setup. Running s1.u_2 with the flag completes its task and sets or clears
 * the notification delegate, but only for this app's own uid. s1.v_2 stores the retention flag,
 * and s1.t_2.a maps each type to its encoder.
 */
package sy.qutayfati.qutayfati;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    final SharedPreferences prefs = a.a_2.t(app);

    /**
     * Runs the task synchronously and requires it to be complete, whatever the flag.
     */
    W0.j_2 delegate(boolean enabled) {
        W0.j_2 task = new W0.j_2();
        new s1.u_2(app, enabled, task).run();
        assertTrue(task.b);
        return task;
    }

    @Test
    public void delegationFollowsTheFlag() {
        delegate(true);
        assertTrue(prefs.getBoolean("proxy_notification_initialized", false));
        assertEquals("com.google.android.gms", notifications.getNotificationDelegate());
        delegate(false);
        assertNull(notifications.getNotificationDelegate());
    }

    @Test
    public void delegationRefusesOtherCallers() {
        // A calling uid one above the app's own makes the call come from another app, so neither
        // the delegate nor the initialized flag is set.
        ShadowBinder.setCallingUid(app.getApplicationInfo().uid + 1);
        delegate(true);
        assertNull(notifications.getNotificationDelegate());
        assertFalse(prefs.contains("proxy_notification_initialized"));
    }

    @Test
    public void successListenerStoresRetention() {
        new s1.v_2(app, true).d(null);
        assertTrue(prefs.getBoolean("proxy_retention", false));
    }

    @Test
    public void registryMapsEachTypeToItsEncoder() {
        C0.f_2 registry = s1.t_2.a;
        assertSame(s1.a_2.a, registry.a.get(t1.d_2.class));
        assertSame(s1.b_2.a, registry.a.get(t1.e_2.class));
        assertSame(s1.c_2.a, registry.a.get(s1.t_2.class));
        // No value encoders are registered, and objects of any other type fall to h1.g_2.a.
        assertTrue(registry.b.isEmpty());
        assertSame(h1.g_2.a, registry.c);
    }
}
