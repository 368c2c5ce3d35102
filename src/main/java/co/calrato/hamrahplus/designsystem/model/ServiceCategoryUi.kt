/*
 * Groups a list of service items under a category title and icon.
 */
package co.calrato.hamrahplus.designsystem.model

data class ServiceCategoryUi(
	val titleRes: Int,
	val iconRes: Int,
	val items: List<ServiceItemUi>
)
