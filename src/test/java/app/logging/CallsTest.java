/*
 * Checks three things under Robolectric. The first is the preference store's defaults and how it
 * keeps and clears the user. The second is that the logger factory gives a JavaLogger on the JVM,
 * and that setting up the main activity logs the screen message. The third is how a generated
 * message answers each dynamicMethod code.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.AppTest;
import app.prefs.PrefStore;
import app.ui.home.HomeFragment;

import com.blastlystudios.modsformcpe.ActivityMain;
import com.blastlystudios.modsformcpe.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public class CallsTest extends AppTest {

    @Test
    public void prefStoreKeepsTheUserAndGivesDefaults() {
        // The store must start empty for this test, or these reads would not see the defaults.
        PrefStore store = new PrefStore(RuntimeEnvironment.getApplication());
        assertTrue(store.needsRegister());
        assertFalse(store.isSubscribed());
        assertTrue(store.isImageCacheEnabled());
        assertEquals(16, store.getTextSize());
        User user = new User();
        user.id = 4;
        user.name = "Ann";
        store.setUser(user);
        // A second store on the same application must read the user back, so the user has to
        // outlive the first store instance.
        assertEquals("Ann", new PrefStore(RuntimeEnvironment.getApplication()).getUser().name);
        store.clearUser();
        assertNull(store.getUser());
    }

    @Test
    public void loggerWritesTheScreenOnTheJvm() {
        assertTrue(Logger.getLogger(HomeFragment.class) instanceof JavaLogger);
        List<LogRecord> records = new ArrayList<>();
        // JDK loggers are shared per name. The assertion below only passes if JavaLogger writes to
        // the logger named by the fragment's simple class name.
        java.util.logging.Logger screens = java.util.logging.Logger.getLogger("HomeFragment");
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        screens.addHandler(handler);
        // The record must be logged during activity setup, before the handler comes off.
        Robolectric.buildActivity(ActivityMain.class).setup();
        // The handler is removed so that later logging on this shared logger stays out of the
        // list.
        screens.removeHandler(handler);
        assertEquals("screen opened", records.get(0).getMessage());
    }

    @Test
    public void generatedMessageAnswersItsCodes() {
        GeneratedMessage message = GeneratedMessage.getDefaultInstance();
        // getDefaultInstance must also register the instance under its class.
        assertSame(message, GeneratedBase.defaultInstances.get(GeneratedMessage.class));
        assertEquals((byte) 1, message.dynamicMethod(1, null, null));
        assertSame(message, ((MessageSchemaInfo) message.dynamicMethod(3, null, null)).defaultInstance);
        assertNotSame(message, message.dynamicMethod(4, null, null));
        assertTrue(message.dynamicMethod(5, null, null) instanceof MessageBuilder);
        assertSame(message, message.dynamicMethod(6, null, null));
        assertNull(message.dynamicMethod(2, null, null));
        // The AssertionError is not a NullPointerException, so it escapes the catch and fails the
        // test when a null name is accepted.
        try {
            GeneratedMessage.setName(message, null);
            throw new AssertionError("null name taken");
        } catch (NullPointerException expected) {
        }
    }
}
