/*
 * Two display states for a transaction item: Normal and Reveal.
 */
package co.calrato.hamrahplus.designsystem.components.statement

enum class TransactionItemState {
    Normal,
    Reveal
}
