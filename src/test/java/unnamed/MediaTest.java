/*
 * Robolectric tests that drive ModuleDispatcher and MultiVariantDispatcher through the integer
 * selector passed to their constructors, checking what each chosen branch produces. The branches
 * covered are subtitle cues rebuilt from Bundles, listener calls that forward cues and playback
 * events, and codec priority scores. Each test builds its input by hand, calls apply, invoke or
 * getCodecPriority, and compares the result field by field. The codec test changes the static
 * Build.VERSION.SDK_INT and restores it in a finally block, so later tests see the runner's SDK
 * level again.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;

import java.io.ByteArrayOutputStream;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Builds one custom-span Bundle in the layout the cue conversion reads: a type, start and end
     * offsets, and a nested params Bundle, which may be null as in the type 9 span below.
     */
    private static Bundle span(int type, int start, int end, Bundle params) {
        Bundle span = new Bundle();
        span.putInt(SpanBundleKeys.KEY_TYPE, type);
        span.putInt(SpanBundleKeys.KEY_START, start);
        span.putInt(SpanBundleKeys.KEY_END, end);
        span.putBundle(SpanBundleKeys.KEY_PARAMS, params);
        return span;
    }

    @Test
    public void cueFromBundle() {
        Bundle ruby = new Bundle();
        ruby.putString(RubySpan.KEY_TEXT, "kan");
        ruby.putInt(RubySpan.KEY_POSITION, 1);
        Bundle emphasis = new Bundle();
        emphasis.putInt(EmphasisSpan.KEY_MARK_SHAPE, 2);
        emphasis.putInt(EmphasisSpan.KEY_POSITION, 1);
        Bundle bundle = new Bundle();
        bundle.putCharSequence(TextCue.KEY_TEXT, "kanji");
        // Three spans go in but only two come out. Types 1 and 2 become a RubySpan over 0 to 3 and
        // an EmphasisSpan over 3 to 5, and the type 9 span with null params adds nothing, as the
        // length-2 check over the whole text confirms.
        bundle.putParcelableArrayList(TextCue.KEY_CUSTOM_SPANS,
                new ArrayList<>(List.of(span(1, 0, 3, ruby), span(2, 3, 5, emphasis), span(9, 0, 1, null))));
        bundle.putFloat(TextCue.KEY_LINE, 0.5f);
        bundle.putInt(TextCue.KEY_LINE_TYPE, 0);
        bundle.putFloat(TextCue.KEY_POSITION, 0.25f);
        bundle.putFloat(TextCue.KEY_TEXT_SIZE, 2f);
        bundle.putInt(TextCue.KEY_WINDOW_COLOR, 0xFFFF0000);
        TextCue cue = (TextCue) new ModuleDispatcher(4).apply(bundle);
        Spanned text = (Spanned) cue.text;
        RubySpan rubySpan = text.getSpans(0, 3, RubySpan.class)[0];
        assertEquals("kan", rubySpan.rubyText);
        assertEquals(2, text.getSpans(3, 5, EmphasisSpan.class)[0].markShape);
        assertEquals(2, text.getSpans(0, 5, Object.class).length);
        // Line, line type and position come back as supplied, but the text size of 2 is not kept:
        // the cue's textSize reads DIMEN_UNSET.
        assertArrayEquals(new float[] {0.5f, 0, 0.25f, TextCue.DIMEN_UNSET},
                new float[] {cue.line, cue.lineType, cue.position, cue.textSize}, 0);
        // A window color on its own does not set the flag; windowColorSet stays false until
        // KEY_WINDOW_COLOR_SET is put to true below.
        assertTrue(!cue.windowColorSet);

        // The same bundle is converted again, now with the flag and PNG bytes added. With bitmap
        // bytes present, the cue has null text and a bitmap decoded at the encoded width of 4.
        bundle.putBoolean(TextCue.KEY_WINDOW_COLOR_SET, true);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        bundle.putByteArray(TextCue.KEY_BITMAP_BYTES, png.toByteArray());
        cue = (TextCue) new ModuleDispatcher(4).apply(bundle);
        assertTrue(cue.windowColorSet && cue.text == null && cue.bitmap.getWidth() == 4);
    }

    @Test
    public void listenersGetCuesAndEvents() {
        // Every listener below appends to this one list, so its order records the order of the
        // five invoke calls, followed by the failure object from the PlayerCore listener.
        List<Object> got = new ArrayList<>();
        List<String> cues = List.of("first", "second");
        new DispatchingCallback(cues, 0).invoke((CueListener) got::addAll);
        new ModuleDispatcher(0).invoke((OutputSession.Listener) () -> got.add("output"));
        new MultiVariantDispatcher(4).invoke((EventHub.Handler2) () -> got.add("hub"));
        new MultiVariantDispatcher(5).invoke((Session.Callback) () -> got.add("session"));
        // The PlayerCore listener receives a PlaybackFailure rather than a string. got::add stores
        // it as the sixth element, whose type, error code and cause message are checked next.
        new ModuleDispatcher(2).invoke((PlayerCore.Listener) got::add);
        assertEquals(List.of("first", "second", "output", "hub", "session"), got.subList(0, 5));
        PlaybackFailure failure = (PlaybackFailure) got.get(5);
        assertEquals(List.of(2, 1003, "Player release timed out."),
                List.of(failure.type, failure.errorCode, failure.getCause().getMessage()));

        PlaybackAnalyticsListener.EventInfo info = new PlaybackAnalyticsListener.EventInfo();
        // These dispatchers are only checked for passing their captured values on. A default
        // listener must accept the call, and a null listener must raise NullPointerException
        // rather than being skipped.
        for (ModuleDispatcher checksOnly : List.of(new ModuleDispatcher(info, true), new ModuleDispatcher(info, 1, 2, true),
                new ModuleDispatcher(1, 2L, info), new ModuleDispatcher(info, 1))) {
            checksOnly.invoke(new PlaybackAnalyticsListener() { });
            assertThrows(NullPointerException.class, () -> checksOnly.invoke(null));
        }
        Listener2.Params params = new Listener2.Params();
        for (MultiVariantDispatcher checksOnly : List.of(new MultiVariantDispatcher(params, 0), new MultiVariantDispatcher(params, true, 0),
                new MultiVariantDispatcher(params, null, 16))) {
            checksOnly.invoke(new Listener2() { });
            assertThrows(NullPointerException.class, () -> checksOnly.invoke(null));
        }
    }

    @Test
    public void codecRanks() {
        // Selector 0 gives the scoring branch. At the runner's SDK level, the Google AAC and
        // Android Opus decoders score 1, and the Qualcomm AVC and MediaTek raw decoders score 0.
        MultiVariantDispatcher scorer = new MultiVariantDispatcher(0);
        CodecInfo mtkRaw = new CodecInfo("OMX.MTK.AUDIO.DECODER.RAW");
        assertEquals(List.of(1, 1, 0, 0), List.of(scorer.getCodecPriority(new CodecInfo("OMX.google.aac.decoder")),
                scorer.getCodecPriority(new CodecInfo("c2.android.opus.decoder")),
                scorer.getCodecPriority(new CodecInfo("OMX.qcom.video.decoder.avc")), scorer.getCodecPriority(mtkRaw)));
        // The MediaTek raw decoder scores -1 once SDK_INT is set to 25. The old value is saved
        // first and restored in finally, so a failing assertion cannot leave the changed level
        // behind.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            assertEquals(-1, scorer.getCodecPriority(mtkRaw));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
