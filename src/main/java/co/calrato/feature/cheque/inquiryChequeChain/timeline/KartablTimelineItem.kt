/*
 * Draws one role of a cheque's transfer chain as a two-column timeline row. The first column holds
 * the role marker and, when asked, a fixed connector toward the next row. The second column lists
 * the role's title and its customers, optionally inside a rounded frame. Callers choose showLine
 * and showBorder for each row, so for instance the last row can leave out the line.
 */
package co.calrato.feature.cheque.inquiryChequeChain.timeline

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.cheque.transferChain.ChainCustomer
import co.calrato.domain.model.cheque.transferChain.ChequeChainRole
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * One role of a cheque's chain: its marker and title, then each customer's name and id code.
 * [showLine] draws the connector below the marker; [showBorder] frames the customers.
 */
@Composable
fun KartablTimelineItem(
    role: ChequeChainRole,
    customers: List<ChainCustomer>,
    showLine: Boolean,
    showBorder: Boolean,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            KartablRoleMarker(modifier = Modifier.padding(top = 6.dp), role = role)
            if (showLine) {
                // The connector has a fixed 48dp height and does not grow with the customer list,
                // so a role with many customers can run past its end.
                Box(Modifier.width(2.dp).height(48.dp).background(AppTheme.palette.tertiary2))
            }
        }
        Column(
            modifier = Modifier
                .padding(start = 12.dp, bottom = 16.dp)
                .fillMaxWidth()
                .then(
                    if (showBorder) Modifier.border(
                        BorderStroke(0.5.dp, AppTheme.palette.tertiary2),
                        RoundedCornerShape(8.dp)
                    ).padding(8.dp) else Modifier
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Bold14(role.title, color = AppTheme.palette.tertiary4)
            // An empty list gets a dash placeholder so the role still shows a line; forEach then
            // adds nothing.
            if (customers.isEmpty()) Regular12("---", color = AppTheme.palette.tertiary3)
            customers.forEach { customer ->
                Regular12("${customer.name} (${customer.idCode})", color = AppTheme.palette.tertiary3)
            }
        }
    }
}
