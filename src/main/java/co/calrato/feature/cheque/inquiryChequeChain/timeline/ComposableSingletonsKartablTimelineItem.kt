package co.calrato.feature.cheque.inquiryChequeChain.timeline

import androidx.compose.runtime.Composable
import co.calrato.domain.model.cheque.transferChain.ChainCustomer
import co.calrato.domain.model.cheque.transferChain.ChequeChainRole

/**
 * Backtick-quoted member names and this object's name break the listed class, function and
 * property naming rules, so those checks are switched off for the whole object.
 */
@Suppress("ClassName", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsKartablTimelineItem {
    // Sample issuer item with two customers, used for previews
    internal val `lambda$745893353`: @Composable () -> Unit =
        {
            KartablTimelineItem(
                ChequeChainRole.ISSUER,
                customers =
                    listOf(
                        ChainCustomer(
                            nationalCode = "0012345678",
                            shabaNumber = "1234567890",
                            accountOwnersName = "علی احمدی",
                            type = "ملی",
                        ),
                        ChainCustomer(
                            nationalCode = "0087654321",
                            shabaNumber = "9876543210",
                            accountOwnersName = "فاطمه حسنی",
                            type = "ملی",
                        ),
                    ),
                showLine = false,
                showBorder = true,
            )
        }
}
