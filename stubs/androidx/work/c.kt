/* Stand-in for WorkManager's Data: the key-value payload of work output and progress; b_3 is the empty one. */
package androidx.work

class c(val values: Map<String, Any?>) {
    companion object {
        @JvmField
        val b_3 = c(emptyMap())
    }
}
