package service

import com.dalvobex.multiflex.data.remote.response.GetSettingsResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * The backend's calls on the unpinned client, made before anyone signs in.
 */
interface PublicApiService {

    @GET("settings")
    suspend fun fetchSettings(): Response<GetSettingsResponse>
}
