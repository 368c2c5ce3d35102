/*
 * Draws a small filled marker for a kartabl role, with the shape chosen by the role's marker value
 * and drawn in the given colour at a square size, 7dp by default.
 */
package co.calrato.feature.kartabl.timeline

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.calrato.feature.kartabl.model.KartablRoleUiModel
import co.calrato.feature.kartabl.model.RoleMarker
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun KartablRoleMarker(
  modifier: Modifier,
  role: KartablRoleUiModel,
  color: Color,
  size: Dp = 7.dp,
) {
  // Each marker value maps to exactly one shape, and every shape is sized to the same square box.
  when (role.getMarker()) {
    RoleMarker.TRIANGLE_LEFT -> {
      Canvas(modifier = modifier.size(size)) {
        // Triangle with its tip at the middle of the left edge
        val path = Path().apply {
          // Here size is the Dp parameter, converted to pixels for the current density; at 7dp and
          // density 2 the points are (14,0), (0,7) and (14,14).
          moveTo(size.toPx(), 0f)
          lineTo(0f, size.toPx() / 2f)
          lineTo(size.toPx(), size.toPx())
          close()
        }
        drawPath(path = path, color = color)
      }
    }
    RoleMarker.CIRCLE -> {
      // The circle is the square box clipped by CircleShape, so its diameter equals size.
      Box(
        modifier = modifier
          .size(size)
          .background(color, CircleShape),
      )
    }
    RoleMarker.SQUARE -> {
      Box(
        modifier = modifier
          .size(size)
          .background(color, RoundedCornerShape(2.dp)),
      )
    }
  }
}

@Preview
@Composable
private fun KartablRoleMarkerPreview() {
  HamrahPlusTheme {
  }
}
