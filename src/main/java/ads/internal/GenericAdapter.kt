/*
 * Collects unrelated interface implementations in one class, and the int type set by the
 * constructor chooses the behaviour of the methods that branch on it. The companion holds protobuf
 * helpers: an enum lookup, a lazily created unknown-field set, and a parser that stores an unknown
 * field according to its wire type. It also holds a rule that picks a type argument from an erased
 * upper bound. The instance methods cover ws3 byte access and slicing, GIF data writes, comparison
 * of two module versions, epoch-day conversion, bitmap creation and a one-way app set binder call.
 */
package ads.internal

import ads_mobile_sdk.bj1
import ads_mobile_sdk.gw0
import ads_mobile_sdk.jv
import ads_mobile_sdk.ku0
import ads_mobile_sdk.mw0
import ads_mobile_sdk.ox
import ads_mobile_sdk.q9_2
import ads_mobile_sdk.ws3
import ads_mobile_sdk.yk3

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.util.Log

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface

open class GenericAdapter : F8.e_2, I1.a_2, c2.a_2,
  N0.c_2, F1.l_2,
  S2.c_2, U1.n_2,
  J2.m_2, t0.b_2,
  ByteStringReader, a1.c_2, InstanceSource,
  SpeculativeLoadingConfigBoundaryInterface,
  c2.c_2 {

  companion object {
    /**
     * Volatile, so a value written by one thread is seen by reads on other threads.
     */
    @Volatile
    @JvmField
    var instance: GenericAdapter? = null

    @JvmStatic
    @Throws(Exception::class)
    fun forNumber(i: Int): q9_2 {
      // If q9_2.c has no entry for i, the null becomes an Exception naming this class and the
      // number; for example, a missing 99 ends in ": 99".
      return q9_2.c.get(i) as q9_2?
        ?: throw Exception("Invalid for value enum " + GenericAdapter::class.java.name + ": " + i)
    }

    @JvmStatic
    fun unknownFieldsOf(o: Any): yk3 {
      val message = o as ku0
      var fields = message.b_3
      // When the message still holds yk3.f, this creates a new set and stores it on the message,
      // so later calls return that same set and yk3.f itself is never written to.
      if (fields == yk3.f) {
        fields = yk3.b()
        message.b_3 = fields
      }
      return fields
    }

    @JvmStatic
    @Throws(IOException::class)
    fun parseUnknownField(i: Int, reader: Z4.l_2, o: Any): Boolean {
      // reader.b is the current tag, whose upper bits give the field number and whose low three
      // bits give the wire type; for example, tag 26 gives field 3 with wire type 2.
      val b = reader.b
      val i1 = b ushr 3
      val b2 = b and 7
      val e1 = reader.e as jv
      if (b2 != 0) {
        if (b2 != 1) {
          if (b2 != 2) {
            if (b2 != 3) {
              if (b2 != 4) {
                if (b2 != 5) {
                  // Wire types 6 and 7 are not defined by the protobuf format and end here.
                  val b3 = bj1.b
                  throw InvalidWireTypeException()
                }
                // Wire type 5 is a fixed 32-bit value, which is stored under the rebuilt tag
                // field<<3|5.
                reader.b(5)
                val g = e1.g()
                (o as yk3).a(5 or (i1 shl 3), g)
                return true
              }
              // Wire type 4 ends a group. Inside a group (i above 0) it returns false to stop the
              // caller's loop, but at depth 0 there is no open group, so it throws.
              if (i != 0) {
                return false
              }
              throw bj1("Protocol message end-group tag did not match expected tag.")
            }
            // Wire type 3 starts a group, and its nested fields are parsed one level deeper into a
            // fresh set.
            val yk = yk3.b()
            val i3 = i1 shl 3
            // i4 is the end tag this group must close with; for example, field 2 gives 2<<3|4 =
            // 20.
            val i4 = 4 or i3
            val i5 = i + 1
            // Limits nesting: a group opened at depth 99 makes i5 reach 100, and it throws instead
            // of recursing.
            if (i5 >= 100) {
              throw bj1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            }
            // Parses nested fields until reader.a() returns Int.MAX_VALUE or a nested end-group
            // makes the call return false.
            while (reader.a() != Int.MAX_VALUE) {
              if (!parseUnknownField(i5, reader, yk)) {
                break
              }
            }
            // Stopping on Int.MAX_VALUE, or on the end tag of a different field, leaves a mismatch
            // here and throws.
            if (i4 != reader.b) {
              throw bj1("Protocol message end-group tag did not match expected tag.")
            }
            if (yk.e) {
              yk.e = false
            }
            (o as yk3).a(i3 or 3, yk)
            return true
          }
          // Wire type 2 is length-delimited, and the result of e1.d() is stored under field<<3|2.
          reader.b(2)
          val e2 = e1.d()
          (o as yk3).a(i1 shl 3 or 2, e2)
          return true
        }
        // Wire type 1 is a fixed 64-bit value, which is boxed as a Long under field<<3|1.
        reader.b(1)
        val h = e1.h()
        (o as yk3).a(i1 shl 3 or 1, java.lang.Long.valueOf(h))
        return true
      }
      // Wire type 0 is a varint, stored as a Long under the bare field<<3, since the low bits are
      // 0.
      reader.b(0)
      val k1 = e1.k()
      (o as yk3).a(i1 shl 3, java.lang.Long.valueOf(k1))
      return true
    }

    @JvmStatic
    fun captureTypeArgument(
      parameter: s6.T_2,
      typeAttr: G6.a_2,
      typeParameterUpperBoundEraser: J8.k,
      erasedUpperBound: h7.A_2
    ): h7.W_2 {
      val outVariance = h7.h0_2.OUT_VARIANCE
      // With no typeAttr, the result is erasedUpperBound with OUT variance.
      if (typeAttr == null) {
        return h7.L_2(erasedUpperBound, outVariance)
      }
      var attr = typeAttr
      // When the flag c is false, the attribute is switched to INFLEXIBLE before the choice below.
      if (!attr.c) {
        attr = attr.b(G6.b_2.INFLEXIBLE)
      }
      // Ordinals 0 and 1 depend on the parameter's variance, ordinal 2 returns the erased bound as
      // INVARIANT, and any other ordinal throws.
      val ordinal = attr.b.ordinal
      val invariant = h7.h0_2.INVARIANT
      val w_: h7.W_2
      when (ordinal) {
        0, 1 -> {
          // When the variance flag b is false, the parameter's n() bound is used as INVARIANT.
          // Otherwise an erased bound that has type parameters is used as OUT, and one with none
          // goes to h7.e0_2.l.
          if (!parameter.getVariance().b) {
            val upperBound = X6.e_2.e(parameter).n()
            w_ = h7.L_2(upperBound, invariant)
          } else {
            val parameters = erasedUpperBound.T().getParameters()
            w_ = if (parameters.isNotEmpty()) {
              h7.L_2(erasedUpperBound, outVariance)
            } else {
              h7.e0_2.l(parameter, attr)
            }
          }
        }

        2 -> {
          w_ = h7.L_2(erasedUpperBound, invariant)
        }

        else -> {
          throw C8.a_2(0, 0)
        }
      }
      return w_
    }
  }

  /**
   * Fixed by the constructors at 15, 21 or 8, or passed in by the caller. c() treats 3
   * differently, and a(Int) treats 19 and 22 differently.
   */
  val type: Int

  constructor(options: U2.g_2) {
    type = 15
  }

  constructor(z: Boolean) {
    type = 21
  }

  constructor(c: L3.c_2, c1: L3.c_2) {
    type = 8
    if (!(0.0f <= 0.0f)) {
      throw IllegalArgumentException()
    }
  }

  constructor(i: Int) {
    type = i
  }

  override fun F(options: F1.i_2?): Int {
    return 1
  }

  /**
   * Passes a read-only view of the drawable's buffer to b2.b_2.d along with the file. The view
   * keeps its own position, so the source buffer's position is not moved. An IOException is logged
   * only when WARN logging is enabled for GifEncoder, and the method then returns false.
   */
  override fun K(o: Any?, file: File?, options: F1.i_2?): Boolean {
    val gifDrawable = (o as H1.A_2).get() as S1.c_2
    return try {
      val byteBuffer2 = (gifDrawable.a.b as S1.g_2).a.d.asReadOnlyBuffer()
      b2.b_2.d(byteBuffer2, file)
      true
    } catch (iOException2: IOException) {
      if (Log.isLoggable("GifEncoder", Log.WARN)) {
        Log.w("GifEncoder", "Failed to encode GIF drawable data", iOException2)
      }
      false
    }
  }

  override fun a(ws: ws3, i: Int): Byte {
    return ws.a(i)
  }

  /**
   * versions.b is read first, and versions.a gets true only when that result was 0. c is 0 when
   * both values are 0, -1 when the first is at least the second, and 1 otherwise; for example, 3
   * and 2 give -1, while 0 and 4 give 1. A null versions throws NullPointerException.
   */
  override fun b(
    context: Context?,
    str: String?,
    versions: S2.b_2?
  ): J1.g_2 {
    val g_ = J1.g_2()
    val b2 = versions!!.b(context, str)
    g_.a = b2
    val a2: Int
    if (b2 != 0) {
      val a3 = versions.a(context, str, false)
      g_.b = a3
      a2 = g_.a
    } else {
      val a4 = versions.a(context, str, true)
      g_.b = a4
      a2 = g_.a
    }
    g_.c = if (a2 == 0 && g_.b == 0) 0 else if (a2 >= g_.b) -1 else 1
    return g_
  }

  /**
   * For any type but 3, this converts through EPOCH_DAY when the temporal supports that field and
   * returns null otherwise. Type 3 instead queries the temporal with this object.
   */
  override fun c(temporal: F8.c_2): Any? {
    if (type != 3) {
      val field = F8.a_2.EPOCH_DAY
      if (temporal.b(field)) {
        return C8.d_2.d0(temporal.a(field))
      }
      return null
    }
    return temporal.c(this) as D8.c_2
  }

  override fun d(i: Int, i1: Int, config: Bitmap.Config): Bitmap {
    return Bitmap.createBitmap(i, i1, config)
  }

  override fun e(i: Int, i1: Int, config: Bitmap.Config): Bitmap {
    return Bitmap.createBitmap(i, i1, config)
  }

  override fun f(bitmap: Bitmap?) {
    bitmap!!.recycle()
  }

  override fun g(i: Int) {
  }

  override fun getMaxPrefetches(): Int {
    throw NullPointerException()
  }

  override fun getMaxPrerenders(): Int {
    throw NullPointerException()
  }

  override fun getPrefetchTTLSeconds(): Int {
    throw NullPointerException()
  }

  override fun h() {
  }

  /**
   * Makes binder transaction 1 on the app set service. The request holds the interface token, an
   * int 1, a section framed by e_2.J and e_2.K, and a callback built around taskSource.
   * readException rethrows an error written by the remote side, and both parcels are recycled in
   * finally even when the call throws.
   */
  override fun l0(o: Any?, o2: Any?) {
    val client: K2.f_2 = o as U2.b_2
    val taskSource = o2 as o3.k
    val service = client.service as U2.c_2
    val callback = U2.f_2(taskSource)
    val data = Parcel.obtain()
    data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
    val i = U2.a_2.a
    data.writeInt(1)
    com.bumptech.glide.e_2.K(data, com.bumptech.glide.e_2.J(data, 20293))
    data.writeStrongBinder(callback)
    val reply = Parcel.obtain()
    try {
      service.a.transact(1, data, reply, 0)
      reply.readException()
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  override fun q(configuration: N0.b_2): N0.d_2 {
    val b2 = configuration.b
    val c_ = configuration.c
    val a2 = configuration.a
    val d1 = configuration.d
    val e1 = configuration.e
    // Passes a ahead of b, so the argument order differs from the order in which the fields are
    // read.
    return O0.h_2(a2, b2, c_, d1, e1)
  }


  override fun t(): Any {
    return try {
      // Each call creates a new SHA-256 digest, and the checked NoSuchAlgorithmException is
      // rethrown unchecked.
      J1.h_2(MessageDigest.getInstance("SHA-256"))
    } catch (e1: NoSuchAlgorithmException) {
      throw RuntimeException(e1)
    }
  }

  /**
   * Type 19 maps only 0, to TAG_UNKNOWN. Type 22 defers to ox.a. Every other type maps 0 to 8 onto
   * gw0 formats. A miss becomes UNRECOGNIZED; for example, 9 gives gw0.UNRECOGNIZED.
   */
  override fun a(i: Int): Any {
    if (type != 19) {
      if (type != 22) {
        val format = when (i) {
          0 -> gw0.FORMAT_UNKNOWN
          1 -> gw0.FORMAT_BANNER
          2 -> gw0.FORMAT_INTERSTITIAL
          3 -> gw0.FORMAT_REWARDED
          4 -> gw0.FORMAT_REWARDED_INTERSTITIAL
          5 -> gw0.FORMAT_APP_OPEN
          6 -> gw0.FORMAT_NATIVE
          7 -> gw0.FORMAT_ICON
          8 -> gw0.FORMAT_SWIPEABLE_INTERSTITIAL
          else -> null
        }
        return format ?: gw0.UNRECOGNIZED
      }
      return ox.a(i) ?: ox.UNRECOGNIZED
    }
    val tagUnknown = if (i != 0) null else mw0.TAG_UNKNOWN
    return tagUnknown ?: mw0.UNRECOGNIZED
  }

  /**
   * Copies bytes from i up to but not including i1 into a new ws3, and needs 0 ≤ i ≤ i1 ≤ size.
   * For example, i=2 and i1=5 copy 3 bytes, i equal to i1 gives an empty array, and anything out
   * of range throws IndexOutOfBoundsException.
   */
  override fun a(ws: ws3, i: Int, i1: Int): ws3 {
    if (i >= 0 && i <= i1) {
      val bytes = ws.a
      if (i1 <= bytes.size) {
        if (i > i1 || i1 > bytes.size) {
          throw IndexOutOfBoundsException()
        }
        val length = i1 - i
        val copy: ByteArray
        if (length == 0) {
          copy = ByteArray(0)
        } else {
          copy = ByteArray(length)
          System.arraycopy(bytes, i, copy, 0, length)
        }
        return ws3(copy)
      }
    }
    throw IndexOutOfBoundsException()
  }

  override fun a(): InstanceSource {
    // Each call returns a new instance with type 21.
    return GenericAdapter(false)
  }

  override fun a(o: Any?) {
    (o as MutableList<*>).clear()
  }
}
