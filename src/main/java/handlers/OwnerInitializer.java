package handlers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner of a screen's view model (by viewModels' ownerProducer): what the producer gives, a
 * ViewModelStoreOwner. kind tells the screen (6 converted gifts, 10 profile); each is the same.
 */
public final class OwnerInitializer extends Lambda implements Function0 {
    public final int kind;
    public final Function0 ownerProducer;

    public OwnerInitializer(int kind, Function0 ownerProducer) {
        super(0);
        this.kind = kind;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return this.ownerProducer.invoke();
    }
}
