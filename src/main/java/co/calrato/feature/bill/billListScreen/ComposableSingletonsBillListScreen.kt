/*
 * Holds four shared composable lambdas for the bill list screen: an arrow icon, a scan icon, a
 * small text-field label and the full stateless screen. Each is an object-level value, so all
 * callers reuse one instance. The label lambda has TextFieldLabelScope as its receiver, so it only
 * fits where a text field takes a scoped label.
 */
package co.calrato.feature.bill.billListScreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillType
import co.calrato.domain.model.bill.PaymentMethod
import co.calrato.domain.model.bill.PaymentStatus
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

@StabilityInferred(parameters = 0)
public object ComposableSingletonsBillListScreen {
  internal val `lambda$-1678486300`: @Composable () -> Unit = @Composable {
    // With no content description, accessibility services skip the arrow; its tint comes from the
    // theme palette.
    Icon(painter = painterResource(id = R.drawable.ic_arrow_down),
        contentDescription = null, tint = AppTheme.palette.tertiary3)
  }

  internal val `lambda$-1039761610`: @Composable TextFieldLabelScope.() -> Unit = @Composable {
    Regular11(text = "شناسه پرداخت", color = AppTheme.palette.tertiary3)
  }

  internal val `lambda$320855584`: @Composable () -> Unit = @Composable {
    // Fixed at 24 dp; unlike the arrow, no tint is passed, so Icon keeps its default tint.
    val modifier = Modifier.size(24.dp)
    Icon(painter = painterResource(id = R.drawable.ic_scan),
        contentDescription = null, modifier = modifier)
  }

  internal val `lambda$1419325132`: @Composable () -> Unit = @Composable {
    // Only modifier and billForDetail are given; billForDetail is a paid card bill for a mobile
    // phone whose sourceNumber is null.
    BillListScreenStateLess(
      modifier = Modifier.fillMaxSize(),
      billForDetail = BillListResponse(
        id = 0,
        payId = "",
        amount = "0.0",
        billType = BillType.MOBILE_PHONE,
        creationTime = "",
        paymentMethod = PaymentMethod.CARD,
        paymentStatus = PaymentStatus.PAID,
        referralNumber = "",
        sourceNumber = null
      )
    )
  }
}
