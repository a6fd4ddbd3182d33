package com.LanleRa;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener. It is declared in the manifest so that notification access
 * can be granted to the app; the preview screen checks that it runs.
 */
public class Notification_Listmer extends NotificationListenerService {
}
