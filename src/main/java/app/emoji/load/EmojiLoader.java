/*
 * Declares a loader that is also a Future and starts a font request, reporting through the given
 * callback.
 */
package app.emoji.load;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Future;

public interface EmojiLoader extends Future {
    void load(FontsContractCompat.FontRequestCallback callback, FontRequest request);
}
