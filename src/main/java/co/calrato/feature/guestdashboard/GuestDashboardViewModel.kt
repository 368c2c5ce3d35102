/*
 * Empty Hilt-injected view model handed to GuestDashboardScreen; it holds no state or
 * dependencies.
 */
package co.calrato.feature.guestdashboard

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GuestDashboardViewModel @Inject constructor(

) : ViewModel()
