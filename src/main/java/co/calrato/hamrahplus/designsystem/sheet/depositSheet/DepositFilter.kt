/*
 * Two filter options, Card and Account; an exhaustive when needs both branches.
 */
package co.calrato.hamrahplus.designsystem.sheet.depositSheet

enum class DepositFilter {
    Card,
    Account
}
