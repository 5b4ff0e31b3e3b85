/*
 * Parameters type for ChaCha20Poly1305 whose nested Variant class offers three constants, TINK,
 * CRUNCHY and NO_PREFIX, each wrapping only its name string.
 */
package app.crypto.aead;

public final class ChaCha20Poly1305Parameters extends KeyParameters {

  /** Family of ChaCha20Poly1305 key output prefix variants. */
  public static final class Variant {
    public static final ChaCha20Poly1305Parameters.Variant VARIANT_TINK = new ChaCha20Poly1305Parameters.Variant("TINK");
    public static final ChaCha20Poly1305Parameters.Variant VARIANT_CRUNCHY = new ChaCha20Poly1305Parameters.Variant("CRUNCHY");
    public static final ChaCha20Poly1305Parameters.Variant VARIANT_NO_PREFIX = new ChaCha20Poly1305Parameters.Variant("NO_PREFIX");

    /**
     * toString returns this name. Variant does not override equals, so two instances match only if
     * they are the same object.
     */
    public final String name;

    /**
     * The constructor is public, so a new Variant("TINK") is a distinct object that does not equal
     * VARIANT_TINK.
     */
    public Variant(String name) {
      this.name = name;
    }

    @Override
    public final String toString() {
      return name;
    }
  }

  protected ChaCha20Poly1305Parameters() {
    super(0);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ChaCha20Poly1305Parameters) {
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

    @Override
    public final String toString() {
        throw null;
    }
}
