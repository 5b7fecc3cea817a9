package ui.base;

import insets.InsetsListener;

import app.ui.GiftsDialogLambda;

import viewsupport.ViewAnimators;
import viewsupport.ViewInsets;

import windowinsets.InsetsFlagListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.GiftsCollectCallback;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.o0_2;

import java.util.WeakHashMap;

import fragments.HostActivity;
import fragments.HostedFragment;

import logging.Logger;

import resource.GiftsClickListener;
import resource.GiftsStatusAdapter;

import functions.ItemClickListener;

import checks.NullChecks;

import bindings.LayoutBinding;

import tracking.AnalyticsRecorder;
import tracking.AnalyticsReporter;

/**
 * Screen fragment that must be hosted by a BaseActivity and records a screen view on every resume.
 */
public abstract class BaseScreenFragment<VB extends LayoutBinding> extends HostedFragment implements AnalyticsReporter {
    public final AnalyticsRecorder analytics = new AnalyticsRecorder();
    public LayoutBinding binding;

    public abstract LayoutBinding createBinding(ViewGroup parent);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);

        binding = createBinding(container);

        return binding.getRootView();
    }

    @Override
    public void onDestroyView() {
        // Marks the lifecycle call as handled without invoking the superclass method.
        this.superCalled = true;
        binding = null;
    }

    @Override
    public void onResume() {
        this.superCalled = true;

        // The simple class name is used as both screen name and screen class.
        String name = getClass().getSimpleName();

        AnalyticsRecorder analytics = this.analytics;

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", name);
        bundle.putString("screen_class", name);
        h0_2 client = analytics.firebaseAnalytics.a;
        // Logs the "screen_view" event with the bundle built above.
        client.e(new o0_2(client, null, "screen_view", bundle, false));

        "Screen View recorded: ".concat(name);
        Logger.debug(new Object[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter("view", view);
        ItemClickListener listener = new GiftsDialogLambda(12);
        HostActivity activity = requireHost();
        // The listener receives the host, so any other host type throws before it runs.
        if (!(activity instanceof BaseActivity)) {
            throw new IllegalArgumentException("Activity must be instance of BaseActivity");
        }
        listener.invoke(activity);
    }

    public static void handleResourceOf(BaseScreenFragment baseScreenFragment, GiftsClickListener resource, GiftsCollectCallback callbacks) {
        NullChecks.checkParameter("resource", resource);

        HostActivity activity = baseScreenFragment.requireHost();

        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // Progress and error display are both on, matching handleResourceDefault with bit 8
            // unset.
            baseActivity.handleResource(resource, true, true, callbacks);
        } else {
            throw new IllegalArgumentException("Activity must be instance of BaseActivity");
        }
    }

    public static void showFailureAlert(BaseScreenFragment screenFragment, GiftsStatusAdapter failure) {
        NullChecks.checkParameter("failure", failure);

        HostActivity activity = screenFragment.requireHost();

        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // 124 = 4 + 8 + 16 + 32 + 64. The message is kept, so it falls back to the failure's
            // own text. The duration is MIDDLE, the fifth alert argument is on, tap to dismiss is
            // off, and title and listener are null.
            BaseActivity.showFailureAlert(baseActivity, failure, null, null, false, null, null, 124);
        } else {
            throw new IllegalArgumentException("Activity must be instance of BaseActivity");
        }
    }

    @Override
    public final void onError(Throwable th) {
        this.analytics.onError(th);
    }

    @Override
    public final void setUserId(String userId) {
        NullChecks.checkParameter("userId", userId);
        this.analytics.setUserId(userId);
    }

    public static void applyInsets(View view, ConstraintLayout constraintLayout) {
        NullChecks.checkParameter("mainContentView", view);
        InsetsListener insetsListener = new InsetsListener(view, 8, constraintLayout);

        WeakHashMap weakHashMap = ViewAnimators.animatorMap;
        ViewInsets.setOnApplyInsetsListener(view, insetsListener);
    }

    public static void applyInsetsFlag(View view, boolean z7) {
        NullChecks.checkParameter("mainContentView", view);
        InsetsFlagListener insetsListener = new InsetsFlagListener(z7);

        WeakHashMap weakHashMap = ViewAnimators.animatorMap;
        ViewInsets.setOnApplyInsetsListener(view, insetsListener);
    }
}
