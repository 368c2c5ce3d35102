/*
 * Declares an empty ViewModel that Hilt can build through its no-argument injected constructor; it
 * holds no state and has no methods.
 */
package co.calrato.feature.digitalsignature.submitPhysicalSignature

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SubmitPhysicalSignatureViewModel @Inject constructor():ViewModel() {
}
