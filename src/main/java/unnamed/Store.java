package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

/**
 * A storage connection. readScope gives the block's value, or COROUTINE_SUSPENDED; re-entered with
 * its continuation (label's top bit set), it gives the value the continuation was resumed with.
 */
public class Store<T> {
    public Object readScope(Function3<ReadScope, Boolean, Continuation<Object>, Object> block, Continuation<Object> completion) {
        ReadScopeContinuation<?> continuation;
        if (completion instanceof ReadScopeContinuation && (((ReadScopeContinuation<?>) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ReadScopeContinuation<?>) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ReadScopeContinuation<>(this, (ContinuationImpl) completion);
        }
        if (continuation.label != 0) {
            ResultKt.throwOnFailure(continuation.result);
            return continuation.result;
        }
        continuation.savedConnection = this;
        continuation.savedScope = new ReadScope();
        continuation.savedFlag = false;
        continuation.label = 1;
        return block.invoke(continuation.savedScope, continuation.savedFlag, continuation);
    }
}
