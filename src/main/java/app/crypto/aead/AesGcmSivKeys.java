/*
 * Builds four static serialization objects for AesGcmSivKey once, in the static initializer.
 * keyManager and primitiveWrapper are writers keyed by class, and keySerializer and keyParser are
 * readers keyed by the same type URL bytes.
 */
package app.crypto.aead;

import app.support.TinkParametersParser;

import bytes.ImmutableBytes;

import serialization.AsciiUtil;
import serialization.KeyReader;
import serialization.KeyWriter;
import serialization.ParametersReader;
import serialization.ParametersWriter;

public final class AesGcmSivKeys {
    public static final ParametersWriter keyManager;

    public static final ParametersReader keySerializer;

    public static final KeyWriter primitiveWrapper;

    public static final KeyReader keyParser;

    static {
        ImmutableBytes typeUrl = AsciiUtil.toBytes("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        keyManager = new ParametersWriter(AesGcmSivParameters.class);
        keySerializer = new ParametersReader(typeUrl);
        primitiveWrapper = new KeyWriter(AesGcmSivKey.class);
        // The key reader pairs the URL with a TinkParametersParser created with 20.
        TinkParametersParser parseFunction = new TinkParametersParser(20);
        keyParser = new KeyReader(typeUrl, parseFunction);
    }
}
