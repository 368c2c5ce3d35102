/*
 * Holds list-screen pieces as composable lambdas. The full-viewport empty-state and loading items
 * are meant for a lazy list. The add icon is one piece. The other two render
 * KartablListScreenStateLess, once with two sample entries and once with none.
 */
package co.calrato.feature.kartabl

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import co.calrato.domain.model.kartabl.KartablSearchItem
import co.calrato.domain.model.kartabl.KartablStatus
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

object `ComposableSingletons$KartablListScreenKt` {
    /**
     * Through the LazyItemScope receiver, fillParentMaxSize makes this item as large as the lazy
     * list's viewport, so the empty state fills the screen instead of wrapping its content.
     */
    internal val emptyItem : @Composable (LazyItemScope.() -> Unit) = {
        EmptyKartabl(modifier = Modifier.fillParentMaxSize())
    }

    /**
     * The spinner fills the viewport like the empty item and is centred within it, using the
     * theme's primary colour.
     */
    internal val loadingItem : @Composable (LazyItemScope.() -> Unit) = {
        Box(Modifier.fillParentMaxSize(),contentAlignment = Alignment.Center){
            CircularProgressIndicator(
                color = AppTheme.palette.primary
            )
        }
    }

    /**
     * No tint is passed, so Icon falls back to the current content colour. The null description
     * hides it from accessibility services.
     */
    internal val addIcon : @Composable (() -> Unit) = {
        Icon(painter = painterResource(R.drawable.ic_add), contentDescription = null)
    }

    /**
     * The two entries differ in status, in the viewed flag and in which optional date is null. The
     * first has an expiration date but no last-status date, and the second the reverse. Both
     * failure fields are null in each.
     */
    internal val listWithItems : @Composable (() -> Unit) = {
        KartablListScreenStateLess(
            kartabl = listOf(
                KartablSearchItem(
                    kartablId = "123456",
                    amount = 1000000.0,
                    sourceDeposit ="123-456-789",
                    description = "توضیحات تستی",
                    referenceId = "REF123",
                    serviceName = "سرویس تست",
                    status = KartablStatus.WAITING_OR_CREATED,
                    creationDate = "1402/01/01",
                    expirationDate = "1402/02/01",
                    lastStatusChangeDate = null,
                    failureCode = null,
                    failureReason = null,
                    viewed = false
                ),
                KartablSearchItem(
                    kartablId = "654321",
                    amount = 2500000.0,
                    sourceDeposit = "987-654-321",
                    description = "پرداخت اجاره",
                    referenceId = "REF456",
                    serviceName = "انتقال وجه",
                    status = KartablStatus.APPROVED,
                    creationDate = "1402/01/05",
                    expirationDate = null,
                    lastStatusChangeDate = "1402/01/06",
                    failureCode = null,
                    failureReason = null,
                    viewed = true
                ),
            ),
        )
    }

    /**
     * The full qualification selects the standard-library function instead of this property of the
     * same name, which would otherwise win as a member in scope.
     */
    internal val emptyList : @Composable (() -> Unit) = {
        KartablListScreenStateLess(
            kartabl = kotlin.collections.emptyList(),
        )
    }
}
