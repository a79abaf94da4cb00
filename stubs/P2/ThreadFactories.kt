// Stand-in for the Google Mobile Ads SDK's obfuscated named thread factory (P2.b_2), not served.
package P2

import java.util.concurrent.ThreadFactory

class b_2(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name)
}
