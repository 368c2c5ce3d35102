/*
 * Supplies the fixed entries of a services sheet, each pairing a title string resource and an icon
 * drawable with an ActionIdentity. Two lists exist, one for a card and one for a deposit. Both
 * hold four entries: bill payment first, a bill entry third and money transfer last. They differ
 * in the second slot, card reissuance for the card and purchase charge for the deposit.
 */
package co.calrato.deposits

/**
 * As a data class, equality and hashing cover all three fields, so items built separately with the
 * same resources and action compare equal.
 */
data class ServicesSheetItem(
    val titleRes: Int,
    val iconRes: Int,
    val actionIdentity: ActionIdentity,
) {
    companion object {
        /**
         * A getter rather than a stored value, so every read builds a new list of four new items,
         * in the order written here.
         */
        val listForCard: List<ServicesSheetItem>
            get() = listOf(
                ServicesSheetItem(
                    titleRes = R.string.bill_payment,
                    iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_bill,
                    actionIdentity = ActionIdentity.BILL_PAYMENT,
                ),
                ServicesSheetItem(
                    titleRes = R.string.card_reissuance,
                    iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_card_reissuance,
                    actionIdentity = ActionIdentity.CARD_REISSUANCE,
                ),
                ServicesSheetItem(
                    titleRes = R.string.card_bill,
                    iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_transactions,
                    actionIdentity = ActionIdentity.BILL,
                ),
                ServicesSheetItem(
                    titleRes = R.string.money_transfer,
                    iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_transfer,
                    actionIdentity = ActionIdentity.MONEY_TRANSFER,
                ),
            )

        /**
         * Also rebuilt on every read. Its third entry uses R.string.bill where the card list uses
         * R.string.card_bill, yet both map to ActionIdentity.BILL and share the transactions icon.
         */
        val listForDeposit: List<ServicesSheetItem>
            get() = listOf(
                ServicesSheetItem(
                    titleRes = R.string.bill_payment,
                    iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_bill,
                    actionIdentity = ActionIdentity.BILL_PAYMENT,
                ),
                ServicesSheetItem(
                    titleRes = R.string.purchase_charge,
                    iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_purchase_charge,
                    actionIdentity = ActionIdentity.PURCHASE_CHARGE,
                ),
                ServicesSheetItem(
                    titleRes = R.string.bill,
                    iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_transactions,
                    actionIdentity = ActionIdentity.BILL,
                ),
                ServicesSheetItem(
                    titleRes = R.string.money_transfer,
                    iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_transfer,
                    actionIdentity = ActionIdentity.MONEY_TRANSFER,
                ),
            )
    }
}
