/*
 * Outcome type with two cases, each typed with Nothing on its unused side so it fits any Result<R,
 * E>.
 */
package app.di3

sealed class Result<out R, out E> {
    data class Success<out R>(val result: R) : Result<R, Nothing>()

    data class Error<out E>(val error: E) : Result<Nothing, E>()

    companion object
}
