/*
 * Wraps one ContractActivity view-model accessor as a Kotlin no-argument function. The accessor is
 * fixed by mode at construction, and each invoke reads it again from the activity.
 */
package app.onboarding.steps;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContractActivityProvider extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final ContractActivity activity;

    public ContractActivityProvider(ContractActivity contractActivity, int mode) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.activity = contractActivity;
    }

    @Override
    public final Object invoke() {
        // mode picks the accessor: 0 the factory, 1 the store, any other value the extras.
        switch (this.mode) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
