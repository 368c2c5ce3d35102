/*
 * Forwards the graph route's destination to the view model. No navigation call happens here.
 */
package co.calrato.feature.ekyc2.navigation

import co.calrato.feature.ekyc2.EkycViewModel

internal fun openEkycDestination2(
    ekycViewModel: EkycViewModel,
    graphRoute: Ekyc2Graph,
) {
    ekycViewModel.setNavigationDestination(graphRoute.destination)
}
