package modules;

/**
 * The coroutine dispatchers' module; the graph's providers take Dispatchers' own.
 */
public final class DispatchersModule {
}
