/*
 * Pairs a domain service provider with a title, an icon and a popularity flag.
 */
package co.calrato.hamrahplus.designsystem.model

import co.calrato.domain.model.services.DomainServiceItemProvider

data class ServiceItemUi(
	val provider: DomainServiceItemProvider,
	val titleRes: Int,
	val iconRes: Int,
	val isPopular: Boolean
)
