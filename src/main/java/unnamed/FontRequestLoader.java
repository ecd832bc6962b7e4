package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontStyle;
import android.graphics.fonts.SystemFonts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FontRequestLoader {
    /**
     * The system fonts whose file name holds the query, bold or not and italic or not as asked.
     * A catalog that can't be read throws FontException.
     */
    public static List<Font> load(String query, boolean bold, boolean italic) throws FontException {
        List<Font> fonts = new ArrayList<>();
        try {
            for (Font font : SystemFonts.getAvailableFonts()) {
                File file = font.getFile();
                FontStyle style = font.getStyle();
                if (file != null && file.getName().contains(query) && (style.getWeight() >= FontStyle.FONT_WEIGHT_BOLD) == bold
                        && (style.getSlant() == FontStyle.FONT_SLANT_ITALIC) == italic) {
                    fonts.add(font);
                }
            }
        } catch (RuntimeException e) {
            throw new FontException(e);
        }
        return fonts;
    }

    /** A catalog that could not be read. */
    public static final class FontException extends Exception {
        public FontException(Throwable cause) {
            super(cause);
        }
    }
}
