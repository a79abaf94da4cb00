// Stand-in for javax.inject's Provider as the merged code names it: not served; only what the merged classes name.
package providers

interface InstanceProvider {
    fun get(): Any
}
