// Stand-in for Retrofit's executor-callback call under a decompiled name: the wrapped call.
package calls

class CallHolder(@JvmField val call: Any?)
