/* Stand-in for ML Kit's shaded proto-tag builder: it builds the same property as the encoders' AtProtobuf. */
package com.google.android.gms.internal.mlkit_vision_barcode

import com.google.firebase.encoders.proto.AtProtobuf
import com.google.firebase.encoders.proto.Protobuf

class zzfa {
    private var tag = 0

    fun zza(tag: Int): zzfa {
        this.tag = tag
        return this
    }

    fun zzb(): Protobuf = AtProtobuf.builder().tag(tag).build()
}
