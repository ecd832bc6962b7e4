/*
 * Holds the state of a suspended readScope call on the stored connection. The saved fields and
 * label keep its progress across suspension, and invokeSuspend stores the resumed result and calls
 * readScope again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.datastore.core.okio.OkioStorageConnection", f = "OkioStorage.kt", l = 113, m = "readScope")
public final class ReadScopeContinuation<R> extends ContinuationImpl {
    public Store savedConnection;
    public ReadScope savedScope;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final Store<Object> connection;

    public ReadScopeContinuation(Store store, ContinuationImpl continuation) {
        super(continuation);
        this.connection = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering readScope.
        this.label |= 0x80000000;
        return this.connection.readScope(null, this);
    }
}
