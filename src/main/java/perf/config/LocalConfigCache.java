/*
 * Keeps key-value settings in the FirebasePerfSharedPrefs SharedPreferences file, which is opened
 * lazily. getInstance gives one shared cache backed by a single-thread executor, and initPrefs
 * queues the opening of the file on that executor. Each put first makes sure prefs is open, then
 * writes one key with apply(). Because the open runs on the executor, a put made before it
 * finishes still sees null after calling initPrefs and returns without writing; later puts store
 * normally. prefs is volatile, so the value set on the executor thread is visible to callers on
 * other threads.
 */
package perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.logging.AndroidLogger;

public final class LocalConfigCache {

    public static final AndroidLogger logger = AndroidLogger.getInstance();
    public static LocalConfigCache instance;

    public final ExecutorService executor;
    public volatile SharedPreferences prefs;

    public LocalConfigCache(ExecutorService executor) {
        this.executor = executor;
    }

    public static LocalConfigCache getInstance() {
        // Locks on the class, so two first callers cannot each create an instance and its
        // executor.
        synchronized (LocalConfigCache.class) {
            if (instance == null) {
                instance = new LocalConfigCache(Executors.newSingleThreadExecutor());
            }
            return instance;
        }
    }

    public final synchronized void initPrefs(Context context) {
        // Does nothing when prefs is already open or context is null. Otherwise it only queues the
        // work and returns at once.
        if (this.prefs == null && context != null) {
            this.executor.execute(() -> {
                // Opened on the executor thread; a second queued task finds prefs set and keeps it.
                if (this.prefs == null && context != null) {
                    this.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
            });
        }
    }

    public final void putDouble(double value, String key) {
        // Read once into a local, so the volatile field is not read again between the null check
        // and the edit.
        SharedPreferences prefs = this.prefs;
        if (prefs == null) {
            initPrefs(getAppContext());
            prefs = this.prefs;
            if (prefs == null) {
                return;
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Doubles are stored as their raw long bits.
        editor.putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putLong(long value, String key) {
        SharedPreferences prefs = this.prefs;
        if (prefs == null) {
            initPrefs(getAppContext());
            prefs = this.prefs;
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().putLong(key, value).apply();
    }

    public final void putString(String key, String value) {
        SharedPreferences prefs = this.prefs;
        if (prefs == null) {
            initPrefs(getAppContext());
            prefs = this.prefs;
            if (prefs == null) {
                return;
            }
        }
        // A null value deletes the key instead of storing null.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences prefs = this.prefs;
        if (prefs == null) {
            initPrefs(getAppContext());
            prefs = this.prefs;
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null when FirebaseApp.getInstance() throws IllegalStateException. initPrefs ignores a null context, so
     * the put that called it stores nothing.
     */
    public static Context getAppContext() {
        try {
            // This first call only checks that a default FirebaseApp exists; the second call below
            // fetches it for use.
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        FirebaseApp app = FirebaseApp.getInstance();
        return app.getApplicationContext();
    }
}
