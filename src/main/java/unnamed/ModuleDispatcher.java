/*
 * Bundles many unrelated callbacks into one class: it implements a long list of interfaces and
 * switches on the type tag fixed at construction. apply turns its argument into a result by type:
 * a component's simple class name, a text cue rebuilt from a Bundle, values mapped from a prepared
 * query context, null, a Cursor row test, or, by default, WorkStatus objects built from status
 * rows. parseKey reads an HMAC key for type 14 and an XChaCha20-Poly1305 key for any other type,
 * and invoke dispatches listener events. The static helpers are stateless utilities for building
 * strings, summing sizes and looking up arguments.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.TotalCaptureResult;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.work.Data;

import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzll;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleDispatcher implements ListenerRegistry.ResultListener, Resettable, CaptureHelper.ResultWaiter.CaptureCallback, LibraryVersionComponent.VersionExtractor, SuccessContinuation, KeyParsing.Listener, Factory, Provider, Validator, CallbackRegistry.Callback {
    /**
     * Selects the branch in apply, parseKey and invoke; methods without a switch ignore it. The
     * int constructor takes any value, while the other four fix it at a value from 5 to 8.
     */
    public final int type;

    public ModuleDispatcher(int type) {
        this.type = type;
    }

    @Override
    public List queryCatalog(String query, boolean bold, boolean italic) throws FontRequestLoader.FontException {
        // Passes straight through, so a FontException from the loader reaches the caller.
        return FontRequestLoader.load(query, bold, italic);
    }

    @Override
    public boolean matches(TotalCaptureResult totalCaptureResult) {
        // Delegates with true as the second argument.
        return CapturePipeline.checkResult(totalCaptureResult, true);
    }

    public static void invokeWithArg(Consumer.Callback callback, Function1 function1) {
        // Wraps the callback in a new Consumer and hands it to the function; the function's return
        // value is dropped.
        function1.invoke(new Consumer<>(callback));
    }

    /**
     * A null prefix throws NullPointerException in the StringBuilder constructor. A null suffix is
     * appended as the text "null".
     */
    public static String concat(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    @Override
    public Object apply(Object o) {
        switch (type) {
            case 1:
                // Type 1 gives the simple name of the held component's runtime class; a null
                // component throws NullPointerException.
                return ((ComponentHolder) o).getComponent().getClass().getSimpleName();
            case 4:
                {
                    // Type 4 rebuilds a text cue from a Bundle; any optional key that is absent
                    // leaves the builder's own default in place.
                    Bundle bundle = (Bundle) o;
                    TextCue.Builder builder = new TextCue.Builder();
                    CharSequence text = bundle.getCharSequence(TextCue.KEY_TEXT);
                    // Custom spans are read only when text is present, so a bundle with spans but
                    // no text yields no spans.
                    if (text != null) {
                        builder.text = text;
                        builder.bitmap = null;
                        ArrayList customSpans = bundle.getParcelableArrayList(TextCue.KEY_CUSTOM_SPANS);
                        if (customSpans != null) {
                            // Spans are set on a SpannableString made from the text, which then
                            // replaces the plain text in the builder.
                            Spannable spannable = SpannableString.valueOf(text);
                            int size = customSpans.size();
                            int index = 0;
                            while (index < size) {
                                Object item = customSpans.get(index);
                                index++;
                                Bundle spanBundle = (Bundle) item;
                                int start = spanBundle.getInt(SpanBundleKeys.KEY_START);
                                int end = spanBundle.getInt(SpanBundleKeys.KEY_END);
                                int flags = spanBundle.getInt(SpanBundleKeys.KEY_FLAGS);
                                int spanType = spanBundle.getInt(SpanBundleKeys.KEY_TYPE, -1);
                                // Types 1, 2 and 4 read from params, so a missing params bundle
                                // makes them throw NullPointerException; type 3 does not read it.
                                BaseBundle params = spanBundle.getBundle(SpanBundleKeys.KEY_PARAMS);
                                // Type 1 adds a RubySpan, 2 an EmphasisSpan, 3 a
                                // HorizontalTextInVerticalContextSpan and 4 a VoiceSpan; a span
                                // bundle without a type reads -1 and is skipped like any other
                                // type outside 1 to 4.
                                if (spanType != 1) {
                                    if (spanType != 2) {
                                        if (spanType != 3) {
                                            if (spanType != 4) {
                                                continue;
                                            }
                                            // A missing voice name throws NullPointerException.
                                            spannable.setSpan(new VoiceSpan(Objects.requireNonNull(params.getString(VoiceSpan.KEY_NAME))),
                                                    start, end, flags);
                                            continue;
                                        }
                                        spannable.setSpan(new HorizontalTextInVerticalContextSpan(), start, end, flags);
                                        continue;
                                    }
                                    // For example, a bundle of type 2 whose params hold shape,
                                    // fill and position ints yields one EmphasisSpan from start to
                                    // end with the given flags.
                                    spannable.setSpan(new EmphasisSpan(params.getInt(EmphasisSpan.KEY_MARK_SHAPE), params.getInt(EmphasisSpan.KEY_MARK_FILL),
                                            params.getInt(EmphasisSpan.KEY_POSITION)), start, end, flags);
                                    continue;
                                }
                                // A missing ruby text throws NullPointerException.
                                spannable.setSpan(new RubySpan(Objects.requireNonNull(params.getString(RubySpan.KEY_TEXT)),
                                        params.getInt(RubySpan.KEY_POSITION)), start, end, flags);
                            }
                            builder.text = spannable;
                            builder.bitmap = null;
                        }
                    }
                    // getSerializable returns null for a missing key, so the builder's alignment
                    // stays unchanged.
                    Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_TEXT_ALIGNMENT);
                    if (textAlignment != null) {
                        builder.textAlignment = textAlignment;
                    }
                    Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_MULTI_ROW_ALIGNMENT);
                    if (multiRowAlignment != null) {
                        builder.multiRowAlignment = multiRowAlignment;
                    }
                    // Setting a bitmap clears the text, so the cue carries one or the other and
                    // the bitmap wins; a parcelable bitmap is preferred, and raw bytes are decoded
                    // only when it is absent.
                    Bitmap bitmap = (Bitmap) bundle.getParcelable(TextCue.KEY_BITMAP_PARCELABLE);
                    if (bitmap != null) {
                        builder.bitmap = bitmap;
                        builder.text = null;
                    } else {
                        byte[] bitmapBytes = bundle.getByteArray(TextCue.KEY_BITMAP_BYTES);
                        if (bitmapBytes != null) {
                            // decodeByteArray returns null for bytes it cannot decode, which
                            // leaves both bitmap and text null.
                            builder.bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
                            builder.text = null;
                        }
                    }
                    String lineKey = TextCue.KEY_LINE;
                    // Line and line type are taken only as a pair; a bundle with just one of them
                    // changes neither.
                    if (bundle.containsKey(lineKey)) {
                        String lineTypeKey = TextCue.KEY_LINE_TYPE;
                        if (bundle.containsKey(lineTypeKey)) {
                            float line = bundle.getFloat(lineKey);
                            int lineType = bundle.getInt(lineTypeKey);
                            builder.line = line;
                            builder.lineType = lineType;
                        }
                    }
                    String lineAnchorKey = TextCue.KEY_LINE_ANCHOR;
                    if (bundle.containsKey(lineAnchorKey)) {
                        builder.lineAnchor = bundle.getInt(lineAnchorKey);
                    }
                    String positionKey = TextCue.KEY_POSITION;
                    if (bundle.containsKey(positionKey)) {
                        builder.position = bundle.getFloat(positionKey);
                    }
                    String positionAnchorKey = TextCue.KEY_POSITION_ANCHOR;
                    if (bundle.containsKey(positionAnchorKey)) {
                        builder.positionAnchor = bundle.getInt(positionAnchorKey);
                    }
                    String textSizeKey = TextCue.KEY_TEXT_SIZE;
                    // Text size and its type are likewise taken only as a pair.
                    if (bundle.containsKey(textSizeKey)) {
                        String textSizeTypeKey = TextCue.KEY_TEXT_SIZE_TYPE;
                        if (bundle.containsKey(textSizeTypeKey)) {
                            float textSize = bundle.getFloat(textSizeKey);
                            int textSizeType = bundle.getInt(textSizeTypeKey);
                            builder.textSize = textSize;
                            builder.textSizeType = textSizeType;
                        }
                    }
                    String sizeKey = TextCue.KEY_SIZE;
                    if (bundle.containsKey(sizeKey)) {
                        builder.size = bundle.getFloat(sizeKey);
                    }
                    String bitmapHeightKey = TextCue.KEY_BITMAP_HEIGHT;
                    if (bundle.containsKey(bitmapHeightKey)) {
                        builder.bitmapHeight = bundle.getFloat(bitmapHeightKey);
                    }
                    String windowColorKey = TextCue.KEY_WINDOW_COLOR;
                    // A present color is stored and provisionally marked as set.
                    if (bundle.containsKey(windowColorKey)) {
                        builder.windowColor = bundle.getInt(windowColorKey);
                        builder.windowColorSet = true;
                    }
                    // windowColorSet ends true only when the color key is present and
                    // KEY_WINDOW_COLOR_SET is true; a missing or false flag clears it, although
                    // the color value stays stored.
                    if (!bundle.getBoolean(TextCue.KEY_WINDOW_COLOR_SET, false)) {
                        builder.windowColorSet = false;
                    }
                    String verticalTypeKey = TextCue.KEY_VERTICAL_TYPE;
                    if (bundle.containsKey(verticalTypeKey)) {
                        builder.verticalType = bundle.getInt(verticalTypeKey);
                    }
                    String shearDegreesKey = TextCue.KEY_SHEAR_DEGREES;
                    if (bundle.containsKey(shearDegreesKey)) {
                        builder.shearDegrees = bundle.getFloat(shearDegreesKey);
                    }
                    String zIndexKey = TextCue.KEY_Z_INDEX;
                    if (bundle.containsKey(zIndexKey)) {
                        builder.zIndex = bundle.getInt(zIndexKey);
                    }
                    return builder.build();
                }
            case 13:
                {
                    // Type 13 calls ensureReady first, so the cache is prepared before its values
                    // are mapped with EntryMapper(18) and passed to ListCopies.copyOf.
                    QueryContext queryContext = (QueryContext) o;
                    queryContext.ensureReady();
                    return ListCopies.copyOf(Transforms.map(queryContext.cache.values, new EntryMapper(18)));
                }
            case 18:
                {
                    // Type 18 ignores its input and returns null.
                    return null;
                }
            case 19:
                // Type 19 reports whether the cursor has any row: a count of 0 gives false and a
                // count of 3 gives true.
                return ((Cursor) o).getCount() > 0;
            default:
                {
                    // Any other type converts a list of status rows into WorkStatus objects in the
                    // same order; a null list gives null rather than an empty list.
                    Iterable iterable = (List) o;
                    ArrayList list;
                    if (iterable != null) {
                        // The size only presizes the list; every row is still added, because
                        // ArrayList grows as needed.
                        int capacity = Iterables.sizeOrDefault(iterable);
                        list = new ArrayList<>(capacity);
                        for (WorkSpecMapper.StatusPojo pojo : (Iterable<WorkSpecMapper.StatusPojo>) iterable) {
                            List<Data> progressList = pojo.progress;
                            // Uses only the first progress row. With none, it falls back to
                            // Data.EMPTY.
                            Data progress = !progressList.isEmpty() ? progressList.get(0) : Data.EMPTY;
                            // UUID.fromString throws IllegalArgumentException for an id that is
                            // not a UUID, which aborts the whole conversion.
                            UUID uuid = UUID.fromString(pojo.id);
                            Intrinsics.checkNotNullExpressionValue(uuid, "fromString(id)");
                            WorkStatus.State state = pojo.state;
                            List tags = pojo.tags;
                            // Tags go into a HashSet, so duplicates collapse and their order is
                            // lost.
                            HashSet tagSet = new HashSet<>(tags);
                            Data output = pojo.output;
                            int runAttemptCount = pojo.runAttemptCount;
                            int generation = pojo.generation;
                            WorkConstraints constraints = pojo.constraints;
                            long initialDelay = pojo.initialDelay;
                            long intervalDuration = pojo.intervalDuration;
                            WorkStatus.Periodicity periodicity;
                            // A zero interval gives no Periodicity; any other value pairs the
                            // interval with the flex duration.
                            if (intervalDuration != 0L) {
                                long flexDuration = pojo.flexDuration;
                                periodicity = new WorkStatus.Periodicity(intervalDuration, flexDuration);
                            } else {
                                periodicity = null;
                            }
                            WorkStatus.State currentState = pojo.state;
                            WorkStatus.State enqueued = WorkStatus.State.ENQUEUED;
                            long nextScheduleTime;
                            // Only ENQUEUED work gets a computed next run time; every other state
                            // reports Long.MAX_VALUE.
                            if (currentState == enqueued) {
                                boolean isBackedOff;
                                // The state test is already true inside this branch, so backoff
                                // depends only on the attempt count: 0 gives false and 2 gives
                                // true.
                                if (currentState == enqueued && runAttemptCount > 0) {
                                    isBackedOff = true;
                                } else {
                                    isBackedOff = false;
                                }
                                BackoffPolicy backoffPolicy = pojo.backoffPolicy;
                                long backoffDelay = pojo.backoffDelayDuration;
                                long lastEnqueueTime = pojo.lastEnqueueTime;
                                int periodCount = pojo.periodCount;
                                boolean isPeriodic = intervalDuration != 0L;
                                // All timing inputs, including the override, go to
                                // calculateNextRunTime; isPeriodic repeats the nonzero-interval
                                // test used for Periodicity.
                                nextScheduleTime = WorkSpecMapper.Companion.calculateNextRunTime(isBackedOff, runAttemptCount, backoffPolicy,
                                        backoffDelay, lastEnqueueTime, periodCount, isPeriodic, initialDelay, pojo.flexDuration,
                                        intervalDuration, pojo.nextScheduleTimeOverride);
                            } else {
                                nextScheduleTime = Long.MAX_VALUE;
                            }
                            int stopReason = pojo.stopReason;
                            list.add(new WorkStatus(uuid, state, tagSet, output, progress, runAttemptCount, generation, constraints,
                                    initialDelay, periodicity, nextScheduleTime, stopReason));
                        }
                    } else {
                        list = null;
                    }
                    return list;
                }
        }
    }

    public static void addTwoEntries(Entry.Key key1, Entry.Value value1, Sink sink, Entry.Key key2, Entry.Value value2) {
        // Adds the two entries in argument order, first key1 with value1 and then key2 with
        // value2.
        sink.add(Entry.create(key1, value1));
        sink.add(Entry.create(key2, value2));
    }

    public static int computeLongSize(int value, int extra1, int extra2) {
        // Adds both extras to the helper's result for value, so a result of 2 with extras 3 and 4
        // gives 9; int addition wraps on overflow.
        return zzll.zzz(value) + extra1 + extra2;
    }

    public static StringBuilder concatWithInt(int value, String prefix, String suffix) {
        // Returns the builder rather than a String so callers can keep appending: concatWithInt(3,
        // "n=", ";") holds "n=3;". A null prefix throws NullPointerException.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static int addEncodedSize(int value, int extra1, int extra2) {
        // Same sum as computeLongSize, using zzdn.zzA for the value.
        return zzdn.zzA(value) + extra1 + extra2;
    }

    public static int addHeaderSize(int value, int extra1, int extra2, int extra3) {
        // Adds three extras to EncodingSizes.sizeOf(value); int addition wraps on overflow.
        return EncodingSizes.sizeOf(value) + extra1 + extra2 + extra3;
    }

    // Finishes the pending builder with the given tag and starts a new one for the next field.
    public static FieldDescriptor.Builder buildAndStartNext(int tag, FieldDescriptor.Builder builder, String name) {
        zzfa property = new zzfa();
        property.zza(tag);
        // The tag is set on a fresh zzfa before its zzb result is attached; the built descriptor
        // is not returned, only the new builder for name.
        builder.withProperty(property.zzb()).build();
        return FieldDescriptor.builder(name);
    }

    public static Object checkArgsAndGet(zzbk command, int count, List args, int index) {
        // zzh.zza gets the command name, the count and the arguments before any lookup; args.get
        // then throws IndexOutOfBoundsException when index lies outside args.
        zzh.zza(command.name(), count, args);
        return args.get(index);
    }

    @Override
    public String extract(Object obj) {
        // Casts the argument to Context, so any other object throws ClassCastException.
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    @Override
    public CryptoKey parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException {
        switch (type) {
            case 14:
                // This check runs outside the try, so a wrong type URL stays an
                // IllegalArgumentException and is not turned into GeneralSecurityException.
                if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKeyProto keyProto = HmacKeyProto.parseFrom(serialization.value, ExtensionRegistry.empty());
                    // Only version 0 is accepted; this GeneralSecurityException is not in the
                    // catch list and reaches the caller with its own message.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    HmacParameters.Builder parametersBuilder = new HmacParameters.Builder();
                    // Fields are reset before being filled from the proto, and the NO_PREFIX
                    // variant is then overwritten by the converted output prefix type.
                    parametersBuilder.keySizeBytes = null;
                    parametersBuilder.tagSizeBytes = null;
                    parametersBuilder.hashType = null;
                    parametersBuilder.variant = HmacParameters.Variant.NO_PREFIX;
                    // Key size is the stored key length, so a 32-byte key value gives keySizeBytes
                    // 32.
                    parametersBuilder.keySizeBytes = keyProto.getKeyValue().size();
                    parametersBuilder.tagSizeBytes = keyProto.getParams().getTagSize();
                    parametersBuilder.hashType = HmacProtoConverter.toHashType(keyProto.getParams().getHash());
                    parametersBuilder.variant = HmacProtoConverter.toVariant(serialization.outputPrefixType);
                    HmacParameters parameters = parametersBuilder.build();
                    HmacKey.Builder keyBuilder = new HmacKey.Builder();
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    byte[] keyValue = keyProto.getKeyValue().toByteArray();
                    keyBuilder.keyBytes = new SecretBytes(ByteArrays.copy(keyValue), 2);
                    keyBuilder.idRequirement = serialization.idRequirement;
                    return keyBuilder.build();
                } catch (ProtoParseException | IllegalArgumentException e) {
                    // Parse failures and IllegalArgumentException from the conversions or builders
                    // become one GeneralSecurityException that carries neither the original
                    // message nor its cause.
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
            default:
                // The same kind of URL check as the HMAC branch, also thrown as
                // IllegalArgumentException outside the try.
                if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    XChaChaKeyProto keyProto = XChaChaKeyProto.parseFrom(serialization.value, ExtensionRegistry.empty());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Only ProtoParseException is converted in this branch; any other runtime
                    // exception from toVariant or create passes through unchanged.
                    XChaChaParameters.Variant variant = XChaChaProtoConverter.toVariant(serialization.outputPrefixType);
                    byte[] keyValue = keyProto.getKeyValue().toByteArray();
                    return XChaChaKey.create(variant, new SecretBytes(ByteArrays.copy(keyValue), 2), serialization.idRequirement);
                } catch (ProtoParseException e) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
        }
    }

    @Override
    public void invoke(Object o) {
        switch (type) {
            // Type 0 forwards to the listener's onEvent.
            case 0:
                ((OutputSession.Listener) o).onEvent();
                return;
            // Types 5 to 8 only cast the argument and call getClass, so a null listener throws
            // NullPointerException and a wrong type throws ClassCastException; nothing else
            // happens.
            case 5:
                {
                    ((PlaybackAnalyticsListener) o).getClass();
                    return;
                }
            case 6:
                {
                    ((PlaybackAnalyticsListener) o).getClass();
                    return;
                }
            case 7:
                {
                    ((PlaybackAnalyticsListener) o).getClass();
                    return;
                }
            case 8:
                {
                    ((PlaybackAnalyticsListener) o).getClass();
                    return;
                }
            default:
                {
                    // Any other type reports to the listener's onPlayerError a PlaybackFailure
                    // that wraps a PlayerTimeoutException with the message shown.
                    PlayerCore.Listener listener = (PlayerCore.Listener) o;
                    PlayerTimeoutException timeout = new PlayerTimeoutException("Player release timed out.");
                    listener.onPlayerError(new PlaybackFailure(2, timeout, 1003));
                    return;
                }
        }
    }

    @Override
    public ContextComponent createFactory(Context context) throws Exception {
        // Each call creates a new DefaultContextComponent for the given context.
        return new DefaultContextComponent(context);
    }

    @Override
    public Task then(Object obj) {
        // The argument must be a ConfigContainer, or the cast throws ClassCastException.
        return FirebaseRemoteConfig.d((ConfigContainer) obj);
    }

    /**
     * Always sets type 7, which takes invoke's getClass-only branch.
     */
    public ModuleDispatcher(int i, long l, PlaybackAnalyticsListener.EventInfo eventInfo) {
        this.type = 7;
    }

    /**
     * Always sets type 8, which takes invoke's getClass-only branch.
     */
    public ModuleDispatcher(PlaybackAnalyticsListener.EventInfo eventInfo, int i) {
        this.type = 8;
    }

    /**
     * Always sets type 6, which takes invoke's getClass-only branch.
     */
    public ModuleDispatcher(PlaybackAnalyticsListener.EventInfo eventInfo, int i, int i1, boolean z) {
        this.type = 6;
    }

    /**
     * Always sets type 5, which takes invoke's getClass-only branch.
     */
    public ModuleDispatcher(PlaybackAnalyticsListener.EventInfo eventInfo, boolean z) {
        this.type = 5;
    }
}
