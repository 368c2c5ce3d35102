/*
 * Holds one composable lambda, created once and shared, that draws BillItem for a single fixed
 * bill.
 */
package co.calrato.feature.bill.billListScreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred

import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillType
import co.calrato.domain.model.bill.PaymentMethod
import co.calrato.domain.model.bill.PaymentStatus

@StabilityInferred(parameters = 0)
object ComposableSingletonsBillItem {
  /**
   * The bill is a paid card payment for a mobile phone with amount given as the string "0.0" and
   * sourceNumber null, so BillItem gets no source number.
   */
  internal val `lambda$1851928646`: @Composable () -> Unit = @Composable {
    BillItem(
      bill = BillListResponse(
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
