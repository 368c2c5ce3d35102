package co.calrato.data.model;

/** Fake R class. */
public final class R {
  private R() {}
}
