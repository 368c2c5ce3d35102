package co.calrato.data.loan;

/** Fake R class. */
public final class R {
  private R() {}
}
