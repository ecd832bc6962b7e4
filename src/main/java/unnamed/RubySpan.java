package unnamed;

/** Ruby text over the spanned text, and where it stands. */
public final class RubySpan {
    public static final String KEY_TEXT = "0";
    public static final String KEY_POSITION = "1";

    public final String rubyText;
    public final int position;

    public RubySpan(String rubyText, int position) {
        this.rubyText = rubyText;
        this.position = position;
    }
}
