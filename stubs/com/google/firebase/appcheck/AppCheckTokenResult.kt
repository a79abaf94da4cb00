// Stand-in for Firebase App Check's token result: not served; only what the merged classes name.
package com.google.firebase.appcheck

class AppCheckTokenResult
