/*
 * Copies a push message's data map into a News and then takes one of two paths. With no image URL
 * it posts the notification at once. With one, loadNotificationImage schedules timeoutRunnable as
 * a picture-less fallback and queues an ImageLoadTask on the main-thread handler, together with a
 * NotificationImageListener that pairs this service with the News. timeoutRunnable and retryCount
 * live on the service and are reset for each message.
 */
package com.blastlystudios.modsformcpe.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.fcm.ImageLoadTask;
import app.prefs.AppConstants;

import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.model.News;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Shows a push message (data: title, content, image) as a notification, with the image as its
 * big picture when it loads in time.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    /**
     * The same ID must reach both createNotificationChannel and the builder, or the notification
     * has no channel to post to.
     */
    public static final String CHANNEL_ID = "news";

    public interface ImageLoadListener {
    }

    /**
     * Bundles the service with the message it belongs to and hands both to ImageLoadTask.
     */
    public static class NotificationImageListener implements ImageLoadListener {
        public final FcmMessagingService service;
        public final News notification;

        public NotificationImageListener(FcmMessagingService service, News notification) {
            this.service = service;
            this.notification = notification;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable timeoutRunnable;
    /**
     * Reset to zero for each message; FcmTest expects it to equal AppConstants.IMAGE_LOAD_RETRY
     * after an image that never loads.
     */
    public int retryCount;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        News notification = new News();
        notification.title = data.get("title");
        notification.content = data.get("content");
        notification.image = data.get("image");
        retryCount = 0;
        // Built before the branch so that loadNotificationImage can schedule it; it captures this
        // message's News, not the fields.
        timeoutRunnable = () -> showNotification(notification, null);
        if (notification.image == null) {
            showNotification(notification, null);
        } else {
            loadNotificationImage(notification);
        }
    }

    /** Loads the image on the main thread; past the timeout the notification shows without it. */
    public void loadNotificationImage(final News notification) {
        // Posted before the load is queued, so the fallback clock starts first; postDelayed reads
        // IMAGE_LOAD_TIMEOUT as milliseconds.
        handler.postDelayed(timeoutRunnable, AppConstants.IMAGE_LOAD_TIMEOUT);
        handler.post(new ImageLoadTask(this, this, notification.image, new NotificationImageListener(this, notification)));
    }

    public void showNotification(News notification, Bitmap image) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel that already exists with the same values has no effect, so doing this
        // on every message costs nothing.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT));
        Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(notification.title)
                .setContentText(notification.content)
                .setAutoCancel(true);
        if (image != null) builder.setStyle(new Notification.BigPictureStyle().bigPicture(image));
        // The cast keeps the low 32 bits of the clock, so each message posts its own notification
        // rather than replacing the previous one, unless two messages post in the same
        // millisecond.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
