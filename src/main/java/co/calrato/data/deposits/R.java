package co.calrato.data.deposits;

public final class R {

    /**
     * Private constructor to prevent instantiation.
     * This class should only be used as a resource reference.
     */
    private R() {
    }

}
