package sy.qutayfati.qutayfati;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The launcher screen; an intent with adhan_screen shows the adhan's title and body.
 */
public final class MainActivity extends Activity {
    /**
     * True from onResume to onPause, so AdhanService opens the adhan screen directly.
     */
    public static volatile boolean isInForeground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The adhan sounds through its notification, which needs this permission from API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
        }
        show(getIntent());
    }

    /** The adhan intent carries SINGLE_TOP, so a visible MainActivity receives it here. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        show(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForeground = true;
    }

    @Override
    protected void onPause() {
        isInForeground = false;
        super.onPause();
    }

    private void show(Intent intent) {
        boolean adhan = intent.getBooleanExtra("adhan_screen", false);
        ((TextView) findViewById(R.id.title)).setText(adhan ? intent.getStringExtra("title") : getString(R.string.app_name));
        ((TextView) findViewById(R.id.body)).setText(adhan ? intent.getStringExtra("body") : "");
    }
}
