/*
 * Holds a preview composable that draws one issuer timeline item listing two sample customers.
 * Because it is a val inside an object, the lambda is created once and the same instance is
 * returned on every access.
 */
package co.calrato.feature.cheque.inquiryChequeChain.timeline

import androidx.compose.runtime.Composable
import co.calrato.domain.model.cheque.transferChain.ChainCustomer
import co.calrato.domain.model.cheque.transferChain.ChequeChainRole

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
                            idCode = "0012345678",
                            shahabId = "1234567890",
                            name = "علی احمدی",
                            idType = "ملی",
                        ),
                        ChainCustomer(
                            idCode = "0087654321",
                            shahabId = "9876543210",
                            name = "فاطمه حسنی",
                            idType = "ملی",
                        ),
                    ),
                showLine = false,
                showBorder = true,
            )
        }
}
