package co.calrato.core.network.guestAuth

/*
    Marks an API call as public/guest mode.
*/
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Guest
