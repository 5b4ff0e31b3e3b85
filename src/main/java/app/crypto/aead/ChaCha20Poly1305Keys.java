/*
 * Builds four static serialization objects for ChaCha20Poly1305Key once, in the static
 * initializer. keyManager and primitiveWrapper are writers keyed by class, and keySerializer and
 * keyParser are readers keyed by the same type URL bytes.
 */
package app.crypto.aead;

import bytes.ImmutableBytes;

import pl.velvenix.wfppit.utils.UtilsHelper;

import serialization.AsciiUtil;
import serialization.KeyReader;
import serialization.KeyWriter;
import serialization.ParametersReader;
import serialization.ParametersWriter;

public final class ChaCha20Poly1305Keys {
    public static final ParametersWriter keyManager;

    public static final ParametersReader keySerializer;

    public static final KeyWriter primitiveWrapper;

    public static final KeyReader keyParser;

    static {
        ImmutableBytes typeUrl = AsciiUtil.toBytes("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        keyManager = new ParametersWriter(ChaCha20Poly1305Parameters.class);
        keySerializer = new ParametersReader(typeUrl);
        primitiveWrapper = new KeyWriter(ChaCha20Poly1305Key.class);
        // The key reader pairs the URL with a UtilsHelper created with 2.
        UtilsHelper parseFunction = new UtilsHelper(2);
        keyParser = new KeyReader(typeUrl, parseFunction);
    }
}
