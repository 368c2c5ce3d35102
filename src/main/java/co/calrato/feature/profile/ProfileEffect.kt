package co.calrato.feature.profile

/**
 * Sealed interface representing side effects that can occur in the Profile screen.
 *
 * This interface is used to define various side effects that might be triggered
 * from the ViewModel or other components within the Profile screen.
 */
sealed interface ProfileEffect {

    /**
     * Side effect triggered when a user logs out.
     *
     * This effect is emitted when the user has successfully logged out.
     */
    object UserLoggedOut : ProfileEffect
}
