package co.calrato.hamrah.plus

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import co.calrato.core.security.isConnectedDebugger
import co.calrato.core.security.isCustomRom
import co.calrato.core.security.isDebuggable
import co.calrato.core.security.isEmulator
import co.calrato.core.security.isRootedDevice
import co.calrato.hamrahplus.designsystem.components.text.Bold12

/**
 * Returns true only when all five checks report false; any single positive check makes the device
 * count as unsafe.
 */
@Composable
fun isSecure(applicationContext: Context): Boolean {
    // Every check runs; none is skipped once an earlier one fails
    return !(isEmulator() or isRootedDevice(applicationContext) or isConnectedDebugger() or isDebuggable(
        applicationContext
    ) or isCustomRom())

}

@Composable
private fun ExitOnError() {
    // The text's own align(Center) overrides the box's TopStart alignment, so the message is
    // centered in the box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Bold12(
            text = "امکان ادامه دادن روی دستگاه شما وجود ندارد. ممکن است برنامه های مخربی روی این دستگاه نصب شده باشد",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            color = Color(0xFF26323F),
        )
    }
}
