/*
 * Defines two shared composable lambdas with a RowScope receiver, each rendering one fixed Persian
 * text, so callers can reuse them as row content.
 */
package co.calrato.feature.digitalsignature.submitPhysicalSignature

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val lambda1: @Composable RowScope.() -> Unit = {
    Text("پاک کردن")
}
internal val lambda2: @Composable RowScope.() -> Unit = {
    Text("ذخیره امضا")
}
