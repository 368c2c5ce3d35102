/*
 * Extension helpers chain DataResponse values: a Success is transformed or passed on, while an
 * Error flows through unchanged.
 */
@file:JvmName("DataResponseKt")

package co.calrato.core.domain.model

inline fun <A, B> DataResponse<A>.map(mapper: (A) -> B): DataResponse<B> {
    return when (this) {
        is DataResponse.Success -> DataResponse.Success(mapper(this.data))
        is DataResponse.Error -> this
    }
}

/**
 * Both callbacks return the receiver, so calls can be chained, as in r.onSuccess {}.onError {}.
 */
inline fun <T> DataResponse<T>.onSuccess(action: (T) -> Unit): DataResponse<T> {
    if (this is DataResponse.Success) {
        action(this.data)
    }
    return this
}

inline fun <T> DataResponse<T>.onError(action: (DataResponse.Error) -> Unit): DataResponse<T> {
    if (this is DataResponse.Error) action(this)
    return this
}

/**
 * Like successThen, but the continuation may suspend; it never runs on an Error.
 */
suspend inline fun <T, R> DataResponse<T>.suspendSuccessThen(
    other: suspend (T) -> DataResponse<R>
): DataResponse<R> {
    return when (this) {
        is DataResponse.Success -> other(this.data)
        is DataResponse.Error -> this
    }
}

/**
 * Flat-maps: the continuation's own DataResponse, possibly an Error, becomes the result.
 */
inline fun <T, R> DataResponse<T>.successThen(
    other: (T) -> DataResponse<R>,
): DataResponse<R> = when (this) {
    is DataResponse.Success -> other(this.data)
    is DataResponse.Error -> this
}
