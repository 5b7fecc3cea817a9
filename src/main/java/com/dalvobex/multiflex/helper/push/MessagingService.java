package com.dalvobex.multiflex.helper.push;

import messaging.PushService;
import messaging.NewTokenCoroutine;

import broadcast.FragmentGiftsDetailBinding;
import broadcast.PushMessage;

import app.data.PreferencesRepository;

import storage.NotificationStorage;

import json.JsonConverter;

import async.CoroutineDelayUtils;
import async.TaskScope;

import components.ComponentContainer;

import notifications.ViewBindings;

import crash.CrashlyticsComponent;

import session.SessionContext;

import com.dalvobex.multiflex.data.model.Notification;
import com.dalvobex.multiflex.data.remote.response.NotificationBasicResponse;
import com.dalvobex.multiflex.data.remote.response.NotificationResponse;

import types.ClassHolder;

import logging.Logger;

import reflect.ClassType;

import log.LogHolder;

import android.os.BaseBundle;

import java.io.StringReader;
import java.util.Set;

import collections.KeyValueMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns incoming push data into a Notification and shows it. notificationStorage and
 * coroutineScope must be set before messages or tokens arrive.
 */
public final class MessagingService extends PushService {
    public NotificationStorage notificationStorage;
    public PreferencesRepository repository;

    public TaskScope coroutineScope;

    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {

        JsonConverter gson = new JsonConverter();

        // Veri henüz çıkarılmadıysa sistem anahtarları dışındaki metin değerleri toplanıyor.
        if (remoteMessage.data == null) {
            // The result is stored on the message, so the bundle is walked only once per message.
            KeyValueMap arrayMap = new KeyValueMap(0);
            BaseBundle bundle = remoteMessage.originalBundle;

            Set<String> keys = bundle.keySet();

            for (String str : keys) {
                Object obj = bundle.get(str);
                if (obj instanceof String) {
                    String str2 = (String) obj;
                    // Only String values are kept. Reserved keys are dropped so they do not reach
                    // the JSON: anything starting with google. or gcm., plus from, message_type
                    // and collapse_key.
                    if (!str.startsWith("google.") && !str.startsWith("gcm.") && !str.equals("from") && !str.equals("message_type") && !str.equals("collapse_key")) {
                        arrayMap.put(str, str2);
                    }
                }
            }

            remoteMessage.data = arrayMap;
        }

        // The flat key map is turned into JSON and parsed back into a typed response, so every
        // field arrives as a string.
        String data = gson.toJson(remoteMessage.data);

        try {
            JsonConverter converter = new JsonConverter();
            ClassType type = new ClassType<>(NotificationBasicResponse.class);
            Object parsed = data == null ? null : converter.fromJson(new StringReader(data), type);
            Object response = ClassHolder.wrap(NotificationBasicResponse.class).cast(parsed);
            // A null parse result fails here and is handled by the catch below.
            Intrinsics.checkNotNullExpressionValue(response, "fromJson(...)");

            Notification notification = Notification.Companion.from(NotificationResponse.Companion.from((NotificationBasicResponse) response));

            NotificationStorage notificationStorage = this.notificationStorage;

            if (notificationStorage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationStorage");
                throw null;
            }

            ViewBindings.showNotification(this, notification, notificationStorage);
        } catch (Exception exception) {
            // No failure, from parsing through showing, is rethrown. Each one is submitted to the
            // crash reporter's background worker.
            CrashlyticsComponent crashlytics = (CrashlyticsComponent) ComponentContainer.getInstance().get(CrashlyticsComponent.class);
            // If the crash component is absent, this NullPointerException propagates out of
            // onMessageReceived.
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            SessionContext core = crashlytics.core;
            core.backgroundWorker.executor.submit(new FragmentGiftsDetailBinding(core, 13, exception));
        }
    }

    @Override
    public final void onNewToken(String str) {
        Intrinsics.checkNotNullParameter(str, "token");
        Logger logger = LogHolder.logger;

        "New FCM Token: ".concat(str);

        logger.getClass();
        Logger.info(new Object[0]);

        TaskScope supervisorJob = this.coroutineScope;
        if (supervisorJob == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }

        // The new token is handed to a coroutine on coroutineScope, which must already be set.
        kotlinx.coroutines.BuildersKt.launch(supervisorJob, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NewTokenCoroutine(this, str, null));
    }
}
