/*
 * Declares a composable screen that takes a modifier, a TermsAndConditionViewModel and content
 * padding, but its body draws nothing and uses none of them.
 */
package co.calrato.feature.digitalsignature.termsAndCondition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TermsAndConditionScreen(
    modifier: Modifier,
    termsAndConditionViewModel: TermsAndConditionViewModel,
    contentPaddingValues: PaddingValues
) {

}
