package androidx.lifecycle

/**
 * A decompiled library holder under its obfuscated name: b carries the object it was made for
 * (ServiceBridge reads it as the owning Toolbar, or as the q4 holder it bridges to).
 */
open class m0_2(@JvmField var b: Any? = null)
