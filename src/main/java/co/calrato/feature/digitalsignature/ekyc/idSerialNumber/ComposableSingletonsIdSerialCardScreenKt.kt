package co.calrato.feature.digitalsignature.ekyc.idSerialNumber

import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Holds the serial field label and the preview content as single shared lambda values, so each is
 * created once instead of on every recomposition.
 */
object ComposableSingletonsIdSerialCardScreenKt {
    /**
     * Label of the ID card serial input field
     */
    internal val `lambda-1695643201`: @Composable TextFieldLabelScope.() -> Unit = {
        Regular11(
            text = "سریال پشت کارت ملی شامل 10 رقم و حروف می‌باشد",
            color = AppTheme.palette.tertiary3
        )
    }

    /**
     * Preview content of the stateless ID serial card screen
     */
    internal val `lambda-212292580`: @Composable () -> Unit = {
        IdSerialCardScreenStateLess(
            modifier = Modifier
        )
    }
}
