/*
 * Holds one log tag, built once at class load by Logger.tagWithPrefix from
 * "BrdcstRcvrCnstrntTrckr"; a null result fails the check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BroadcastReceiverTags {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
        TAG = tag;
    }
}
