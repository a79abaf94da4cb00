// Stand-in for Play Core's obfuscated install exception (error code) that compass.ClickHandler's kind 17 body names.
package k4

class a_2(val errorCode: Int) : Exception("Install Error($errorCode)")
