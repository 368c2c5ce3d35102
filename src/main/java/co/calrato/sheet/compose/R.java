package co.calrato.sheet.compose;

public final class R {
  private R() {}
}
