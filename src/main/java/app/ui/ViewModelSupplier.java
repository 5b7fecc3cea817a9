package app.ui;

import androidx.lifecycle.f0_2;

import y5.a_2;
import z5.j_2;

/**
 * Lazily supplies one of two values from the owner held in target, chosen by index. One class
 * serves many call sites.
 */
public final class ViewModelSupplier extends j_2 implements a_2 {

    public final int index;

    /**
     * For every index except 8 this must be an l5.d_2 whose value is an f0_2, or the casts throw
     * ClassCastException.
     */
    public final Object target;

    public ViewModelSupplier(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }

    /**
     * Each call reads the owner again; nothing is kept between calls.
     */
    @Override // y5.a_2
    public final Object a() {
        // The pattern flips after 8. Indices 0 to 7 use h() on even and the factory path on odd,
        // while 9 to 27 use h() on odd and the factory path on even.
        switch (this.index) {
            case 0:
                // getValue() runs on every call, so the owner is not cached here.
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 1:
                f0_2 storeOwner = (f0_2) ((l5.d_2) this.target).getValue();
                // The owner may not be an i_2, so the cast is guarded rather than assumed.
                androidx.lifecycle.i_2 factoryOwner = storeOwner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner : null;
                // Falls back to r0.a_2.b when the owner is not an i_2.
                return factoryOwner != null ? factoryOwner.a() : r0.a_2.b;
            case 2:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 3:
                f0_2 storeOwner2 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner2 = storeOwner2 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner2 : null;
                return factoryOwner2 != null ? factoryOwner2.a() : r0.a_2.b;
            case 4:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 5:
                f0_2 storeOwner3 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner3 = storeOwner3 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner3 : null;
                return factoryOwner3 != null ? factoryOwner3.a() : r0.a_2.b;
            case 6:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 7:
                f0_2 storeOwner4 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner4 = storeOwner4 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner4 : null;
                return factoryOwner4 != null ? factoryOwner4.a() : r0.a_2.b;
            // Index 8 returns target unchanged and casts nothing, so it may hold any object.
            case 8:
                return this.target;
            case 9:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 10:
                f0_2 storeOwner5 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner5 = storeOwner5 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner5 : null;
                return factoryOwner5 != null ? factoryOwner5.a() : r0.a_2.b;
            case 11:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 12:
                f0_2 storeOwner6 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner6 = storeOwner6 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner6 : null;
                return factoryOwner6 != null ? factoryOwner6.a() : r0.a_2.b;
            case 13:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 14:
                f0_2 storeOwner7 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner7 = storeOwner7 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner7 : null;
                return factoryOwner7 != null ? factoryOwner7.a() : r0.a_2.b;
            case 15:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 16:
                f0_2 storeOwner8 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner8 = storeOwner8 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner8 : null;
                return factoryOwner8 != null ? factoryOwner8.a() : r0.a_2.b;
            case 17:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 18:
                f0_2 storeOwner9 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner9 = storeOwner9 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner9 : null;
                return factoryOwner9 != null ? factoryOwner9.a() : r0.a_2.b;
            case 19:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 20:
                f0_2 storeOwner10 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner10 = storeOwner10 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner10 : null;
                return factoryOwner10 != null ? factoryOwner10.a() : r0.a_2.b;
            case 21:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 22:
                f0_2 storeOwner11 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner11 = storeOwner11 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner11 : null;
                return factoryOwner11 != null ? factoryOwner11.a() : r0.a_2.b;
            case 23:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 24:
                f0_2 storeOwner12 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner12 = storeOwner12 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner12 : null;
                return factoryOwner12 != null ? factoryOwner12.a() : r0.a_2.b;
            case 25:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            case 26:
                f0_2 storeOwner13 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner13 = storeOwner13 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner13 : null;
                return factoryOwner13 != null ? factoryOwner13.a() : r0.a_2.b;
            case 27:
                return ((f0_2) ((l5.d_2) this.target).getValue()).h();
            // Covers 28 and above and any negative index, all taking the factory path.
            default:
                f0_2 storeOwner14 = (f0_2) ((l5.d_2) this.target).getValue();
                androidx.lifecycle.i_2 factoryOwner14 = storeOwner14 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner14 : null;
                return factoryOwner14 != null ? factoryOwner14.a() : r0.a_2.b;
        }
    }
}
