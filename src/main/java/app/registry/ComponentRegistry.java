package app.registry;

import android.content.Context;

import java.util.HashMap;

import telemetry.Telemetry;

public final class ComponentRegistry {

    /**
     * Raw map, so neither keys nor values are type-checked.
     */
    public final HashMap entries = new HashMap();

    public final Telemetry telemetry;

    public ComponentRegistry(Context context, Telemetry telemetry) {
        this.telemetry = telemetry;
    }
}
