/*
 * Captures List<Notification> as a runtime Type so Gson can read stored notification lists.
 */
package app.data;

import com.dalvobex.multiflex.data.model.Notification;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class NotificationListType extends TypeToken<List<? extends Notification>> {
}
