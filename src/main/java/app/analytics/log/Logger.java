package app.analytics.log;

public class Logger {
    private String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    /**
     * Fails fast on null. Every tag gets the "PelteFen_" prefix, so "Analytics" logs as
     * "PelteFen_Analytics".
     */
    public static Logger forTag(String tag) {
        if (tag == null) {
            throw new NullPointerException("sub tag can not be null");
        }

        return new Logger("PelteFen_" + tag);
    }

    public void error(String msg) {
        android.util.Log.e(tag, msg);
    }

    public void info(String msg) {
        android.util.Log.i(tag, msg);
    }

    /**
     * Writes the code and the message as two separate error lines.
     */
    public void errorWithCode(int code, String msg) {
        android.util.Log.e(tag, "errorCode: " + code);
        android.util.Log.e(tag, msg);
    }
}
