package co.calrato.data.guarantee;

/** Fake R class. */
public final class R {
  private R() {}
}
