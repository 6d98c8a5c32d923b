/*
 * Loads a notification image by URL with Glide and hands the result back to the messaging service
 * that asked for it. run starts an asynchronous bitmap request. On success the notification is
 * shown with the bitmap; on failure the service either reloads the image or shows the notification
 * without one. Either outcome removes the service's timeoutRunnable from its handler, so the
 * timeout path does not also run. The listener must be a NotificationImageListener, because both
 * callbacks cast it to that type.
 */
package app.fcm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.AppConstants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.blastlystudios.modsformcpe.fcm.FcmMessagingService;

public class ImageLoadTask implements Runnable {

    public final Context context;
    public final String imageUrl;
    public final FcmMessagingService.ImageLoadListener listener;
    public final FcmMessagingService service;

    public ImageLoadTask(FcmMessagingService svc, Context context, String imageUrl, FcmMessagingService.ImageLoadListener listener){
        this.service = svc;
        this.context = context;
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    public void run() {

        // Glide requires into to be called on the main thread, so this task is meant to be run
        // there, and the target's callbacks arrive on that thread too.
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>(){
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The cast throws ClassCastException if some other ImageLoadListener was
                    // passed to the constructor.
                    FcmMessagingService.NotificationImageListener callback = (FcmMessagingService.NotificationImageListener) listener;
                    callback.service.showNotification(callback.notification, resource);
                    service.handler.removeCallbacks(service.timeoutRunnable);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    FcmMessagingService.NotificationImageListener callback = (FcmMessagingService.NotificationImageListener) listener;
                    Log.e("onFailed", "On Load Failed");
                    FcmMessagingService owner = callback.service;
                    // The count lives on the service, so it carries over across reload attempts.
                    // If the limit is 2, reloads happen at counts 0 and 1, so there are two
                    // reloads before falling back.
                    // retry up to the limit, then show the notification without an image
                    if (owner.retryCount < AppConstants.IMAGE_LOAD_RETRY) {
                        owner.retryCount++;
                        owner.loadNotificationImage(callback.notification);
                    } else {
                        owner.showNotification(callback.notification, null);
                    }
                    service.handler.removeCallbacks(service.timeoutRunnable);
                }

                // Left empty because the bitmap is handed straight to showNotification and this
                // target keeps no reference to it.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
    }
}
