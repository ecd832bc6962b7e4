/*
 * Robolectric tests for the dispatch branches that bridge platform-channel messages, Firebase
 * tasks and encoders, and ML Kit and measurement helpers. Message handlers deliver their results
 * through a reply callback. Every reply in the first test is collected in the shared replies list,
 * so the final comparison checks both content and order. The other tests call then, extract,
 * apply, createFactory and the static size and descriptor helpers directly and compare their
 * return values.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.flutter.plugins.urllauncher.Messages;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The Robolectric application context; its ApplicationInfo supplies the expected SDK levels
     * for the version-extractor checks.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test.
     */
    private final List<Object> replies = new ArrayList<>();

    @Test
    public void channelMessagesReachTheirApis() {
        new DispatchingCallback((Messages.UrlLauncherApi) url -> "launched " + url, 13).onMessage("https://example.org", replies::add);
        // A thrown exception is not propagated. The reply becomes a three-element list: the
        // exception's simple class name, its message and a null third entry.
        new DispatchingCallback((PigeonApiCookieManager) m -> { throw new IllegalStateException("no cookies"); }, 16).onMessage(1, replies::add);
        AndroidWebkitLibraryPigeonInstanceManager manager = new AndroidWebkitLibraryPigeonInstanceManager();
        manager.instances.put(3L, "view");
        // Selector 1 removes the instance whose identifier, 3, arrives in the message. The reply
        // is a single null, and the manager's map is empty afterwards.
        new DispatchingCallback(manager, 1).onMessage(List.of(3L), replies::add);
        RequestApi api = new RequestApi(request -> "answer to " + request.getValue());
        // Selector 99 takes the ChannelRequest out of the argument list and replies with what the
        // lambda returns for its value.
        new DispatchingCallback(api, 99).onMessage(List.of(new ChannelRequest("ping")), replies::add);
        PigeonApiWebSettings settings = new PigeonApiWebSettings() {
            public Object setJavaScriptEnabled(Object message) { return "js " + message; }
            public Object setDomStorageEnabled(Object message) { return "storage " + message; }
        };
        // Selectors 0 and 1 pick setJavaScriptEnabled and setDomStorageEnabled respectively, which
        // the js and storage prefixes in the replies tell apart.
        new WebSettingsMessageHandler(settings, 0).onMessage(true, replies::add);
        new WebSettingsMessageHandler(settings, 1).onMessage(false, replies::add);
        // Each successful reply is wrapped in a one-element list, including the null result of the
        // removal.
        assertEquals(List.of(List.of("launched https://example.org"), Arrays.asList("IllegalStateException", "no cookies", null),
                Arrays.asList((Object) null), List.of("answer to ping"), List.of("js true"), List.of("storage false")), replies);
        assertEquals(Map.of(), manager.instances);
    }

    @Test
    public void firebaseContinuationsAndVersions() throws Exception {
        ConfigContainer container = new ConfigContainer(Map.of("theme", "dark"));
        // Both dispatchers unwrap to the configs map: ModuleDispatcher from a ConfigContainer
        // directly, and MultiVariantDispatcher from a FetchResponse. A FetchResponse holding a
        // null container yields a null result instead of an exception.
        assertEquals(container.getConfigs(), new ModuleDispatcher(0).then(container).getResult());
        assertEquals(container.getConfigs(), new MultiVariantDispatcher(0).then(new ConfigFetchHandler.FetchResponse(container)).getResult());
        assertNull(new MultiVariantDispatcher(0).then(new ConfigFetchHandler.FetchResponse(null)).getResult());
        // Selector 0 maps to the target SDK on ModuleDispatcher and to the minimum SDK on
        // MultiVariantDispatcher, both as decimal strings.
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), new ModuleDispatcher(0).extract(context));
        assertEquals(String.valueOf(context.getApplicationInfo().minSdkVersion), new MultiVariantDispatcher(0).extract(context));

        DispatchingCallback queued = new DispatchingCallback((java.util.concurrent.Callable<String>) () -> "sent", 0);
        // The previous task has already failed, yet the queued callable still runs and its value
        // is returned, so an upstream failure does not stop the job.
        assertEquals("sent", queued.then(Tasks.forException(new IllegalStateException("previous failed"))));
        // Selector 13 encodes the report as JSON bytes with sdkVersion before gmpAppId, an order
        // the exact-string comparison depends on.
        byte[] json = (byte[]) new MultiVariantDispatcher(13).apply(new CrashlyticsReport("19.0.0", "1:app"));
        assertEquals("{\"sdkVersion\":\"19.0.0\",\"gmpAppId\":\"1:app\"}", new String(json));
    }

    @Test
    public void componentsAndMeasurement() throws Exception {
        // Selector 1 returns the simple class name of the held component, here ArrayList.
        assertEquals("ArrayList", new ModuleDispatcher(1).apply(new ComponentHolder(new ArrayList<>())));
        assertSame(context, ((DefaultContextComponent) new ModuleDispatcher(0).createFactory(context)).context);
        // ContextFunction with selector 0 returns a MeasurementWrapper; only the class of the
        // manager it holds is checked.
        MeasurementWrapper wrapper = (MeasurementWrapper) new ContextFunction(context, 0).invoke(context);
        assertEquals(android.adservices.measurement.MeasurementManager.class, wrapper.manager.getClass());
    }

    @Test
    public void encodedSizesAndFieldDescriptors() {
        // Each expected size is a varint length plus the other arguments added together. 127 fits
        // in one byte, 128 and 16383 need two, 16384 needs three, and -1 is sized as an unsigned
        // 32-bit value of five bytes. The pair 1 and 2 adds 3, and 1, 2 and 3 add 6 in the header
        // case.
        assertArrayEquals(new int[] {1 + 3, 2 + 3, 2 + 3, 3 + 3, 5 + 3, 5 + 6},
                new int[] {ModuleDispatcher.computeLongSize(127, 1, 2), ModuleDispatcher.addEncodedSize(128, 1, 2),
                        MultiVariantDispatcher.computeTotalSize(16383, 1, 2), ModuleDispatcher.computeLongSize(16384, 1, 2),
                        ModuleDispatcher.addEncodedSize(-1, 1, 2), ModuleDispatcher.addHeaderSize(-1, 1, 2, 3)});
        // The builder returned for the next field carries the name second. fieldWithTag gives it
        // tag 2, which getProperty(Protobuf.class) reads back.
        FieldDescriptor.Builder next = ModuleDispatcher.buildAndStartNext(1, FieldDescriptor.builder("first"), "second");
        FieldDescriptor second = MultiVariantDispatcher.fieldWithTag(2, next);
        assertEquals("second", second.getName());
        assertEquals(2, second.getProperty(Protobuf.class).tag());
        // With a matching count of 2, the element at index 1 is returned. A count of 1 against two
        // arguments is rejected with IllegalArgumentException.
        assertEquals("b", ModuleDispatcher.checkArgsAndGet(zzbk.GET, 2, List.of("a", "b"), 1));
        assertThrows(IllegalArgumentException.class, () -> ModuleDispatcher.checkArgsAndGet(zzbk.GET, 1, List.of("a", "b"), 0));
        zzeh message = new zzeh();
        assertSame(message, new BarcodeResultWrapper(message).message);
    }
}
