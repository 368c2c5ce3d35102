/*
 * Holds two composable lambdas that show the final confirmation screen with fixed values. The
 * outer lambda draws a full-size MainSurface and passes the inner BoxScope lambda to it as its
 * content. The inner lambda then calls KartablFinalConfirmationScreen with every field filled in.
 */
package co.calrato.moneytransfer.kartabl

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.moneytransfer.NavAssignableUser

// Final confirmation screen filled with sample data.
internal object `ComposableSingletons$KartablFinalConfirmationScreenKt` {
    /**
     * Approvers and executor are lists of NavAssignableUser: three with the role string APPROVER
     * and one with EXECUTOR. The first confirmation screen instead takes newline-joined name
     * strings.
     */
    internal var `lambda$-1943568282`: @Composable BoxScope.() -> Unit = {
        KartablFinalConfirmationScreen(
            kartablId = "12345",
            destinationDeposit = "0578963407986334",
            destinationOwner = "سینا کاظمی",
            transferType = "ساتنا",
            expirationDate = "1404 / 06 / 25",
            amount = 3_000_000,
            sourceDeposit = "0200545647986334",
            approvers = listOf(
                NavAssignableUser("u1", "APPROVER", "بهرام نوری"),
                NavAssignableUser("u2", "APPROVER", "کاوه صادقی"),
                NavAssignableUser("u3", "APPROVER", "سینا کاظمی")
            ),
            executor = listOf(
                NavAssignableUser("u4", "EXECUTOR", "آرش فرهمند")
            )
        )
    }

    /**
     * The content is read from the mutable property each time this runs, so reassigning the inner
     * lambda changes what the surface shows.
     */
    internal var `lambda$852320534`: @Composable () -> Unit = {
        MainSurface(
            modifier = Modifier.fillMaxSize(),
            content = `lambda$-1943568282`
        )
    }
}
