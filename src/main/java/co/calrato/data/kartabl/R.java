package co.calrato.data.kartabl;

/** Fake R class. */
public final class R {
  private R() {}
}
