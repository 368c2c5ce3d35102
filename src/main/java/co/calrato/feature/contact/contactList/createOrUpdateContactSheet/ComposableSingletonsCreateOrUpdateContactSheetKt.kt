/*
 * Holds four composable lambdas that are built once and reused for the create-or-update contact
 * sheet: a close icon, a text-field label, a call to CreateOrUpdateContactSheet, and an empty
 * block. Each one sits in a private field, wrapped by composableLambdaInstance under its own fixed
 * integer key. A public getter with a pinned JVM name reads each field.
 */
package co.calrato.feature.contact.contactList.createOrUpdateContactSheet

import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

internal object ComposableSingletonsCreateOrUpdateContactSheetKt {
  /**
   * Draws the ic_close drawable tinted with the theme's tertiary3 color. A null contentDescription
   * marks the icon as decorative, so accessibility services do not read it out.
   */
  private var lambda_1146627580: @Composable () -> Unit =
      composableLambdaInstance(-1146627580, false, @Composable {
        Icon(painter = painterResource(R.drawable.ic_close),
            contentDescription = null, tint = AppTheme.palette.tertiary3)
      }) as @Composable () -> Unit

  /**
   * Takes TextFieldLabelScope as its receiver, so it fits only where a text field accepts a label
   * slot. It draws a fixed label string through Regular11 in tertiary3.
   */
  private var lambda_1248989199: @Composable TextFieldLabelScope.() -> Unit =
      composableLambdaInstance(-1248989199, false, @Composable fun TextFieldLabelScope.() {
        Regular11(text = "نام مخاطب", color = AppTheme.palette.tertiary3)
      }) as @Composable TextFieldLabelScope.() -> Unit

  /**
   * Calls CreateOrUpdateContactSheet with every argument left at its default.
   */
  private var lambda_1391358460: @Composable () -> Unit =
      composableLambdaInstance(-1391358460, false, @Composable {
        CreateOrUpdateContactSheet()
      }) as @Composable () -> Unit

  /**
   * Emits nothing, for use where a composable slot must be filled but should draw nothing.
   */
  private var lambda_2066461345: @Composable () -> Unit = composableLambdaInstance(2066461345,
      false, @Composable { }) as @Composable () -> Unit

  val lambda: @Composable () -> Unit
    /**
     * JvmName fixes the JVM getter name to one that carries the returned lambda's key. The other
     * three getters follow the same pattern.
     */
    @JvmName("getLambda\$_1146627580\$contact_release")
    get() = lambda_1146627580

  val lambda_1: @Composable TextFieldLabelScope.() -> Unit
    @JvmName("getLambda\$_1248989199\$contact_release")
    get() = lambda_1248989199

  val lambda_2: @Composable () -> Unit
    @JvmName("getLambda\$_1391358460\$contact_release")
    get() = lambda_1391358460

  val lambda_3: @Composable () -> Unit
    @JvmName("getLambda\$2066461345\$contact_release")
    get() = lambda_2066461345
}
