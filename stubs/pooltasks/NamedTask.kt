// Stand-in for OkHttp's named pool cleanup task (pooltasks.NamedTask in the merged code).
package pooltasks

class NamedTask(val owner: Any?, val name: String, val kind: Int)
