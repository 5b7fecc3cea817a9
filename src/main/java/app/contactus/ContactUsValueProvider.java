/*
 * Supplies, on demand, one view-model value of the activity hosting the contact-us fragment,
 * chosen by kind: its store, its default creation extras, or its default factory.
 */
package app.contactus;

import com.dalvobex.multiflex.ui.dashboard.profile.contactus.ContactUsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactUsValueProvider extends Lambda implements Function0 {

    /** Selects which value of the hosting activity is returned. */
    public final int kind;

    public final ContactUsFragment fragment;

    public ContactUsValueProvider(ContactUsFragment contactUsFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = contactUsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Looked up on each call through requireActivity, which throws if the fragment is not
        // attached at that moment.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
