/*
 * Base for the Robolectric tests here: it starts ApiServer once and points RestAdapter at it
 * through the api.url property.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Runs against the stand-in API server, started once. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // url is static, so the server started by the first test class is reused by the others;
        // api.url is set again for each class because tests change it.
        if (url == null) url = ApiServer.start();
        System.setProperty("api.url", url);
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor advances the looper clock so postDelayed work such as timeouts fires, and
            // the sleep gives background network threads time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
