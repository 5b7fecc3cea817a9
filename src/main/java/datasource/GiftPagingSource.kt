package datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalvobex.multiflex.data.model.Gift
import retrofit2.HttpException
import service.ApiService

/**
 * The user's converted gifts, a page of [pageSize] at a time (pages start at 1).
 */
class GiftPagingSource(
    private val apiService: ApiService,
    private val userId: Int,
    private val pageSize: Int
) : PagingSource<Int, Gift>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Gift> {
        // A null key means the first load or a refresh, so loading starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = apiService.getConvertedGifts(userId, page, pageSize)
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            // A null body counts as an empty page. Every gift is marked as converted.
            val gifts = response.body().orEmpty().map { it.mapToDomain().copy(isConverted = true) }
            LoadResult.Page(
                data = gifts,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (gifts.size < pageSize) null else page + 1
            )
        } catch (e: Exception) {
            // Any thrown exception, network failures included, becomes an error result rather than
            // escaping.
            LoadResult.Error(e)
        }
    }

    /**
     * With no refresh key, a refresh reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Gift>): Int? = null
}
