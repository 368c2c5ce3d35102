/*
 * Sealed action type LoginForm sends through onAction; its one case is the register-link click.
 */
package co.calrato.feature.login

sealed interface LoginScreenAction {
    object RegisterClick : LoginScreenAction
}
