/*
 * Maps card and deposit domain enums to display values: string resource IDs for labels, and theme
 * colors for status badges. Each mapper is a when expression with no else branch, so it must cover
 * every constant, and adding a constant to any of these enums stops compilation until it is mapped
 * here. The color mappers are composable because they read AppTheme.palette, so they can only run
 * inside composition. The string mappers return plain Int IDs that callers resolve later.
 */
package co.calrato.deposits

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.card.CardTypeModel
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.model.deposit.DepositType
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * HOT and BLOCKED both resolve to card_status_blocked, so the two statuses show the same label.
 */
@StringRes
fun CardStatusModel.asStringRes(): Int {
    return when (this) {
        CardStatusModel.OK -> R.string.card_status_active
        CardStatusModel.SETTLEMENT -> R.string.card_status_settlement
        CardStatusModel.CLOSED -> R.string.card_status_closed
        CardStatusModel.EXPIRED -> R.string.card_status_expired
        CardStatusModel.INACTIVE -> R.string.card_status_inactive
        CardStatusModel.HOT -> R.string.card_status_blocked
        CardStatusModel.WARM -> R.string.card_status_warm
        CardStatusModel.BLOCKED -> R.string.card_status_blocked
        CardStatusModel.CAPTURED -> R.string.card_status_captured
    }
}

/**
 * Only OK gets the success color and only EXPIRED gets the error color; every other status falls
 * to the neutral tertiary3 shade.
 */
@Composable
fun CardStatusModel.asColor(): Color {
    return when (this) {
        CardStatusModel.OK -> AppTheme.palette.success
        CardStatusModel.EXPIRED -> AppTheme.palette.error
        CardStatusModel.HOT,
        CardStatusModel.WARM,
        CardStatusModel.BLOCKED,
        CardStatusModel.CAPTURED,
        CardStatusModel.INACTIVE,
        CardStatusModel.SETTLEMENT,
        CardStatusModel.CLOSED -> AppTheme.palette.tertiary3
    }
}


@StringRes
fun CardTypeModel.asStringRes(): Int {
    return when (this) {
        CardTypeModel.DEBIT -> R.string.card_type_debit
        CardTypeModel.CREDIT -> R.string.card_type_credit
        CardTypeModel.DEPOSIT -> R.string.card_type_deposit
        CardTypeModel.LOAN -> R.string.card_type_loan
        CardTypeModel.GIFT -> R.string.card_type_gift
        CardTypeModel.CORPORATION -> R.string.card_type_corporation
    }
}

@StringRes
fun DepositStatus.asStringRes(): Int {
    return when (this) {
        DepositStatus.OPEN -> R.string.deposit_status_open
        DepositStatus.CLOSE -> R.string.deposit_status_closed
        DepositStatus.NEGATIVE_BLOCK -> R.string.deposit_status_negative_block
        DepositStatus.POSITIVE_BLOCK -> R.string.deposit_status_positive_block
        DepositStatus.BLOCK -> R.string.deposit_status_block
        DepositStatus.RESTING -> R.string.deposit_status_resting
        DepositStatus.OLD -> R.string.deposit_status_old
        DepositStatus.OPENING -> R.string.deposit_status_openning
    }
}

/**
 * The nine types map one-to-one onto nine distinct resources, so no two deposit types share a
 * label, unlike HOT and BLOCKED in the card status mapping.
 */
@StringRes
fun DepositType.asStringRes(): Int {
    return when (this) {
        DepositType.SPECIAL_SHORT_ACCOUNT -> R.string.kotah_vizhe
        DepositType.SPECIAL_LONG_ACCOUNT -> R.string.boland_vizhe
        DepositType.LONG_ACCOUNT -> R.string.boland
        DepositType.SHORT_ACCOUNT -> R.string.kotah
        DepositType.ANDOKHTE_ACCOUNT -> R.string.andokhteh
        DepositType.JARI_ACCOUNT -> R.string.jari
        DepositType.PASANDAZ -> R.string.pasandaz
        DepositType.EDARE_SHODE -> R.string.edare_shode
        DepositType.OTHERS -> R.string.sayer
    }
}

/**
 * OPEN alone gets the success color, CLOSE and all three block kinds share the error color, and
 * RESTING, OLD and OPENING are neutral. For cards, by contrast, EXPIRED is the only error case.
 */
@Composable
fun DepositStatus.asColor(): Color {
    return when (this) {
        DepositStatus.OPEN -> AppTheme.palette.success
        DepositStatus.CLOSE,
        DepositStatus.NEGATIVE_BLOCK,
        DepositStatus.POSITIVE_BLOCK,
        DepositStatus.BLOCK -> AppTheme.palette.error
        DepositStatus.RESTING,
        DepositStatus.OLD,
        DepositStatus.OPENING -> AppTheme.palette.tertiary3
    }
}
