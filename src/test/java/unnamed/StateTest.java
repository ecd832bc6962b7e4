/*
 * Robolectric tests for LiveData mediation, removal of activity lifecycle callbacks, the
 * suspending read scope of Store, catalog and cache queries, and small string, logging and map
 * helpers. Several tests depend on call order, such as when an observer is attached or a callback
 * unregistered. Their assertions record what happened across that sequence rather than a single
 * return value.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import java.util.*;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StateTest {
    @Test
    public void mediatorPassesSourceValuesWhileObserved() {
        List<String> got = new ArrayList<>();
        MediatorLiveData<String> mediator = new MediatorLiveData<>();
        LiveData<String> source = new LiveData<>();
        // The source is put straight into the mediator's map. The callback then receives source
        // values according to whether the mediator has an observer, as the steps below exercise.
        mediator.sources.putIfAbsent(source, new MediatorLiveData.MediatorSource<>(source, value -> got.add((String) value)));
        Observer<String> downstream = value -> { };
        source.setValue("a");
        mediator.observeForever(downstream);
        source.setValue("b");
        mediator.removeObserver(downstream);
        source.setValue("c");
        // Values set while nothing observes are not lost: a arrives when the first observer
        // attaches and c when observation resumes. The final remove and re-add brings no new value
        // and replays nothing, so got holds exactly three entries.
        mediator.observeForever(downstream);
        mediator.removeObserver(downstream);
        mediator.observeForever(downstream);
        assertEquals(List.of("a", "b", "c"), got);
    }

    @Test
    public void unregisteredCallbacksHearNoMoreActivities() {
        Application application = RuntimeEnvironment.getApplication();
        // The callbacks keep the last resumed activity. After the unregister task runs, the second
        // activity's setup must not replace the first.
        ActivityMonitor.Callbacks callbacks = new ActivityMonitor.Callbacks();
        application.registerActivityLifecycleCallbacks(callbacks);
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        new LifecycleUnregisterTask(application, callbacks).run();
        Robolectric.buildActivity(Activity.class).setup();
        assertSame(first, callbacks.resumed);
    }

    @Test
    public void readScopeResumesWithTheValueRead() {
        Store<String> store = new Store<>();
        // When the block returns a value directly, readScope returns that value unchanged.
        assertEquals("stored", store.readScope((scope, locked, continuation) -> "stored", null));
        List<Object> suspended = new ArrayList<>();
        // A block returning COROUTINE_SUSPENDED makes readScope return the same marker. The
        // continuation it was given is captured here so the test can resume it later.
        Object first = store.readScope((scope, locked, continuation) -> {
            suspended.add(continuation);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }, null);
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), first);
        ReadScopeContinuation<?> continuation = (ReadScopeContinuation<?>) suspended.get(0);
        // The continuation holds the store in savedConnection, and invokeSuspend returns the
        // result it is given as the value read.
        assertSame(store, continuation.savedConnection);
        assertEquals("read later", continuation.invokeSuspend("read later"));
    }

    @Test
    public void catalogsAndCacheSnapshots() throws Exception {
        // Robolectric's host has no system fonts, so the catalog is read and found empty.
        assertEquals(List.of(), new ModuleDispatcher(0).queryCatalog("Roboto", false, false));
        // Selector 13 turns the map from the QueryContext into a list of its values, 1 and 2 for
        // keys a and b; an empty map gives an empty list.
        assertEquals(List.of(1, 2), new ModuleDispatcher(13).apply(new QueryContext(() -> new TreeMap<>(Map.of("a", 1, "b", 2)))));
        assertEquals(List.of(), new ModuleDispatcher(13).apply(new QueryContext(Map::of)));
    }

    @Test
    public void helpersAndSmallBranches() {
        Consumer.Callback callback = new Consumer.Callback() { };
        List<Object> passed = new ArrayList<>();
        // The lambda receives a Consumer, and its callback field must be the very object passed
        // in.
        ModuleDispatcher.invokeWithArg(callback, consumer -> passed.add(((Consumer<?>) consumer).callback));
        assertEquals(List.of(callback), passed);
        assertEquals("ab", ModuleDispatcher.concat("a", "b"));
        // concatWithInt places the int between its two strings: 1, x and y give x1y.
        assertEquals("x1y", ModuleDispatcher.concatWithInt(1, "x", "y").toString());
        assertEquals("[1,2]", MultiVariantDispatcher.joinInts("[", 1, ",", 2, "]"));
        Fragment fragment = new Fragment();
        assertEquals("<" + fragment + ">", MultiVariantDispatcher.joinFragment("<", fragment, ">"));
        assertEquals("n=3;", MultiVariantDispatcher.appendInt(new StringBuilder("n="), 3, ";"));
        assertEquals("t=4;", MultiVariantDispatcher.appendLong(new StringBuilder("t="), 4L, ";"));
        // logIndexed writes the prefix followed by the number under the given tag, which ShadowLog
        // then exposes for the check.
        MultiVariantDispatcher.logIndexed(5, "item ", "Tag");
        assertEquals("item 5", ShadowLog.getLogsForTag("Tag").get(0).msg);
        Sink sink = new Sink();
        Entry.Key key = new Entry.Key();
        Entry.Value value = new Entry.Value();
        // Only the first key and value are checked by identity; the second pair just has to bring
        // the count to two.
        ModuleDispatcher.addTwoEntries(key, value, sink, new Entry.Key(), new Entry.Value());
        assertTrue(sink.entries.size() == 2 && sink.entries.get(0).key == key && sink.entries.get(0).value == value);

        // Selector 11 rejects a null argument with NullPointerException, while selector 9 accepts
        // null and returns TRUE.
        MultiVariantDispatcher captureCheck = new MultiVariantDispatcher(11);
        assertEquals(Boolean.TRUE, new MultiVariantDispatcher(9).apply(null));
        assertThrows(NullPointerException.class, () -> captureCheck.apply(null));
        Item item = new Item();
        // Selector 0 wraps the item in an ItemHolder, and selector 18 on ModuleDispatcher returns
        // null for an empty list.
        assertSame(item, ((ItemHolder) new MultiVariantDispatcher(0).apply(item)).item);
        assertNull(new ModuleDispatcher(18).apply(List.of()));
    }
}
