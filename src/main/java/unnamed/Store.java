package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

/**
 * A storage connection. readScope follows Kotlin's suspend calling convention: it runs the block in
 * a read scope and gives its value, or COROUTINE_SUSPENDED when the block suspends; re-entered with
 * its continuation, whose label has the top bit set, it resumes with the value that the continuation
 * was resumed with.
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
