/*
 * Holds two fixed composables: a text label, and an unselected StrokeChip with a no-op click that
 * shows it.
 */
package co.calrato.hamrahplus.designsystem.components.chip

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-567827197`: @Composable () -> Unit = {
    Text(text = "تست")
}

/**
 * Must follow the label lambda, because top-level vals in a file initialize in order.
 */
val `lambda-831555344`: @Composable () -> Unit = {
    StrokeChip(
        selected = false,
        onClick = {},
        label = `lambda-567827197`
    )
}
