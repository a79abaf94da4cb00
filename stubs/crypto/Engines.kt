// Stand-in for Tink's EngineFactory and its provider-picking source (crypto.* in the merged code): not served.
package crypto

import java.security.Provider

interface EngineFactory {
    fun getInstance(algorithm: String, provider: Provider): Any
}

interface EngineSource {
    fun openWithAnyProvider(algorithm: String): Any
}
