package co.calrato.feature.convertnumbers;

public final class R {
  private R() {
  }
}
