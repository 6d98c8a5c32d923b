/*
 * Tests push notifications using images served by ApiServer: one image that loads and one that
 * does not.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import app.prefs.AppConstants;

import com.blastlystudios.modsformcpe.fcm.FcmMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

public class FcmTest extends AppTest {

    static FcmMessagingService receive(String image) {
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "New mod")
                .addData("content", "Try it").addData("image", url + "images/" + image).build());
        return service;
    }

    static Notification posted(FcmMessagingService service) throws InterruptedException {
        ShadowNotificationManager manager = shadowOf(service.getSystemService(NotificationManager.class));
        // waitFor advances the looper clock, which lets either the image load or the timeout
        // fallback post the notification.
        waitFor(() -> manager.size() == 1);
        Notification notification = manager.getAllNotifications().get(0);
        assertEquals("New mod", notification.extras.getString(Notification.EXTRA_TITLE));
        return notification;
    }

    @Test
    public void messageWithImageShowsItsPicture() throws Exception {
        Notification notification = posted(receive("red.png"));
        // A loaded image yields a BigPictureStyle template.
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void failingImageIsReloadedUpToTheLimitThenLeftOut() throws Exception {
        FcmMessagingService service = receive("missing.png");
        Notification notification = posted(service);
        // For a missing image, retryCount must reach IMAGE_LOAD_RETRY, and the notification then
        // goes out with no template, as plain text.
        assertEquals(AppConstants.IMAGE_LOAD_RETRY, service.retryCount);
        assertNull(notification.extras.getString(Notification.EXTRA_TEMPLATE));
    }
}
