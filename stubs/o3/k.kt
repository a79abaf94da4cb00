// Stand-in for play-services-tasks' obfuscated TaskCompletionSource that compass.ClickHandler's kind 17 body names.
package o3

open class k
