package app.emoji;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiInitializer implements EmojiCompat.MetadataRepoLoader {
    public Context context;

    // Mode 1 keeps the application context instead of the given one.
    public EmojiInitializer(Context context, int mode) {
        switch (mode) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public final void load(EmojiCompat.MetadataRepoLoaderCallback listener) {
        // Threads are named for the initializer and run at background priority.
        ThreadFactory threadFactory = runnable -> new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "EmojiCompatInitializer");
        // One thread at most, created on demand: zero core threads and a queue with no bound, so
        // tasks run one after another and the thread ends after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // With zero core threads this changes nothing, but it needs a positive keep-alive, which
        // 15 seconds provides.
        executor.allowCoreThreadTimeOut(true);
        executor.execute(() -> doLoad(listener, executor));
    }

    /**
     * Loads the default font-provider metadata on the executor and hands the result to the
     * listener; the executor is shut down once the outcome is known.
     */
    private void doLoad(EmojiCompat.MetadataRepoLoaderCallback listener, ThreadPoolExecutor executor) {
        try {
            FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(this.context);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            config.setLoadingExecutor(executor);
            // The config's loader is reachable only by its subclasses, so it is fetched by name.
            Method loader = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
            loader.setAccessible(true);
            ((EmojiCompat.MetadataRepoLoader) loader.invoke(config)).load(new EmojiCompat.MetadataRepoLoaderCallback() {
                @Override
                public void onLoaded(MetadataRepo metadataRepo) {
                    try {
                        listener.onLoaded(metadataRepo);
                    } finally {
                        executor.shutdown();
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    try {
                        listener.onFailed(throwable);
                    } finally {
                        executor.shutdown();
                    }
                }
            });
        } catch (Throwable t) {
            listener.onFailed(t);
            executor.shutdown();
        }
    }

    public TransportRuntime createTransportRuntime() {
        Context context = this.context;
        // Only the no-argument constructor leaves context null, so a component cannot be built
        // from such an instance.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        // The transport runtime component (clocks, event store, scheduler, uploader and work
        // initializer, each shared as one instance) is built by the library for this context.
        TransportRuntime.initialize(context);
        return TransportRuntime.getInstance();
    }

    /**
     * Flags come before the package name here, the reverse of the PackageManager call.
     */
    public final ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isInstantAppCaller() {
        // Outside an incoming binder call this is our own uid, which takes the first branch.
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        if (callingUid == myUid) {
            return InstantApps.isInstantApp(context);
        }
        if (PlatformVersion.isAtLeastO()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid gives null for an unknown uid; such a caller counts as not an instant
            // app.
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * Leaves context null; createTransportRuntime then throws, and the PackageManager helpers
     * cannot work.
     */
    public EmojiInitializer() {}
}
