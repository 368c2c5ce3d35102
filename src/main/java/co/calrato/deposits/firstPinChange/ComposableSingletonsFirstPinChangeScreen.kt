/*
 * Holds composable lambdas for the first PIN change screen as single shared instances, so each is
 * created once and reused rather than rebuilt. Five draw fixed text through TextFiledPlaceholder.
 * One renders FirstPinChangeScreenContent with fresh empty field states and a default
 * FirstPinChangeUiState.
 */
package co.calrato.deposits.firstPinChange

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import co.calrato.hamrahplus.designsystem.components.textfield.TextFiledPlaceholder

internal object `ComposableSingletons$FirstPinChangeScreenKt` {

  /**
   * Has no receiver, so it fits a slot typed as a plain composable lambda, as does the next one.
   */
  internal val `lambda$-501890803`: @Composable () -> Unit = {
    TextFiledPlaceholder(
      text = "رمز 4 رقمی جدید",
    )
  }

  internal val `lambda$-723750524`: @Composable () -> Unit = {
    TextFiledPlaceholder(
      text = "تکرار رمز 4 رقمی جدید",
    )
  }

  /**
   * Has a TextFieldLabelScope receiver, so it fits only where a label lambda of that type is
   * expected, as do the next two.
   */
  internal val `lambda$975812752`: @Composable TextFieldLabelScope.() -> Unit = {
    TextFiledPlaceholder(
      text = "CVV2",
    )
  }

  internal val `lambda$-202181196`: @Composable TextFieldLabelScope.() -> Unit = {
    TextFiledPlaceholder(
      text = "سال انقضا",
    )
  }

  internal val `lambda$44885355`: @Composable TextFieldLabelScope.() -> Unit = {
    TextFiledPlaceholder(
      text = "ماه انقضا",
    )
  }

  /**
   * Each TextFieldState starts new and empty and the UI state takes its defaults, so the content
   * shows with no input entered.
   */
  internal val `lambda$-1397860872`: @Composable () -> Unit = {
    FirstPinChangeScreenContent(
      sourceFieldState = TextFieldState(),
      cvv2FieldState = TextFieldState(),
      expiryMonthFieldState = TextFieldState(),
      expiryYearFieldState = TextFieldState(),
      uiState = FirstPinChangeUiState(),
    )
  }
}
