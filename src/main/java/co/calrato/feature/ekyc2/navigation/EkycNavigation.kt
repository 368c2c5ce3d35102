package co.calrato.feature.ekyc2.navigation

import androidx.navigation.NavHostController
import co.calrato.feature.ekyc2.Ekyc2NavEvent
import co.calrato.feature.ekyc2.EkycViewModel

suspend fun collectEkycNavEvents(ekycViewModel: EkycViewModel, navController: NavHostController) {
    ekycViewModel.navEvent.collect { event ->
        when (event) {
            is Ekyc2NavEvent.NavigateTo -> {
                navController.navigate(event.destination){
                    // Pops every entry up to and including Ekyc2Graph, so Back from the new
                    // destination cannot reopen a screen of that graph.
                    popUpTo(Ekyc2Graph::class) {
                        inclusive = true
                    }
                }
            }
        }
    }
}
