/*
 * Holds a composable lambda that draws a ProfileCircularItem with a fixed id of 12 and a sample
 * name.
 */
package co.calrato.hamrahplus.designsystem.components.profile

import androidx.compose.runtime.Composable

object `ComposableSingletons$ProfileCircularItemKt` {
  internal val lambda_1220066773: @Composable () -> Unit = {
          ProfileCircularItem(
            id = 12,
            name = "کاربر نمونه"
          )
      }

}
