/*
 * Sends each log message to Android's system log at info level, under the tag given at
 * construction.
 */
package app.logging;

import android.util.Log;

public class AndroidLogger extends Logger {
    public final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String message) {
        Log.i(tag, message);
    }
}
