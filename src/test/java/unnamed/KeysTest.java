/*
 * Round-trips Tink keys through this package's key parsers. Each test makes a key with Tink,
 * serializes it through Tink's global serialization registry into this package's
 * ProtoKeySerialization, parses it back and checks the result equals the original key. Copies with
 * altered proto bytes check each parser's exception types and messages. The last test checks that
 * MACs created here verify tags computed by Tink for the same key. MAC and AEAD configs are
 * registered once before all tests.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.crypto.tink.*;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.aead.*;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.mac.*;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.SecretBytes;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class KeysTest {
    /**
     * Bytes that every key parser here is expected to reject with its own "Parsing ... failed"
     * message.
     */
    private static final ByteString UNREADABLE = ByteString.copyFromUtf8("\u00ff");

    @BeforeClass
    public static void register() throws GeneralSecurityException {
        MacConfig.register();
        AeadConfig.register();
    }

    /**
     * Tink's serialization is copied field by field; the prefix type crosses over by enum name.
     */
    private static unnamed.ProtoKeySerialization serialize(Key key) throws GeneralSecurityException {
        ProtoKeySerialization serialized = MutableSerializationRegistry.globalInstance().serializeKey(key, InsecureSecretKeyAccess.get());
        return new unnamed.ProtoKeySerialization(serialized.getTypeUrl(), serialized.getValue(),
                OutputPrefixType.valueOf(serialized.getOutputPrefixType().toString()), serialized.getIdRequirementOrNull());
    }

    /**
     * Swaps only the key bytes and keeps the type URL, prefix type and id requirement, so each
     * failure case varies one thing.
     */
    private static unnamed.ProtoKeySerialization withValue(unnamed.ProtoKeySerialization serialized, ByteString value) {
        return new unnamed.ProtoKeySerialization(serialized.typeUrl, value, serialized.outputPrefixType, serialized.idRequirement);
    }

    /**
     * Checks the exception is a GeneralSecurityException or a subclass, and that its message
     * matches exactly.
     */
    private static void assertFails(String message, ThrowingRunnable parse) {
        assertEquals(message, assertThrows(GeneralSecurityException.class, parse).getMessage());
    }

    /**
     * Builds an HMAC-SHA256 key with 32 random key bytes and 16-byte tags; id is the id
     * requirement, given as null for the NO_PREFIX key below.
     */
    private static HmacKey hmacKey(HmacParameters.Variant variant, Integer id) throws GeneralSecurityException {
        return HmacKey.builder().setParameters(HmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(16)
                .setHashType(HmacParameters.HashType.SHA256).setVariant(variant).build()).setKeyBytes(SecretBytes.randomBytes(32))
                .setIdRequirement(id).build();
    }

    @Test
    public void hmacKeys() throws Exception {
        HmacKey key = hmacKey(HmacParameters.Variant.TINK, 77);
        unnamed.ProtoKeySerialization serialized = serialize(key);
        // Only the parser built with 14 accepts this HMAC serialization; the one built with 0
        // throws IllegalArgumentException.
        ModuleDispatcher parser = new ModuleDispatcher(14);
        assertTrue(parser.parseKey(serialized).key.equalsKey(key));
        assertThrows(IllegalArgumentException.class, () -> new ModuleDispatcher(0).parseKey(serialized));
        // Version 1 re-encodes to valid protobuf, so it passes parsing and must be refused by the
        // version check instead.
        ByteString version1 = com.google.crypto.tink.proto.HmacKey.parseFrom(serialized.value).toBuilder().setVersion(1).build().toByteString();
        assertFails("Only version 0 keys are accepted", () -> parser.parseKey(withValue(serialized, version1)));
        assertFails("Parsing HmacKey failed", () -> parser.parseKey(withValue(serialized, UNREADABLE)));
    }

    @Test
    public void xChaChaKeys() throws Exception {
        // CRUNCHY with id requirement 9, so the prefix type and the id both have to survive the
        // round trip for equalsKey to pass.
        XChaCha20Poly1305Key key = XChaCha20Poly1305Key.create(XChaCha20Poly1305Parameters.Variant.CRUNCHY, SecretBytes.randomBytes(32), 9);
        unnamed.ProtoKeySerialization serialized = serialize(key);
        ModuleDispatcher parser = new ModuleDispatcher(0);
        assertTrue(parser.parseKey(serialized).key.equalsKey(key));
        assertThrows(IllegalArgumentException.class, () -> new ModuleDispatcher(14).parseKey(serialized));
        assertFails("Parsing XChaCha20Poly1305Key failed", () -> parser.parseKey(withValue(serialized, UNREADABLE)));
    }

    @Test
    public void aesEaxKeys() throws Exception {
        AesEaxKey key = AesEaxKey.builder().setParameters(AesEaxParameters.builder().setKeySizeBytes(24).setIvSizeBytes(12)
                .setTagSizeBytes(16).setVariant(AesEaxParameters.Variant.NO_PREFIX).build()).setKeyBytes(SecretBytes.randomBytes(24)).build();
        unnamed.ProtoKeySerialization serialized = serialize(key);
        MultiVariantDispatcher parser = new MultiVariantDispatcher(0);
        assertTrue(parser.parseParameters(serialized).key.equalsKey(key));
        com.google.crypto.tink.proto.AesEaxKey proto = com.google.crypto.tink.proto.AesEaxKey.parseFrom(serialized.value);
        // A 20-byte key value must fail with InvalidAlgorithmParameterException, a
        // GeneralSecurityException subclass, rather than with one of the parser messages checked
        // below.
        ByteString badKeySize = proto.toBuilder().setKeyValue(ByteString.copyFrom(new byte[20])).build().toByteString();
        assertThrows(InvalidAlgorithmParameterException.class, () -> parser.parseParameters(withValue(serialized, badKeySize)));
        // setParams replaces the whole params message, so the tag size falls back to its default
        // as well; the IV-size error is still the one expected.
        ByteString badIv = proto.toBuilder().setParams(AesEaxParams.newBuilder().setIvSize(8)).build().toByteString();
        assertFails("Invalid IV size in bytes 8; acceptable values have 12 or 16 bytes",
                () -> parser.parseParameters(withValue(serialized, badIv)));
        assertFails("Parsing AesEaxcKey failed", () -> parser.parseParameters(withValue(serialized, UNREADABLE)));
    }

    /**
     * Wraps the key in a one-entry keyset with a random id, computes a tag over "message" with
     * Tink's own Mac, and has the object under test verify it; verifyMac throws on a mismatch,
     * which fails the test. Both keys passed in have no prefix, so the random id does not enter
     * the tag.
     */
    private static void assertVerifies(Object mac, Key key) throws GeneralSecurityException {
        byte[] data = "message".getBytes();
        byte[] tag = KeysetHandle.newBuilder().addEntry(KeysetHandle.importKey(key).withRandomId().makePrimary()).build()
                .getPrimitive(RegistryConfiguration.get(), Mac.class).computeMac(data);
        ((Mac) mac).verifyMac(tag, data);
    }

    @Test
    public void macsAndKeyTypes() throws Exception {
        AesCmacKey cmacKey = AesCmacKey.builder().setParameters(AesCmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(16)
                .setVariant(AesCmacParameters.Variant.NO_PREFIX).build()).setAesKeyBytes(SecretBytes.randomBytes(32)).build();
        // The AES-CMAC key goes to the creator built with 1 through CmacKey; the HMAC key first
        // goes through the HMAC parser, and its parsed result goes to the creator built with 2.
        assertVerifies(new MultiVariantDispatcher(1).createFipsMac(new CmacKey(cmacKey)), cmacKey);
        HmacKey hmacKey = hmacKey(HmacParameters.Variant.NO_PREFIX, null);
        assertVerifies(new MultiVariantDispatcher(2).createFipsMac(new ModuleDispatcher(14).parseKey(serialize(hmacKey))), hmacKey);
        assertTrue(new MultiVariantDispatcher(0).createKeyTypes()[0] instanceof DefaultHandle);
        assertTrue(new MultiVariantDispatcher(3).createKeyTypes()[0] instanceof AlternateHandle);
    }
}
