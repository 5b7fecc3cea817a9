/*
 * Captures List<Integer> as a runtime Type so Gson can read integer lists.
 */
package app.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListType extends TypeToken<List<? extends Integer>> {
}
