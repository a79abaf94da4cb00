// Stand-in for the transport runtime's dagger Factory (factories.Factory): a Provider that builds a value.
package factories

interface Factory {
    fun get(): Any
}
