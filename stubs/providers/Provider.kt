// Stand-in for javax.inject's Provider as the transport runtime's factories name it (providers.Provider).
package providers

interface Provider {
    fun get(): Any?
}
