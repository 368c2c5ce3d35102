/*
 * Reports whether changing a popular flag succeeded or was stopped by a maximum or minimum limit.
 */
package co.calrato.domain.model.services

sealed interface TogglePopularResult {
    data object Success : TogglePopularResult
    data object MaxLimitReached : TogglePopularResult
    data object MinLimitReached : TogglePopularResult
}
