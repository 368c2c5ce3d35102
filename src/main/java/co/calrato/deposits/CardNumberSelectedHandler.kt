/*
 * Opens the services sheet with the card actions for a card number, setting the view model's card
 * flag first.
 */
package co.calrato.deposits

internal class CardNumberSelectedHandler(
    private val viewModel: CardDepositViewModel,
) : Function1<String, Unit> {
    override fun invoke(cardNumber: String) {
        viewModel.isCard = true
        viewModel.showSheet(
            cardNumber,
            ServicesSheetItem.listForCard,
        )
    }
}
