/*
 * Turns a domain KartablStatus into the KartablStatusUiModel a screen shows: its API name, a
 * localized title, a text colour and a background colour. Most statuses pair a theme text colour
 * with a palette label colour at 20% opacity. Several statuses share the same pair, so only their
 * titles tell them apart.
 */
package co.calrato.feature.kartabl.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.calrato.domain.model.kartabl.KartablStatus
import co.calrato.feature.kartabl.R
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * The function is composable because stringResource reads the current composition, so it can only
 * be called from composable code. The when has no else branch, so every KartablStatus value needs
 * a branch here for this to compile.
 */
@Composable
fun KartablStatus.toUiModel() = when (this) {
    // Each apiName spells its enum constant's name exactly.
    KartablStatus.WAITING_OR_CREATED -> KartablStatusUiModel(
        apiName = "WAITING_OR_CREATED",
        persianTitle = stringResource(R.string.status_waiting_or_created),
        textColor = AppTheme.palette.blue,
        backgroundColor = AppTheme.palette.label04.copy(alpha = 0.2f)
    )

    KartablStatus.CANCELLED -> KartablStatusUiModel(
        apiName = "CANCELLED",
        persianTitle = stringResource(R.string.status_cancelled),
        textColor = AppTheme.palette.tertiary4,
        backgroundColor = AppTheme.palette.label05.copy(alpha = 0.2f)
    )

    // APPROVED alone takes its background from a fixed colour literal rather than a palette
    // colour, so its background does not change with the theme.
    KartablStatus.APPROVED -> KartablStatusUiModel(
        apiName = "APPROVED",
        persianTitle = stringResource(R.string.status_approved),
        textColor = AppTheme.palette.tertiary5,
        backgroundColor = Color(0xFF7984A1)
    )

    // DENIED and EXPIRED share both colours, as do EXECUTE_ORDERED and IN_PROGRESS.
    KartablStatus.DENIED -> KartablStatusUiModel(
        apiName = "DENIED",
        persianTitle = stringResource(R.string.status_denied),
        textColor = AppTheme.palette.error,
        backgroundColor = AppTheme.palette.label02.copy(alpha = 0.2f)
    )

    KartablStatus.EXECUTE_ORDERED -> KartablStatusUiModel(
        apiName = "EXECUTE_ORDERED",
        persianTitle = stringResource(R.string.status_execute_ordered),
        textColor = AppTheme.palette.tertiary5,
        backgroundColor = AppTheme.palette.label05.copy(alpha = 0.2f)
    )

    KartablStatus.IN_PROGRESS -> KartablStatusUiModel(
        apiName = "IN_PROGRESS",
        persianTitle = stringResource(R.string.status_in_progress),
        textColor = AppTheme.palette.tertiary5,
        backgroundColor = AppTheme.palette.label05.copy(alpha = 0.2f)
    )

    KartablStatus.SUCCESSFUL -> KartablStatusUiModel(
        apiName = "SUCCESSFUL",
        persianTitle = stringResource(R.string.status_successful),
        textColor = AppTheme.palette.success,
        backgroundColor = AppTheme.palette.label01.copy(alpha = 0.2f)
    )

    KartablStatus.UNSUCCESSFUL -> KartablStatusUiModel(
        apiName = "UNSUCCESSFUL",
        persianTitle = stringResource(R.string.status_unsuccessful),
        textColor = AppTheme.palette.primary,
        backgroundColor = AppTheme.palette.label03.copy(alpha = 0.2f)
    )

    KartablStatus.EXPIRED -> KartablStatusUiModel(
        apiName = "EXPIRED",
        persianTitle = stringResource(R.string.status_expired),
        textColor = AppTheme.palette.error,
        backgroundColor = AppTheme.palette.label02.copy(alpha = 0.2f)
    )

    // ALL takes its title from a string literal rather than a resource, so the title is not
    // localized. Its background is the primary colour at 8% opacity, fainter than the 20% the
    // other statuses use.
    KartablStatus.ALL -> KartablStatusUiModel(
        apiName = "ALL",
        persianTitle = "همه",
        textColor = AppTheme.palette.primary,
        backgroundColor = AppTheme.palette.primary.copy(alpha = 0.08f)
    )
}
