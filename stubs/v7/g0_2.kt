// Stand-in for a coroutine job under a decompiled name (v7.g0_2): not served; only what dispatch.TaskRunnable names.
package v7

class g0_2
