package co.calrato.hamrahplus.designsystem.components.icon

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A drawable as an icon in the current content colour. */
@Composable
fun AppIcon(@DrawableRes resId: Int, modifier: Modifier = Modifier) =
    Icon(painter = painterResource(resId), contentDescription = null, modifier = modifier)
