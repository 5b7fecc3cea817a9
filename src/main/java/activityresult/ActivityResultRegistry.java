package activityresult;

import maps.CodeMap;

import java.util.ArrayList;

/**
 * Holds a CodeMap and a key list that starts empty.
 */
public final class ActivityResultRegistry {
    public final CodeMap codeMap;
    public final ArrayList keys;

    public ActivityResultRegistry(CodeMap map) {
        this.codeMap = map;
        this.keys = new ArrayList<>();
    }
}
