/*
 * Subclass that hands the given message object straight to its superclass constructor and adds no
 * state or behaviour of its own.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeResultWrapper extends zzeb implements zzfn {
    public BarcodeResultWrapper(zzeh message) {
        super(message);
    }
}
