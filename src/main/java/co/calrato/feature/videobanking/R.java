package co.calrato.feature.videobanking;

public final class R {
    private R() {
    }
}
