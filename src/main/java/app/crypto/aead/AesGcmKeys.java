/*
 * Builds four static serialization objects for AesGcmKey once, in the static initializer. Two
 * writers are keyed by class, and a parameters reader and a key reader are keyed by the same type
 * URL bytes.
 */
package app.crypto.aead;

import bytes.ImmutableBytes;

import pl.velvenix.wfppit.utils.UtilsHelper;

import serialization.AsciiUtil;
import serialization.KeyReader;
import serialization.KeyWriter;
import serialization.ParametersReader;
import serialization.ParametersWriter;

public final class AesGcmKeys {
    public static final ParametersWriter keyManager;

    public static final ParametersReader keySerializer;

    public static final KeyWriter primitiveWrapper;

    public static final KeyReader keyParser;

    static {
        ImmutableBytes typeUrl = AsciiUtil.toBytes("type.googleapis.com/google.crypto.tink.AesGcmKey");
        keyManager = new ParametersWriter(AesGcmParameters.class);
        keySerializer = new ParametersReader(typeUrl);
        primitiveWrapper = new KeyWriter(AesGcmKey.class);
        UtilsHelper parseFunction = new UtilsHelper(1);
        // keyParser pairs that URL with a UtilsHelper created with 1.
        keyParser = new KeyReader(typeUrl, parseFunction);
    }
}
