/*
 * Pairs a UI text with a snack type as one queued snackbar message.
 */
package co.calrato.hamrahplus.designsystem.utils

import co.calrato.hamrahplus.designsystem.components.alert.SnackType

data class AppSnackbarMessage(val message : UiText , val type: SnackType)
