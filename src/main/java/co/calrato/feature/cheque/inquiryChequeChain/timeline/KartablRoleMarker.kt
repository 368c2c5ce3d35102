/*
 * Draws the small marker for a cheque chain timeline entry, choosing shape and colour by role: a
 * primary-coloured circle for the issuer, a success-coloured rounded square for the receiver, and
 * a drawn triangle for transferee and unknown roles. Every shape takes the same size, 10 dp unless
 * the caller passes another.
 */
package co.calrato.feature.cheque.inquiryChequeChain.timeline

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.cheque.transferChain.ChequeChainRole
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun KartablRoleMarker(
    modifier: Modifier,
    role: ChequeChainRole,
    size: Dp = 10.dp,
) {
    when (role) {
        ChequeChainRole.ISSUER -> Box(
            modifier
                .size(size)
                .background(AppTheme.palette.primary, CircleShape),
        )

        ChequeChainRole.RECEIVER -> Box(
            modifier
                .size(size)
                .background(AppTheme.palette.success, RoundedCornerShape(2.dp)),
        )

        // Unknown roles share the transferee triangle, so they still get a visible marker.
        ChequeChainRole.TRANSFEREE,
        ChequeChainRole.UNKNOWN,
        -> {
            // Left-pointing triangle filling the marker bounds
            Canvas(modifier.size(size)) {
                val path = Path().apply {
                    // Points are in canvas pixels: with 10 dp the path runs from the top-right
                    // corner to the middle of the left edge and on to the bottom-right corner.
                    moveTo(size.toPx(), 0f)
                    lineTo(0f, size.toPx() / 2f)
                    lineTo(size.toPx(), size.toPx())
                    close()
                }
                // This colour is a fixed literal rather than a palette entry, so it does not
                // follow the theme.
                drawPath(path, Color(AndroidColor.parseColor("#21A0EF")))
            }
        }
    }
}
