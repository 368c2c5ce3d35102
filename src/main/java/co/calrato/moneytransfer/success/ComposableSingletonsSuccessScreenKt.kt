/*
 * Holds one composable lambda that renders SuccessScreenStateLess with a fixed user name and a
 * hard-coded direct transfer of 100,000. Its values match SuccessInfo.Sample.instance but are
 * written out again, so changing one leaves the other as it was.
 */
package co.calrato.moneytransfer.success

import androidx.compose.runtime.Composable
import co.calrato.moneytransfer.sheet.transfermethod.TransferType

internal object ComposableSingletonsSuccessScreenKt {
  /**
   * Renders the stateless screen from fixed values, so no state
   * is needed.
   */
  internal val `lambda$2051429464`: @Composable () -> Unit = {
	SuccessScreenStateLess(
		userInfoState = "مریم احمدی",
		successInfo = SuccessInfo(
			transferType = TransferType.DIRECT,
			source = "6037-6911-8765-4321",
			destination = "5022-2910-9012-3456",
			sourceName = "مریم احمدی",
			destinationName = "مریم احمدی",
			amount = 100_000.0,
			dateAndTime = "1402/03/25 - 14:30",
			referenceNumber = "1234567890",
			payId = "9876543210",
		),
	)
  }
}
