/*
 * Stand-in for the bundled barcode library's shaded protobuf runtime: zzeh is a message, zzeb the
 * builder that holds the message it builds, zzfn the message-or-builder marker, zzdn the varint size.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

import com.google.protobuf.CodedOutputStream

open class zzeh

open class zzeb(@JvmField val message: zzeh)

interface zzfn

object zzdn {
    @JvmStatic
    fun zzA(value: Int) = CodedOutputStream.computeUInt32SizeNoTag(value)
}
