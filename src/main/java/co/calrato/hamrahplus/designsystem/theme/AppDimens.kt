package co.calrato.hamrahplus.designsystem.theme

import androidx.compose.ui.unit.dp

object AppDimens {
    /** The height of PrimaryButton (its minHeight). */
    val buttonSize = 60.dp
}

object HamrahPlusSpacer {
    val xs = 4.dp
}
