/*
 * Shared Result built with a null constructor argument; the private constructor makes EMPTY the
 * only instance.
 */
package app.http.result;

public final class EmptyResult extends Result {

  public static final EmptyResult EMPTY = new EmptyResult();

  private EmptyResult() {
    super(null);
  }
}
