/*
 * Four states, where only Success holds data.
 */
package com.pelbelio.network.data

/**
 * out T lets the Nothing-typed states stand for any NetworkState<T>.
 */
sealed class NetworkState<out T> {
    data object Idle : NetworkState<Nothing>()
    data object Loading : NetworkState<Nothing>()
    data class Success<T>(val data: T) : NetworkState<T>()
    data class Error(val message: String) : NetworkState<Nothing>()
}
