/* Stand-in for WorkManager's Room database: it holds work status rows by unique work name. */
package androidx.work.impl

class WorkDatabase {
    private val dao = WorkSpecDao()

    fun workSpecDao() = dao

    class WorkSpecDao {
        private val rows = HashMap<String, MutableList<Any>>()

        fun add(name: String, row: Any) {
            rows.getOrPut(name) { mutableListOf() }.add(row)
        }

        /** The rows stored for [name]; none is an empty list. */
        fun getWorkStatusPojoForName(name: String): List<Any> = rows[name].orEmpty()
    }
}
