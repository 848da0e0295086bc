/*
 * Maps four error correction levels to two-bit codes and back.
 */
package errorcorrection;

public enum ErrorCorrectionLevel {

  L(1),
  M(0),
  Q(3),
  H(2);

  /**
   * The array is indexed by bit value, so forBits(getBits()) returns the same level. For example,
   * forBits(3) gives Q, while -1 or 4 throws IllegalArgumentException.
   */
  private static final ErrorCorrectionLevel[] FOR_BITS =
      { M, L, H, Q };

  private final int bits;

  ErrorCorrectionLevel(int bits) {
    this.bits = bits;
  }

  public static ErrorCorrectionLevel forBits(int bits) {
    if (bits < 0 || bits >= FOR_BITS.length) {
      throw new IllegalArgumentException();
    }
    return FOR_BITS[bits];
  }

  public int getBits() {
    return bits;
  }
}
