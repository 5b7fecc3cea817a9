package app.emoji.load;

import java.util.concurrent.Future;

import request.LoadRequest;

public interface EmojiLoader extends Future {
    /**
     * Being a Future too, the loader lets callers wait for or cancel the load.
     */
    void load(LoadCallback callback, LoadRequest request);
}
