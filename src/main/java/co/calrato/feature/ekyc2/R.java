package co.calrato.feature.ekyc2;

public final class R {
    
    private R() {
        // Prevent instantiation
    }
}
