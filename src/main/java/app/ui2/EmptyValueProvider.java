package app.ui2;

import y5.a_2;

// from interface y5.a_2
public final class EmptyValueProvider implements a_2 {

    @Override // y5.a_2
    public final Object a() {
        // Returns the same static value on every call and holds no state.
        return l5.l_2.a;
    }
}
