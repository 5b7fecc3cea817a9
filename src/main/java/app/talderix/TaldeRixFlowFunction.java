package app.talderix;

import J5.Y_2;
import J5.g0_2;

import android.os.Bundle;

import app.exception.SubProductCountException;
import app.ui2.ProductCountDialog;

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

/**
 * Two-argument function chosen by type. 0 applies a count picked in the dialog. 1 opens the count
 * dialog for a sub-product. Any other value checks which coroutine a flow emission came from.
 */
public final class TaldeRixFlowFunction implements y5.p_2 {
    public final Object target;
    public final int type;

    public TaldeRixFlowFunction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object h(Object object, Object object2) {
        // For types 0 and 1 the first argument is the sub-product id. In the last branch it is the
        // running count.
        int intValue = ((Integer) object).intValue();
        switch (this.type) {
            case 0:
                int intValue2 = ((Integer) object2).intValue();
                TaldeRixFragment taldeRixFragment = (TaldeRixFragment) this.target;
                z5.i_2.e("this$0", taldeRixFragment);
                // A count the view model rejects shows a message instead of propagating the
                // exception.
                try {
                    taldeRixFragment.getConvertViewModel().updateSubProductCount(intValue2, intValue);
                } catch (SubProductCountException exception) {
                    String message = taldeRixFragment.v(2131951657);
                    z5.i_2.d("getString(...)", message);
                    a.a_2.e0(taldeRixFragment, message);
                }
                return l5.l_2.a;
            case 1:
                int intValue3 = ((Integer) object2).intValue();
                TaldeRixFragment taldeRixFragment2 = (TaldeRixFragment) this.target;
                z5.i_2.e("this$0", taldeRixFragment2);
                // The dialog reports its result back through a type 0 function bound to the same
                // fragment.
                TaldeRixFlowFunction listener = new TaldeRixFlowFunction(0, taldeRixFragment2);
                ProductCountDialog dialog = new ProductCountDialog(listener);
                // A zero count opens the dialog at 1. The dialog is given a range of 0 to 50.
                if (intValue3 == 0) {
                    intValue3 = 1;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("key_sub_product_id", intValue);
                bundle.putInt("key_sub_product_count", intValue3);
                bundle.putInt("key_min_product_count", 0);
                bundle.putInt("key_max_product_count", 50);
                dialog.Z(bundle);
                dialog.h0(taldeRixFragment2.p(), (String) null);
                return l5.l_2.a;
            default:
                // Checks that the emission comes from the collecting coroutine
                p5.g_2 element = (p5.g_2) object2;
                p5.h key = element.getKey();
                N5.J_2 collector = (N5.J_2) this.target;
                p5.g_2 collectorElement = collector.t.o(key);
                int result;
                // For this key, walk up from the emitting element through O5.r_2 parent handles.
                // The walk stops at the collector's element, at an element that is not an O5.r_2,
                // or at null.
                if (key == J5.t_2.q) {
                    Y_2 job = (Y_2) collectorElement;
                    Y_2 current = (Y_2) element;
                    while (true) {
                        Y_2 parent = null;
                        if (current == null) {
                            current = null;
                            break;
                        }
                        if (current == job || !(current instanceof O5.r_2)) {
                            break;
                        }
                        O5.r_2 scopeCoroutine = (O5.r_2) current;
                        J5.k_2 parentHandle = (J5.k_2) g0_2.q.get(scopeCoroutine);
                        if (parentHandle != null) {
                            parent = parentHandle.getParent();
                        }
                        current = parent;
                    }

                    // Ending anywhere but the collector's element means the value was emitted from
                    // another coroutine, and that is rejected.
                    if (current != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + current + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // Counts this key only if the collector holds an element for it. For example,
                    // a running count of 2 becomes 3.
                    result = job != null ? intValue + 1 : intValue;
                } else {
                    // Any other key must map to the very same element in the collector. A mismatch
                    // returns Integer.MIN_VALUE instead of a count.
                    if (element != collectorElement) {
                        result = Integer.MIN_VALUE;
                    } else {
                        result = intValue + 1;
                    }
                }
                return result;
        }
    }
}
