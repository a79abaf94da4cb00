// Stand-in for Firebase's internal auth token result: not served; only what the merged classes name.
package com.google.firebase.internal

class InternalTokenResult
