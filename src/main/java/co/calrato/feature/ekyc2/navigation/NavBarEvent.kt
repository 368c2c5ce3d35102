package co.calrato.feature.ekyc2.navigation

/** What the eKYC video step asks its navigator to do: nothing yet, or leave once the step passed. */
enum class NavBarEvent {
    NO_EVENT,
    PASSED_EVENT,
}
