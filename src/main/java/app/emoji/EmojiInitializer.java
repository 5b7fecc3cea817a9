package app.emoji;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import i0.h;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import m1.k_2;
import m1.n_2;
import m1.o_2;
import m1.s_2;

import n1.e_2;
import n1.g_2;

import s1.j_2;
import s1.l_2;

import L1.b_2;

import app.broadcast.BackgroundTask;

public final class EmojiInitializer implements h {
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
    public final void a(a.a_2 listener) {
        i0.a_2 threadFactory = new i0.a_2("EmojiCompatInitializer");
        // One thread at most, created on demand: zero core threads and a queue with no bound, so
        // tasks run one after another and the thread ends after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // With zero core threads this changes nothing, but it needs a positive keep-alive, which
        // 15 seconds provides.
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new BackgroundTask(this, listener, executor, 6));
    }

    public k_2 createEmojiComponent() {
        Context context = this.context;
        // Only the no-argument constructor leaves context null, so a component cannot be built
        // from such an instance.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        k_2 component = new k_2();
        component.p = o1.a_2.a(n_2.a);
        e_2 contextFactory = new e_2(3, context);
        component.q = contextFactory;
        e_2 wrappedFactory = new e_2(0, contextFactory);
        component.r = o1.a_2.a(new g_2(contextFactory, wrappedFactory, 0));
        // Later steps read fields set above, so q must be assigned before s, and s before t, or
        // they get null.
        e_2 componentContext = component.q;
        component.s = new e_2(2, componentContext);
        k5.a_2 cachedProvider = o1.a_2.a(new e_2(1, componentContext));
        e_2 storedFactory = component.s;
        // This one sharedProvider instance goes to every consumer below, so they all share it
        // instead of each getting its own.
        k5.a_2 sharedProvider = o1.a_2.a(new g_2(storedFactory, cachedProvider, 1));
        component.t = sharedProvider;
        o_2 option = new o_2(1);
        e_2 contextRef = component.q;
        s_2 scheduler = new s_2(contextRef, sharedProvider, option, 1);
        k5.a_2 firstProvider = component.p;
        k5.a_2 secondProvider = component.r;
        r1.b_2 primary = new r1.b_2(firstProvider, secondProvider, scheduler, sharedProvider, sharedProvider);
        j_2 worker = new j_2(contextRef, secondProvider, sharedProvider, scheduler, firstProvider, sharedProvider, sharedProvider);
        l_2 initializer = new l_2(firstProvider, sharedProvider, scheduler, sharedProvider);
        component.u = o1.a_2.a(new s_2(primary, worker, initializer, 0));
        return component;
    }

    /**
     * Flags come before the package name here, the reverse of the PackageManager call.
     */
    public final ApplicationInfo getApplicationInfo2(int flags, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, flags);
    }

    public final PackageInfo getPackageInfo2(int flags, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, flags);
    }

    public final boolean isInstantAppCaller() {
        // Outside an incoming binder call this is our own uid, which takes the first branch.
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        if (callingUid == myUid) {
            return GiftsLazyUtils.w(context);
        }
        if (b_2.d()) {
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
     * Leaves context null; createEmojiComponent then throws, and the PackageManager helpers cannot
     * work.
     */
    public EmojiInitializer() {}
}
