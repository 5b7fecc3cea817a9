/*
 * A Function0 that does nothing and returns Unit, used by newInstance as the default dismiss
 * callback.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyValueProvider implements Function0<Object> {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
