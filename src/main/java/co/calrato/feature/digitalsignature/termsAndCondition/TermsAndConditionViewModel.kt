/*
 * Declares an empty ViewModel that Hilt can build through its no-argument injected constructor,
 * with no state or methods.
 */
package co.calrato.feature.digitalsignature.termsAndCondition

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class TermsAndConditionViewModel @Inject constructor():ViewModel() {
}
