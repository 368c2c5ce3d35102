package co.calrato.hamrahplus.designsystem.components.categoryItem

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.hamrahplus.designsystem.model.ServiceCategoryUi
import co.calrato.hamrahplus.designsystem.model.ServiceItemUi
import co.calrato.hamrahplus.ui.core.R

/**
 * Renders CategoryItem at full width with a category holding exactly one service: the
 * GiveBackCheque entry with isPopular set to true. Names and icons are resource ids.
 */
val `lambda-2506001`: @Composable () -> Unit = {
        CategoryItem(
            modifier = Modifier.fillMaxWidth(),
            serviceCategory = ServiceCategoryUi(
                titleRes = R.string.tets,
                iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_retry,
                items = listOf(
                    ServiceItemUi(
                        provider = DomainServiceItemProvider.GiveBackCheque,
                        titleRes = co.calrato.hamrahplus.designsystem.R.string.service_cheque_giveback,
                        iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.give_back_cheque,
                        isPopular = true
                    )
                )
            )
        )
    }
