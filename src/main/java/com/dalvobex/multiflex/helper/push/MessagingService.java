package com.dalvobex.multiflex.helper.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import messaging.NewTokenCoroutine;

import com.google.firebase.messaging.RemoteMessage;

import app.data.PreferencesRepository;

import storage.NotificationStorage;

import com.google.gson.Gson;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import notifications.NotificationPresenter;

import app.di.MessagingServiceGraph;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import com.dalvobex.multiflex.data.model.Notification;
import com.dalvobex.multiflex.data.remote.response.NotificationBasicResponse;
import com.dalvobex.multiflex.data.remote.response.NotificationResponse;

import com.google.gson.reflect.TypeToken;

import timber.log.Timber;

import java.io.StringReader;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns incoming push data into a Notification and shows it. notificationStorage and
 * coroutineScope must be set before messages or tokens arrive.
 */
public final class MessagingService extends FirebaseMessagingService {
    public NotificationStorage notificationStorage;
    public PreferencesRepository repository;

    public CoroutineScope coroutineScope;

    /**
     * Takes its fields from the app's graph (the service component, MessagingServiceGraph): the stored
     * preferences, the storage of the notifications list on them, and the IO scope.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        MessagingServiceGraph component = (MessagingServiceGraph) new ServiceComponentManager(this).generatedComponent();
        this.repository = (PreferencesRepository) component.parent.preferencesProvider.get();
        this.notificationStorage = new NotificationStorage(this.repository);
        this.coroutineScope = (CoroutineScope) component.parent.ioScopeProvider.get();
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        Gson gson = new Gson();

        // Veri henüz çıkarılmadıysa sistem anahtarları dışındaki metin değerleri toplanıyor.
        // The result is stored on the message, so the bundle is walked only once per message.
        // Only String values are kept. Reserved keys are dropped so they do not reach
        // the JSON: anything starting with google. or gcm., plus from, message_type
        // and collapse_key.
        // The flat key map is turned into JSON and parsed back into a typed response, so every
        // field arrives as a string.
        String data = gson.toJson(remoteMessage.getData());

        try {
            Gson converter = new Gson();
            TypeToken type = TypeToken.get(NotificationBasicResponse.class);
            Object parsed = data == null ? null : converter.fromJson(new StringReader(data), type);
            Object response = NotificationBasicResponse.class.cast(parsed);
            // A null parse result fails here and is handled by the catch below.
            Intrinsics.checkNotNullExpressionValue(response, "fromJson(...)");

            Notification notification = Notification.Companion.from(NotificationResponse.Companion.from((NotificationBasicResponse) response));

            NotificationStorage notificationStorage = this.notificationStorage;

            if (notificationStorage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationStorage");
                throw null;
            }

            NotificationPresenter.showNotification(this, notification, notificationStorage);
        } catch (Exception exception) {
            // No failure, from parsing through showing, is rethrown. Each one is submitted to the
            // crash reporter's background worker.
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");

        Timber.i("New FCM Token: ".concat(token));

        CoroutineScope scope = this.coroutineScope;
        if (scope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }

        // The new token is handed to a coroutine on coroutineScope, which must already be set.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewTokenCoroutine(this, token, null));
    }
}
