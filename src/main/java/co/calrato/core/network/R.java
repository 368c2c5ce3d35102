package co.calrato.core.network;

public final class R {

    private R() {}
}
