package app.crypto.aead;

import app.dispatch2.TaggedHolder;

import bytes.ImmutableBytes;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;

public final class AesGcmSivKey extends BaseFragment {

  public AesGcmSivKey(int uppercase) {
    super(uppercase);
  }


  /**
   * Can be used to build an {@link AesGcmSivKey}.
   *
   * <p>If {@link AesGcmSivParameters.Variant#NO_PREFIX} is used, no ID requirement may be set.
   */
  public static final class Builder {
    /**
     * All three fields start null. build rejects missing parameters or key material, but an absent
     * ID requirement is valid for NO_PREFIX.
     */
    @Nullable public AesGcmSivParameters parameters;
    @Nullable public TaggedHolder keyMaterial;
    @Nullable public Integer idRequirement;

    /**
     * Builds an {@link AesGcmSivKey}.
     *
     * <p>The key size of the parameters has to match the length of the key bytes, and an ID
     * requirement has to be set exactly when the variant is not NO_PREFIX.
     *
     * @throws GeneralSecurityException when building is not possible for some reason
     */
    public AesGcmSivKey build() throws GeneralSecurityException {
      if (parameters == null || keyMaterial == null) {
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
      }
      // keyMaterial.value must be ImmutableBytes, or the cast throws ClassCastException. For
      // example, a 32-byte key passes only when keySizeBytes is 32.
      if (parameters.keySizeBytes != ((ImmutableBytes) keyMaterial.value).array.length) {
        throw new GeneralSecurityException("Key size mismatch");
      }

      if (parameters.variant != AesGcmSivParameters.Variant.NO_PREFIX && idRequirement == null) {
        throw new GeneralSecurityException(
            "Cannot create key without ID requirement with parameters with ID requirement");
      }
      if (parameters.variant == AesGcmSivParameters.Variant.NO_PREFIX && idRequirement != null) {
        throw new GeneralSecurityException(
            "Cannot create key with ID requirement with parameters without ID requirement");
      }

      // The prefix is empty for NO_PREFIX. Otherwise it is five bytes: a marker byte (0 for
      // CRUNCHY, 1 for TINK) followed by the ID in big-endian order. For example, ID 258 gives 00
      // 00 00 01 02 for CRUNCHY.
      final ImmutableBytes outputPrefix;
      if (parameters.variant == AesGcmSivParameters.Variant.NO_PREFIX) {
        outputPrefix = ImmutableBytes.copyOf(new byte[0]);
      } else if (parameters.variant == AesGcmSivParameters.Variant.CRUNCHY) {
        outputPrefix =
            ImmutableBytes.copyOf(
                    ByteBuffer.allocate(5).put((byte) 0).putInt(idRequirement).array());
      } else if (parameters.variant == AesGcmSivParameters.Variant.TINK) {
        outputPrefix =
            ImmutableBytes.copyOf(
                    ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirement).array());
      } else {
        // Reached only by a variant other than the three handled above.
        throw new IllegalStateException("Unknown AesGcmSivParameters.Variant: " + parameters.variant);
      }
      return new AesGcmSivKey(19);
    }

  }

}
