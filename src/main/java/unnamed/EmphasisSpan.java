/*
 * Holds three int fields for emphasis marks, with one string key constant for each field.
 */
package unnamed;

/** Emphasis marks over text: their shape, fill and position. */
public final class EmphasisSpan {
    /**
     * The keys are one-digit strings, one for each field in declaration order.
     */
    public static final String KEY_MARK_SHAPE = "0";
    public static final String KEY_MARK_FILL = "1";
    public static final String KEY_POSITION = "2";

    public final int markShape;
    public final int markFill;
    public final int position;

    public EmphasisSpan(int markShape, int markFill, int position) {
        this.markShape = markShape;
        this.markFill = markFill;
        this.position = position;
    }
}
