/*
 * Holds the content and placement of one subtitle cue as an immutable value. Callers set the
 * Builder's public fields, and build copies each of them into the matching final field. Unset
 * dimensions and types keep the DIMEN_UNSET and TYPE_UNSET sentinels that the Builder starts with.
 * A reader must therefore test for those values before using line, position, the sizes or the
 * anchors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;

/** A subtitle cue: text or a bitmap, with its layout. Its Bundle form uses the KEY_ names. */
public final class TextCue {
    /**
     * The keys are the decimal strings "0" to "19"; each must stay distinct, since two values put
     * under one key overwrite each other in a Bundle.
     */
    public static final String KEY_TEXT = "0";
    public static final String KEY_CUSTOM_SPANS = "1";
    public static final String KEY_TEXT_ALIGNMENT = "2";
    public static final String KEY_MULTI_ROW_ALIGNMENT = "3";
    public static final String KEY_BITMAP_PARCELABLE = "4";
    public static final String KEY_BITMAP_BYTES = "5";
    public static final String KEY_LINE = "6";
    public static final String KEY_LINE_TYPE = "7";
    public static final String KEY_LINE_ANCHOR = "8";
    public static final String KEY_POSITION = "9";
    public static final String KEY_POSITION_ANCHOR = "10";
    public static final String KEY_TEXT_SIZE = "11";
    public static final String KEY_TEXT_SIZE_TYPE = "12";
    public static final String KEY_SIZE = "13";
    public static final String KEY_BITMAP_HEIGHT = "14";
    public static final String KEY_WINDOW_COLOR = "15";
    public static final String KEY_WINDOW_COLOR_SET = "16";
    public static final String KEY_VERTICAL_TYPE = "17";
    public static final String KEY_SHEAR_DEGREES = "18";
    public static final String KEY_Z_INDEX = "19";

    /** The value of a dimension that is not set. */
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    /** The value of a type or anchor that is not set. */
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    /**
     * text and bitmap both start null in the Builder, and nothing checks that either one was set.
     */
    public final CharSequence text;
    public final Bitmap bitmap;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float textSize;
    public final int textSizeType;
    public final float size;
    public final float bitmapHeight;
    public final int windowColor;
    public final boolean windowColorSet;
    public final int verticalType;
    public final float shearDegrees;
    public final int zIndex;

    /**
     * Fields are copied once, at build time, so changing the Builder afterwards leaves this cue as
     * it was; the text and bitmap objects themselves are shared, not copied.
     */
    private TextCue(Builder builder) {
        text = builder.text;
        bitmap = builder.bitmap;
        textAlignment = builder.textAlignment;
        multiRowAlignment = builder.multiRowAlignment;
        line = builder.line;
        lineType = builder.lineType;
        lineAnchor = builder.lineAnchor;
        position = builder.position;
        positionAnchor = builder.positionAnchor;
        textSize = builder.textSize;
        textSizeType = builder.textSizeType;
        size = builder.size;
        bitmapHeight = builder.bitmapHeight;
        windowColor = builder.windowColor;
        windowColorSet = builder.windowColorSet;
        verticalType = builder.verticalType;
        shearDegrees = builder.shearDegrees;
        zIndex = builder.zIndex;
    }

    public static final class Builder {
        public CharSequence text;
        public Bitmap bitmap;
        public Layout.Alignment textAlignment;
        public Layout.Alignment multiRowAlignment;
        /**
         * Every dimension starts at DIMEN_UNSET and every type and anchor at TYPE_UNSET, so a
         * field the caller never touches stays recognizable as unset.
         */
        public float line = DIMEN_UNSET;
        public int lineType = TYPE_UNSET;
        public int lineAnchor = TYPE_UNSET;
        public float position = DIMEN_UNSET;
        public int positionAnchor = TYPE_UNSET;
        public float textSize = DIMEN_UNSET;
        public int textSizeType = TYPE_UNSET;
        public float size = DIMEN_UNSET;
        public float bitmapHeight = DIMEN_UNSET;
        /**
         * windowColor defaults to opaque black, while windowColorSet starts false and is set
         * separately, so a reader can tell a chosen color from the default only if the caller also
         * sets the flag.
         */
        public int windowColor = Color.BLACK;
        public boolean windowColorSet;
        public int verticalType = TYPE_UNSET;
        /**
         * shearDegrees and zIndex default to zero rather than to a sentinel, so an unset value
         * cannot be told apart from an explicit zero.
         */
        public float shearDegrees;
        public int zIndex;

        /**
         * Performs no validation; each call makes a new cue from the current fields, so one
         * Builder can produce several cues.
         */
        public TextCue build() {
            return new TextCue(this);
        }
    }
}
