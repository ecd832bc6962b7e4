/* Stand-in for ML Kit's shaded usage logger: each input-image event is written to the Android log under its library's name. */
package com.google.android.gms.internal.mlkit_vision_common

import android.util.Log

/** The logger of one library. */
class zzms private constructor(val name: String) {
    companion object {
        @JvmStatic
        fun zzb(name: String) = zzms(name)
    }
}

object zzmu {
    @JvmStatic
    fun zza(logger: zzms, format: Int, source: Int, startMs: Long, height: Int, width: Int, byteSize: Int, rotation: Int) {
        Log.i(logger.name, "InputImage format=$format source=$source start=$startMs size=${width}x$height bytes=$byteSize rotation=$rotation")
    }
}
