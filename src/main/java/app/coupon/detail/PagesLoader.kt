package app.coupon.detail

import app.sync.refreshPages
import app.ui.FlowSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPage(loader: CouponDetailViewModel, pageNumber: Int) = withContext(Dispatchers.Main) {
    // Refreshes only the one given page; updates are collected with code 0. From the main queue,
    // so that a reply that comes back at once still reaches the screen.
    FlowSource { it.refreshPages(loader.couponRepository, listOf(pageNumber)) }
        .collect(CouponDetailUpdateCollector(loader, 0))
}

/** loadPage as a coroutine block: the sale point where the coupon was used. */
class PagesLoader(
    private val loader: CouponDetailViewModel,
    private val pageNumber: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPage(loader, pageNumber)
}
