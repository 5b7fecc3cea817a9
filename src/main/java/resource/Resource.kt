package resource

import androidx.annotation.StringRes
import com.dalvobex.multiflex.R

/**
 * The state of a result that a screen collects: idle, loading, success with its data, or failure.
 */
sealed class Resource<out T> {

    data class Success<out T>(@JvmField val data: T) : Resource<T>()

    /**
     * [error] is the throwable behind it (the contract and 403 throwables in errors.* make the
     * screens react), [message] the backend's description, [messageRes] the text shown when
     * there is no message, [errorCode] the backend's error code (data.type.ErrorCodeType).
     */
    data class Failure(
        @JvmField val error: Throwable? = null,
        @JvmField val message: String? = null,
        @JvmField @StringRes val messageRes: Int = R.string.error_general,
        @JvmField val errorCode: Int = 0
    ) : Resource<Nothing>()

    data class Loading(@JvmField val loading: Boolean) : Resource<Nothing>()

    object Idle : Resource<Nothing>()
}

typealias Success<T> = Resource.Success<T>
typealias Failure = Resource.Failure
typealias Loading = Resource.Loading
typealias Idle = Resource.Idle
