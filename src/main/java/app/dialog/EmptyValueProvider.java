package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// from interface y5.a_2
public final class EmptyValueProvider implements Function0<Object> {

    @Override // y5.a_2
    public final Object invoke() {
        // Returns the same static value on every call and holds no state.
        return Unit.INSTANCE;
    }
}
