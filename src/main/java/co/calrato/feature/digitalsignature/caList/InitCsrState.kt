/*
 * Holds the immutable screen state for choosing a state and city and validating the email and
 * English name fields, along with sheet visibility and loading flags.
 */
package co.calrato.feature.digitalsignature.caList

import co.calrato.domain.model.ca.CityResponse
import co.calrato.domain.model.ca.GEOResponse

data class InitCsrState(
	// Loading
	
	val isLoadingConfirm: Boolean = false,
	
	
	val isVisibleStateSheet: Boolean = false,
	val isVisibleCitySheet: Boolean = false,
	
	
	// Data
	val states: List<GEOResponse> = emptyList(),
	val cities: List<CityResponse> = emptyList(),
	val stateCode: Int? = null,
	val cityCode: Int? = null,
	
	val isLoadingCitiesOrStates: Boolean = false,
	
	// Errors
	val emailError: String? = "",
	val stateError: String? = "",
	val cityError: String? = "",
	val englishNameError: String? = "",
	val englishFamilyError: String? = "",
) {
	/**
	 * The error fields default to the empty string, not null, so a freshly built state is invalid.
	 * It becomes valid only once all five error fields are set to null.
	 */
	val isValidForm: Boolean
		get() = emailError == null && stateError == null && cityError == null && englishNameError == null && englishFamilyError == null
}
