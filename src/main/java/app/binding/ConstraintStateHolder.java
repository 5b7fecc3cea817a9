package app.binding;

import M5.Y_2;
import M5.d0_2;
import M5.q0_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import z0.F_2;
import z0.G_2;
import z0.H_2;
import z0.I_2;
import z0.J_2;
import z0.K_2;
import z0.o_2;

/**
 * Holder of three untyped slots whose meaning depends on the caller: load states,
 * or the helpers used while measuring constraint widgets. The first slot also
 * serves as the binding root.
 */
public final class ConstraintStateHolder implements P0.a_2 {
    public Object firstState;
    public Object secondState;
    public Object thirdState;

    public ConstraintStateHolder() {
    }

    /**
     * streamType 4 puts the same H_2.c value in all three slots. Any other value creates a new
     * CopyOnWriteArrayList and one stream from d0_2.b(null); secondState holds that stream and
     * thirdState a Y_2 built from it.
     */
    public ConstraintStateHolder(int streamType) {
        switch (streamType) {
            case 4:
                H_2 resetState = H_2.c;
                this.firstState = resetState;
                this.secondState = resetState;
                this.thirdState = resetState;
                return;
            default:
                this.firstState = new CopyOnWriteArrayList<>();
                q0_2 mutableStream = d0_2.b(null);
                this.secondState = mutableStream;
                this.thirdState = new Y_2(mutableStream);
                return;
        }
    }

    /**
     * Parts of other that are missing or null fall back to H_2.c. When childStates is null, each
     * pickState call returns the matching field of states unchanged.
     */
    public static o_2 mergeStates(
            ConstraintStateHolder thisHolder,
            o_2 other,
            J_2 states,
            J_2 childStates
    ) {
        // Fails with NullPointerException before any work when thisHolder is null.
        thisHolder.getClass();
        I_2 zero = H_2.c;
        I_2 otherWidth = other != null ? other.a : null;
        if (otherWidth == null) {
            otherWidth = zero;
        }
        I_2 width = pickState(
                otherWidth,
                states.a,
                states.a,
                childStates != null ? childStates.a : null
        );
        I_2 otherHeight = other != null ? other.b : null;
        if (otherHeight == null) {
            otherHeight = zero;
        }
        I_2 childStateHeight = childStates != null ? childStates.b : null;
        I_2 stateHeight = states.a;
        I_2 b = pickState(
                otherHeight,
                stateHeight,
                states.b,
                childStateHeight
        );
        I_2 otherBaseline = other != null ? other.c : null;
        // From here, zero holds other.c when present, so it no longer always means H_2.c.
        if (otherBaseline != null) {
            zero = otherBaseline;
        }
        I_2 childStateBaseline = childStates != null ? childStates.c : null;
        return new o_2(
                width,
                b,
                pickState(zero, stateHeight, states.c, childStateBaseline),
                states,
                childStates
        );
    }

    /**
     * A null specificState yields state. Otherwise specificState wins unless defaultState is a
     * G_2. Even then it wins when parentState and specificState are both H_2, or when
     * specificState is F_2. In every other case defaultState wins.
     */
    public static I_2 pickState(
            I_2 defaultState,
            I_2 parentState,
            I_2 state,
            I_2 specificState
    ) {
        if (specificState == null) return state;
        if (!(defaultState instanceof G_2)
                || (parentState instanceof H_2)
                && (specificState instanceof H_2)
                || (specificState instanceof F_2)) return specificState;
        return defaultState;
    }

    @Override
    public View b() {
        // Requires a ConstraintLayout in firstState; the stream or state setups store other types,
        // and the cast then throws ClassCastException.
        return (ConstraintLayout) this.firstState;
    }

    public I_2 getState(K_2 stateType) {
        z5.i_2.e("loadType", stateType);
        // Ordinals 0, 1 and 2 map to the three slots in order; any other ordinal throws.
        int ordinal = stateType.ordinal();
        if (ordinal == 0) {
            return (I_2) this.firstState;
        } else if (ordinal == 1) {
            return (I_2) this.secondState;
        } else if (ordinal == 2) {
            return (I_2) this.thirdState;
        } else throw new I0.c_2();
    }

