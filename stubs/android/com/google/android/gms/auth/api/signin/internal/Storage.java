/*
 * Stand-in for com.google.android.gms.auth.api.signin.internal.Storage of play-services-auth, which
 * the registry does not serve: the Google Sign-In account and options kept in the app's private
 * preferences, shared by one instance per process.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Storage {
    private static final Lock LOCK = new ReentrantLock();
    private static Storage instance;

    private final Lock lock = new ReentrantLock();
    private final SharedPreferences preferences;

    Storage(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static Storage getInstance(Context context) {
        LOCK.lock();
        try {
            if (instance == null) {
                instance = new Storage(context.getApplicationContext());
            }
            return instance;
        } finally {
            LOCK.unlock();
        }
    }

    /** Forgets the stored account and options. */
    public void clear() {
        lock.lock();
        try {
            preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }
}
