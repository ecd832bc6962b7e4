package unnamed;

public final class BroadcastReceiverTags {

    public static final String TAG;

    static {
        // Built once, when the class loads, by adding the logger's prefix to this short name.
        String tag = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
        Checks.checkExpressionValue(tag, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
        TAG = tag;
    }
}