    /**
     * Requires a y.b_2 in secondState. That one holder is overwritten on every call.
     */
    public boolean measureWidget(int size, A.e_2 systemController, x.d_2 widget) {
        int[] childModes = widget.p0;
        int width = childModes[0];
        y.b_2 widgetHolder = (y.b_2) this.secondState;
        widgetHolder.a = width;
        widgetHolder.b = childModes[1];
        widgetHolder.c = widget.q();
        widgetHolder.d = widget.k();
        widgetHolder.i = false;
        widgetHolder.j = size;
        int horizontalMatch = widgetHolder.a == 3 ? 1 : 0;
        int verticalMatch = widgetHolder.b == 3 ? 1 : 0;
        // Mode 3 on an axis, with W above zero and t equal to 4 on that axis, is rewritten to mode
        // 1 before measuring.
        boolean isWrapContent = horizontalMatch != 0 && widget.W > 0f ? true : false;
        boolean isWrapContentOrParent = verticalMatch != 0 && widget.W > 0f ? true : false;
        if (isWrapContent && widget.t[0] == 4) widgetHolder.a = 1;
        if (isWrapContentOrParent && widget.t[1] == 4) widgetHolder.b = 1;
        systemController.b(widget, widgetHolder);
        widget.O(widgetHolder.e);
        widget.L(widgetHolder.f);
        widget.E = widgetHolder.h;
        widget.I(widgetHolder.g);
        // Clears the size copied in above, so it does not stay in the shared holder after this
        // call.
        widgetHolder.j = 0;
        return widgetHolder.i;
    }

    public void setStates(J_2 states) {
        z5.i_2.e("states", states);
        this.firstState = states.a;
        this.thirdState = states.c;
        this.secondState = states.b;
    }

    public void setState(K_2 stateType, I_2 state) {
        z5.i_2.e("type", stateType);
        int ordinal = stateType.ordinal();
        if (ordinal == 0) {
            this.firstState = state;
        } else if (ordinal == 1) {
            this.secondState = state;
        } else if (ordinal == 2) {
            this.thirdState = state;
        } else throw new I0.c_2();
    }

    public J_2 getStates() {
        return new J_2(
                (I_2) this.firstState,
                (I_2) this.secondState,
                (I_2) this.thirdState
        );
    }

    /**
     * b0 and c0 are zeroed while O and L set the new size, then restored. A negative saved value
     * comes back as 0.
     */
    public void applySize(x.e_2 layoutRoot, int padding, int rootWidth, int rootHeight) {
        int savedWidth = layoutRoot.b0;
        int savedHeight = layoutRoot.c0;
        layoutRoot.b0 = 0;
        layoutRoot.c0 = 0;
        layoutRoot.O(rootWidth);
        layoutRoot.L(rootHeight);
        if (savedWidth < 0) {
            layoutRoot.b0 = 0;
        } else {
            layoutRoot.b0 = savedWidth;
        }
        if (savedHeight < 0) {
            layoutRoot.c0 = 0;
        } else {
            layoutRoot.c0 = savedHeight;
        }
        // Requires an x.e_2 in thirdState; t0 must be set before U() runs.
        x.e_2 layoutEngine = (x.e_2) this.thirdState;
        layoutEngine.t0 = padding;
        layoutEngine.U();
    }

    public void collectWrapContent(x.e_2 root) {
        // Requires an ArrayList in firstState. Clearing it first keeps only this root's widgets
        // with mode 3 on either axis.
        ArrayList wrapWidgets = (ArrayList) this.firstState;
        wrapWidgets.clear();
        int size = root.q0.size();
        for (int i = 0; i < size; i++) {
            x.d_2 widget = (x.d_2) root.q0.get(i);
            if (widget.p0[0] == 3 || widget.p0[1] == 3) {
                wrapWidgets.add(widget);
            }
        }
        root.s0.b = true;
    }
}
