/*
 * Translates a domain service category into two Android resource IDs: a string for its title and a
 * drawable for its icon. The two lookups are independent and keep no state, so callers pass the
 * same category to both to get a matching pair.
 */
package co.calrato.hamrahplus.designsystem.model.mapper

import co.calrato.domain.model.services.ServiceCategoryKey
import co.calrato.hamrahplus.designsystem.R

/**
 * Small UI-only mapper from domain category enum to string resources and drawables.
 * Keep UI coupling out of domain models.
 */
object ServiceCategoryUiMapper {

    /**
     * The when has no else branch, so adding a category to the domain type stops compilation here
     * until it is mapped; Other resolves to the category_more label.
     */
    fun title(category: ServiceCategoryKey): Int = when (category) {
        ServiceCategoryKey.Account -> R.string.category_account
        ServiceCategoryKey.Card -> R.string.category_card
        ServiceCategoryKey.Loan -> R.string.category_loan
        ServiceCategoryKey.Payment -> R.string.category_payment
        ServiceCategoryKey.Cheque -> R.string.category_cheque
        ServiceCategoryKey.Sign -> R.string.category_sign
        ServiceCategoryKey.Other -> R.string.category_more
    }

    /**
     * Icons come from the ui.resouces module's R, not the design system R imported above, so
     * titles and icons live in different resource modules.
     */
    fun icon(category: ServiceCategoryKey): Int = when (category) {
        ServiceCategoryKey.Account -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_account_services
        ServiceCategoryKey.Card -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_card
        ServiceCategoryKey.Loan -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_loan
        ServiceCategoryKey.Payment -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_payment_service
        ServiceCategoryKey.Cheque -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_cheque
        ServiceCategoryKey.Sign -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_sign
        ServiceCategoryKey.Other -> co.calrato.hamrahplus.ui.resouces.R.drawable.ic_more
    }
}
