package app.registry;

import android.content.Context;

import java.util.HashMap;

import com.google.android.datatransport.runtime.backends.CreationContext;

public final class ComponentRegistry {

    /**
     * Raw map, so neither keys nor values are type-checked.
     */
    public final HashMap entries = new HashMap();

    /** The context, clocks and backend name each backend is created with. */
    public final CreationContext creationContext;

    public ComponentRegistry(Context context, CreationContext creationContext) {
        this.creationContext = creationContext;
    }
}
