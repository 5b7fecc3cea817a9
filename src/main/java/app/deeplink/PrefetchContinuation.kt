package app.deeplink

/**
 * Keeps the owner so invoke can query its resolver later.
 */
class PrefetchContinuation(val owner: DeepLinkHandler) {

    suspend fun invoke(): Any? { return owner.resolver.status() }
}
