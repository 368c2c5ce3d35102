package co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen

import androidx.compose.runtime.Composable

// Preview content for the stateless inquiry payment screen with sample amounts.
internal object ComposableSingletonsInquiryPaymentScreenKt {
  /**
   * Sample figures agree: total 13750 is the 12500 price plus 1250 tax.
   */
  internal val lambda_77310277: @Composable () -> Unit = {
    InquiryPaymentScreenStateLess(
        basePrice = "12500",
        price = "12500",
        tax = "1250",
        totalPrice = "13750",
        isLoading = false,
        error = null,
        message = "",
    )
  }
}
