/* Stand-in for the measurement library's shaded helpers: command ids, the argument-count check and the varint size. */
package com.google.android.gms.internal.measurement

import com.google.protobuf.CodedOutputStream

enum class zzbk { ADD, APPLY, EQUALS, GET, SET }

object zzh {
    @JvmStatic
    fun zza(name: String, count: Int, args: List<*>) {
        require(args.size == count) { "$name operation requires $count parameters found ${args.size}" }
    }
}

object zzll {
    @JvmStatic
    fun zzz(value: Int) = CodedOutputStream.computeUInt32SizeNoTag(value)
}
