package co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen

import androidx.compose.runtime.Composable

// Preview content for the stateless inquiry payment screen with sample amounts.
internal object ComposableSingletonsInquiryPaymentScreenKt {
  /**
   * Sample figures agree: total 13750 is the 12500 price plus 1250 tax.
   */
  internal val lambda_77310277: @Composable () -> Unit = {
    InquiryPaymentScreenStateLess(
        ekycAmount = "12500",
        certAmount = "12500",
        taxAmount = "1250",
        calculatedAmount = "13750",
        isLoadingPaymentData = false,
        paymentDataErrorText = null,
        ipg = "",
    )
  }
}
