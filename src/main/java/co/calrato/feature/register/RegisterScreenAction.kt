/*
 * Lists the clicks the registration screen sends to its view model, each a stateless singleton
 * matched in one exhaustive when.
 */
package co.calrato.feature.register

sealed interface RegisterScreenAction {
    data object SubmitClick : RegisterScreenAction
    data object SubmitRegistrationDetailsClick : RegisterScreenAction
    data object LoginClick : RegisterScreenAction
    data object VerifyOtpClick : RegisterScreenAction
    data object ResendOtpClick : RegisterScreenAction
}
