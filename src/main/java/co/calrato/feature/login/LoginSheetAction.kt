/*
 * Sealed set of two singleton actions: a biometric click and a login click.
 */
package co.calrato.feature.login

sealed interface LoginSheetAction {

    object BiometricClick : LoginSheetAction

    object LoginClick : LoginSheetAction
}
