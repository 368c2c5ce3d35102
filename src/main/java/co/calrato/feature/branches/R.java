package co.calrato.feature.branches;

public final class R {

    private R() {

    }
}
