/*
 * Gathers many unrelated interface implementations in one class whose variant field, fixed at
 * construction, selects the branch taken by apply, invoke, createKeyTypes and createFipsMac. The
 * other interface methods ignore the variant and delegate or compute directly. Static helpers
 * build strings, protobuf field descriptors and summed sizes without touching any instance. The
 * key parser validates a serialized EAX key step by step and turns protobuf parse failures into a
 * GeneralSecurityException.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class MultiVariantDispatcher implements HandleFactory, EventList.Event, Notifier.Listener, ResultDispatcher.ResultListener, Pipeline.Step, Validator, CapturePipeline.ResultWaiter.CaptureCallback, Scorer, Resettable, LibraryVersionComponent.VersionExtractor, SuccessContinuation, ParserRegistry.Parser, PrimitiveRegistry.Factory {
    /**
     * Values with no explicit case fall to each switch's default, so a variant of 3 yields an
     * ItemHolder from apply, an AlternateHandle array from createKeyTypes and an HMAC primitive
     * from createFipsMac.
     */
    public final int variant;

    public MultiVariantDispatcher(int variant) {
        this.variant = variant;
    }

    /**
     * Plain int sum that wraps on overflow; if sizeOf(value) returns 1, computeTotalSize(value, 2,
     * 3) returns 6.
     */
    public static int computeTotalSize(int value, int first, int second) {
        return EncodingSizes.sizeOf(value) + first + second;
    }

    /**
     * Adds an AtProtobuf tag as a property before building, so the descriptor carries its protobuf
     * field number.
     */
    public static FieldDescriptor fieldWithTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Concatenates in argument order, so ("id", 1, "-", 2, "!") gives "id1-2!".
     */
    public static String joinInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String joinFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Mutates the caller's builder and returns everything it now holds, not just the appended
     * part; appendLong works the same way.
     */
    public static String appendInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * logIndexed(3, "count=", "Cam") logs "count=3" under tag "Cam".
     */
    public static void logIndexed(int value, String prefix, String tag) {
        LogUtil.log(tag, new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public final boolean isSuccessfulCapture(TotalCaptureResult totalCaptureResult) {
        // Delegates with a fixed false flag; the variant has no effect here.
        return CapturePipeline.checkResult(totalCaptureResult, false);
    }

    @Override
    public final Object apply(Object obj) {
        // Each case casts obj only where it uses it, so case 9 accepts any input while case 13 and
        // the default throw ClassCastException for an argument of the wrong type.
        switch (this.variant) {
            case 9:
                return Boolean.TRUE;
            case 11:
                // Dereferences null and therefore always throws.
                return Boolean.valueOf(((CapturePipeline.CaptureStep) null).state == 1);
            case 13:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default:
                return new ItemHolder((Item) obj);
        }
    }

    @Override
    public final CryptoKey parseParameters(ProtoKeySerialization keySerialization) throws GeneralSecurityException {
        // Rejects a foreign type URL with an unchecked exception before any parsing is attempted.
        if (!keySerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            EaxKeyMessage keyMessage = EaxKeyMessage.parseFrom(keySerialization.value, ExtensionRegistry.empty());
            // Only version 0 passes; keys of any other version are refused rather than partially
            // read.
            if (keyMessage.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // The length of the raw key bytes becomes the AES key size; other lengths, such as 20,
            // are refused.
            int size = keyMessage.getKeyValue().size();
            if (size != 16 && size != 24 && size != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        size));
            }
            int ivSize = keyMessage.getParams().getIvSize();
            if (ivSize != 12 && ivSize != 16) {
                throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                        ivSize));
            }
            // The output prefix type of the serialization decides the parameters' variant, and the
            // ID requirement is taken from the same serialization below.
            EaxParameters.Variant outputVariant = EaxVariants.fromOutputPrefix(keySerialization.outputPrefixType);
            EaxParameters parameters = new EaxParameters(size, ivSize, 16, outputVariant);
            EaxKey.Builder builder = new EaxKey.Builder();
            builder.keyBytes = null;
            builder.idRequirement = null;
            builder.parameters = parameters;
            byte[] keyValue = keyMessage.getKeyValue().toByteArray();
            builder.keyBytes = new SecretBytes(ByteArrays.copy(keyValue), 2);
            builder.idRequirement = keySerialization.idRequirement;
            return builder.build();
        } catch (ProtoParseException unused) {
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Variants 4 and 5 run a callback; every other variant, including the listed 14 to 18,
        // only calls getClass, which throws NullPointerException on null and otherwise does
        // nothing.
        switch (this.variant) {
            case 4:
                ((EventHub.Handler2) obj).handle();
                return;
            case 5:
                ((Session.Callback) obj).onEvent();
                return;
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            default:
                ((Listener2) obj).getClass();
                return;
        }
    }

    /**
     * Both arguments are ignored; the variant is always 17.
     */
    public MultiVariantDispatcher(Listener2.Params params, int i) {
        this.variant = 17;
    }

    @Override
    public final int getCodecPriority(Object obj) {
        // "c2.android.aac.decoder" scores 1, "OMX.MTK.AUDIO.DECODER.RAW" scores -1 below SDK 26
        // and 0 from SDK 26 on, and every other name scores 0.
        String name = ((CodecInfo) obj).name;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        if (Build.VERSION.SDK_INT >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return 0;
        }
        return -1;
    }

    @Override
    public final Handle[] createKeyTypes() {
        // Each call returns a new one-element array: variant 0 gives DefaultHandle, any other
        // value AlternateHandle.
        switch (this.variant) {
            case 0:
                return new Handle[]{new DefaultHandle()};
            default:
                return new Handle[]{new AlternateHandle()};
        }
    }

    @Override
    public final Object createFipsMac(CryptoKey keyData) throws GeneralSecurityException {
        switch (this.variant) {
            case 1: {
                // The cast throws ClassCastException if the key does not match the variant, and
                // the primitive is constructed before the FIPS check, so constructor errors
                // surface first.
                CmacKey key = (CmacKey) keyData;
                CmacPrimitive cmac = new CmacPrimitive(key);
                if (!CmacPrimitive.fipsStatus.isCompatible()) {
                    throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
                }
                return cmac;
            }
            default: {
                HmacKey key = (HmacKey) keyData;
                HmacPrimitive hmac = new HmacPrimitive(key);
                if (!HmacPrimitive.fipsStatus.isCompatible()) {
                    throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                }
                return hmac;
            }
        }
    }

    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.d((Context) obj);
    }

    /**
     * All arguments are ignored; the variant is always 15.
     */
    public MultiVariantDispatcher(Listener2.Params params, boolean z, int i) {
        this.variant = 15;
    }

    /**
     * Only i is kept, as the variant.
     */
    public MultiVariantDispatcher(Listener2.Params params, Object obj, int i) {
        this.variant = i;
    }

    @Override
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.g((ConfigFetchHandler.FetchResponse) obj);
    }
}
