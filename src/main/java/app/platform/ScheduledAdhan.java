package app.platform;

/**
 * One adhan to come: its wall-clock time and what its notification shows.
 */
public final class ScheduledAdhan {
    public final long timeMillis;
    public final String title;
    public final String body;

    public ScheduledAdhan(long timeMillis, String title, String body) {
        this.timeMillis = timeMillis;
        this.title = title;
        this.body = body;
    }
}
