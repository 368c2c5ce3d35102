/*
 * Keeps one shared composable lambda that shows ScannerBoxOverlay with default arguments, for
 * reuse.
 */
package co.calrato.hamrahplus.designsystem.components.scannerBox

import androidx.compose.runtime.Composable

internal object ComposableSingletonsScannerBoxOverlay {
  internal val lambdaScannerBoxOverlay: @Composable () -> Unit = { ScannerBoxOverlay() }
}
