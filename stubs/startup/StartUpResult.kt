// Stand-in for androidx.webkit 1.14's start-up result under a decompiled name (see androidx.webkit.WebViewStartUpResult).
package startup

import androidx.webkit.WebViewStartUpResult

class StartUpResult(val kind: Int) : WebViewStartUpResult
