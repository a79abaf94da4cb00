/*
 * Runs many small view and bookkeeping actions as suspendable two-argument lambdas. An integer
 * state, fixed when the object is built, picks which action runs. invoke builds a fresh copy
 * through the same constructors that create uses, either copying both captured values or taking
 * the receiver as first, and then runs invokeSuspend at once. invokeSuspend casts first and second
 * to the types its state expects and does one thing, such as swapping a banner view, placing an
 * AdChoices view and media image, removing a validator view from window managers, or deleting a
 * cached file under a trace. Most states return the shared y_2.a value; a few return a computed
 * object or null.
 */
package ads.banner

import Q5.y_2
import R4.t_2
import R7.l_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import ads_mobile_sdk.ae1
import ads_mobile_sdk.ae2
import ads_mobile_sdk.av0
import ads_mobile_sdk.b82
import ads_mobile_sdk.bt2
import ads_mobile_sdk.cy0
import ads_mobile_sdk.d6
import ads_mobile_sdk.eo2
import ads_mobile_sdk.ev0
import ads_mobile_sdk.ew1
import ads_mobile_sdk.fv2
import ads_mobile_sdk.fw0
import ads_mobile_sdk.g0_2
import ads_mobile_sdk.ge1
import ads_mobile_sdk.gp
import ads_mobile_sdk.gp3
import ads_mobile_sdk.h33
import ads_mobile_sdk.h52
import ads_mobile_sdk.hh3
import ads_mobile_sdk.hr1
import ads_mobile_sdk.hv0
import ads_mobile_sdk.it1
import ads_mobile_sdk.iw1
import ads_mobile_sdk.j42
import ads_mobile_sdk.k01
import ads_mobile_sdk.mv0
import ads_mobile_sdk.nj3
import ads_mobile_sdk.nz
import ads_mobile_sdk.ou0
import ads_mobile_sdk.ov
import ads_mobile_sdk.ph0
import ads_mobile_sdk.q6_2
import ads_mobile_sdk.qp0
import ads_mobile_sdk.qr0
import ads_mobile_sdk.rd1
import ads_mobile_sdk.rg3
import ads_mobile_sdk.rh3
import ads_mobile_sdk.ru0
import ads_mobile_sdk.ry0
import ads_mobile_sdk.s52
import ads_mobile_sdk.s_2
import ads_mobile_sdk.sb0
import ads_mobile_sdk.t61
import ads_mobile_sdk.td1
import ads_mobile_sdk.tl
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uo2
import ads_mobile_sdk.uw0
import ads_mobile_sdk.v82
import ads_mobile_sdk.vo
import ads_mobile_sdk.we1
import ads_mobile_sdk.wr3
import ads_mobile_sdk.xh3
import ads_mobile_sdk.xu0
import ads_mobile_sdk.xv
import ads_mobile_sdk.z2_2
import ads_mobile_sdk.zf1
import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.ViewParent
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toolbar
import androidx.lifecycle.D_2
import androidx.lifecycle.G_2
import ads.internal.G0_2
import ads.internal.J2_2
import ads.internal.Q5_2
import ads.internal.U5_2
import ads.internal.Y0_2
import ads.internal.m0_2
import ads.internal.o1_2
import ads.internal.q1_2
import kotlin.jvm.functions.Function2
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Intrinsics
import s3.j_2
import s3.o_2
import v7.E_2
import v7.q0_2
import v7.z0
import v7.z_2

// One coroutine body per value of [state]; [first] and [second] hold the captured arguments.
class AdRenderCoroutine : SuspendLambda, Function2 {
    /**
     * Set once by a constructor and never changed. Every when in create, invoke and invokeSuspend
     * dispatches on it, and any value outside 0..21 falls to the last branch, which rebuilds the
     * copy with state 22.
     */
    val state: Int
    /**
     * Mutable because the argument-only constructor leaves it null. create and invoke then fill it
     * with the receiver value for states 1, 3, 6, 8, 12, 14, 21 and 22.
     */
    var first: Any? = null
    /**
     * Captured argument carried unchanged into every copy. invokeSuspend casts it to a different
     * type per state, so a mismatched state and argument fails with a ClassCastException at run
     * time.
     */
    val second: Any?

    constructor(
        completion: kotlin.coroutines.Continuation<Any?>?,
        owner: ph0,
        argument: Any?,
        state: Int,
    ) : super(2, completion) {
        // Stores the owner as first so states 2, 9, 15 and 16 can cast it back to ph0; super
        // receives arity 2 to match Function2.
        this.state = state
        this.first = owner
        this.second = argument
    }

    /**
     * Leaves first unset, for the states whose first value is the lambda's receiver, which the
     * caller assigns right after construction.
     */
    constructor(
        argument: Any?,
        completion: kotlin.coroutines.Continuation<Any?>?,
        state: Int,
    ) : super(2, completion) {
        this.state = state
        this.second = argument
    }

    /**
     * General form that copies both captured values; states 0, 4, 5, 7, 10, 11, 13 and 17 to 20
     * are built through it.
     */
    constructor(
        target: Any?,
        argument: Any?,
        completion: kotlin.coroutines.Continuation<Any?>?,
        state: Int,
    ) : super(2, completion) {
        this.state = state
        this.first = target
        this.second = argument
    }

    /**
     * Builds a fresh coroutine for the same state with the given completion. For states 1, 3, 6,
     * 8, 12, 14, 21 and the default, the new object's first is the incoming value, so the receiver
     * replaces whatever this copy held; the other states copy first and second as they are.
     * Example: state 3 called with value V yields a copy whose first is V and whose second is
     * this.second.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        return when (this.state) {
            0 -> AdRenderCoroutine(this.first, this.second, completion, 0)
            1 -> {
                val coroutine = AdRenderCoroutine(this.second, completion, 1)
                coroutine.first = value
                coroutine
            }
            // The owner path casts first to ph0 here, so a state 2, 9, 15 or 16 instance whose
            // first is not a ph0 fails at this point rather than in invokeSuspend.
            2 -> AdRenderCoroutine(completion, this.first as ph0, this.second, 2)
            3 -> {
                val coroutine = AdRenderCoroutine(this.second, completion, 3)
                coroutine.first = value
                coroutine
            }
            4 -> AdRenderCoroutine(this.first, this.second, completion, 4)
            5 -> AdRenderCoroutine(this.first, this.second, completion, 5)
            6 -> {
                val coroutine = AdRenderCoroutine(this.second, completion, 6)
                coroutine.first = value
                coroutine
            }
            7 -> AdRenderCoroutine(this.first, this.second, completion, 7)
            8 -> {
                val coroutine = AdRenderCoroutine(this.second, completion, 8)
                coroutine.first = value
                coroutine
            }
            9 -> AdRenderCoroutine(completion, this.first as ph0, this.second, 9)
            10 -> AdRenderCoroutine(this.first, this.second, completion, 10)
            11 -> AdRenderCoroutine(this.first, this.second, completion, 11)
            12 -> {
                val coroutine = AdRenderCoroutine(this.second, completion, 12)
                coroutine.first = value
                coroutine
            }
            13 -> AdRenderCoroutine(this.first, this.second, completion, 13)
            14 -> {
                val coroutine = AdRenderCoroutine(this.second, completion, 14)
                coroutine.first = value
                coroutine
            }
            15 -> AdRenderCoroutine(completion, this.first as ph0, this.second, 15)
            16 -> AdRenderCoroutine(completion, this.first as ph0, this.second, 16)
            17 -> AdRenderCoroutine(this.first, this.second, completion, 17)
            18 -> AdRenderCoroutine(this.first, this.second, completion, 18)
            19 -> AdRenderCoroutine(this.first, this.second, completion, 19)
            20 -> AdRenderCoroutine(this.first, this.second, completion, 20)
            21 -> {
                val coroutine = AdRenderCoroutine(this.second, completion, 21)
                coroutine.first = value
                coroutine
            }
            else -> {
                // Any unmatched state, negatives included, becomes 22, so invokeSuspend then runs
                // its default branch.
                val coroutine = AdRenderCoroutine(this.second, completion, 22)
                coroutine.first = value
                coroutine
            }
        }
    }

    /**
     * Mirrors create, but runs the new copy's invokeSuspend immediately with y_2.a as its input.
     * States 5, 11, 14, 19 and 20 return what invokeSuspend returned; every other state discards
     * it and returns y_2.a. Example: state 5 on a view with no URL yields null from this method,
     * while state 10 always yields y_2.a.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (this.state) {
            0 -> {
                val coroutine = AdRenderCoroutine(this.first, this.second, completion as kotlin.coroutines.Continuation<Any?>, 0)
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            1 -> {
                val coroutine = AdRenderCoroutine(this.second, completion as kotlin.coroutines.Continuation<Any?>, 1)
                coroutine.first = value
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            2 -> {
                val coroutine = AdRenderCoroutine(completion as kotlin.coroutines.Continuation<Any?>, this.first as ph0, this.second, 2)
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            3 -> {
                val coroutine = AdRenderCoroutine(this.second, completion as kotlin.coroutines.Continuation<Any?>, 3)
                coroutine.first = value
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            4 -> {
                val coroutine = AdRenderCoroutine(this.first, this.second, completion as kotlin.coroutines.Continuation<Any?>, 4)
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            5 -> {
                // Returns the body's own result, which is null when the URL is missing.
                return AdRenderCoroutine(this.first, this.second, completion as kotlin.coroutines.Continuation<Any?>, 5).invokeSuspend(y_2.a)
            }
            6 -> {
                val coroutine = AdRenderCoroutine(this.second, completion as kotlin.coroutines.Continuation<Any?>, 6)
                coroutine.first = value
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            7 -> {
                val coroutine = AdRenderCoroutine(this.first, this.second, completion as kotlin.coroutines.Continuation<Any?>, 7)
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            8 -> {
                val coroutine = AdRenderCoroutine(this.second, completion as kotlin.coroutines.Continuation<Any?>, 8)
                coroutine.first = value
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            9 -> {
                val coroutine = AdRenderCoroutine(completion as kotlin.coroutines.Continuation<Any?>, this.first as ph0, this.second, 9)
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            10 -> {
                val coroutine = AdRenderCoroutine(this.first, this.second, completion as kotlin.coroutines.Continuation<Any?>, 10)
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            11 -> {
                return AdRenderCoroutine(this.first, this.second, completion as kotlin.coroutines.Continuation<Any?>, 11).invokeSuspend(y_2.a)
            }
            12 -> {
                val coroutine = AdRenderCoroutine(this.second, completion as kotlin.coroutines.Continuation<Any?>, 12)
                coroutine.first = value
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            13 -> {
                val coroutine = AdRenderCoroutine(this.first, this.second, completion as kotlin.coroutines.Continuation<Any?>, 13)
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            14 -> {
                val coroutine = AdRenderCoroutine(this.second, completion as kotlin.coroutines.Continuation<Any?>, 14)
                coroutine.first = value
                // The bt2 object built by the body is returned to the caller instead of y_2.a.
                return coroutine.invokeSuspend(y_2.a)
            }
            15 -> {
                val coroutine = AdRenderCoroutine(completion as kotlin.coroutines.Continuation<Any?>, this.first as ph0, this.second, 15)
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            16 -> {
                val coroutine = AdRenderCoroutine(completion as kotlin.coroutines.Continuation<Any?>, this.first as ph0, this.second, 16)
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            17 -> {
                val coroutine = AdRenderCoroutine(this.first, this.second, completion as kotlin.coroutines.Continuation<Any?>, 17)
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            18 -> {
                val coroutine = AdRenderCoroutine(this.first, this.second, completion as kotlin.coroutines.Continuation<Any?>, 18)
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            19 -> {
                return AdRenderCoroutine(this.first, this.second, completion as kotlin.coroutines.Continuation<Any?>, 19).invokeSuspend(y_2.a)
            }
            20 -> {
                return AdRenderCoroutine(this.first, this.second, completion as kotlin.coroutines.Continuation<Any?>, 20).invokeSuspend(y_2.a)
            }
            21 -> {
                val coroutine = AdRenderCoroutine(this.second, completion as kotlin.coroutines.Continuation<Any?>, 21)
                coroutine.first = value
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
            else -> {
                val coroutine = AdRenderCoroutine(this.second, completion as kotlin.coroutines.Continuation<Any?>, 22)
                coroutine.first = value
                coroutine.invokeSuspend(y_2.a)
                return y_2.a
            }
        }
    }

    /**
     * Runs the action for state, reading first and second as its inputs; the result parameter is
     * not read by any branch. Each branch ends in a return or a throw.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (this.state) {
            0 -> {
                // Swaps the banner shown in bannerHost in this order: clear old children, record
                // the new ad and b_3, call b(), report CREATED for an Activity context, then add
                // the ad's view.
                val bannerHost = this.first as b_2
                val context: Context = bannerHost.getContext()
                val activity: Activity? = if (context is Activity) context else null

                // Clearing first means the host holds only the new banner view once this branch
                // finishes.
                bannerHost.removeAllViews()

                val bannerAd = this.second as c_2
                bannerHost.a = bannerAd

                val banner = bannerAd as tl
                bannerHost.b_3 = banner.b().l()

                bannerHost.b()

                // Contexts that are not an Activity skip the CREATED notification; the view is
                // still attached.
                if (activity != null) {
                    ((ru0.a() as sb0).E.get() as g0_2).a(activity, s_2.CREATED)
                }

                val view: View = banner.c
                val viewParent: ViewParent? = view.getParent()

                // A view can have only one parent, and addView throws if the child still has one.
                // The view is therefore detached from any previous ViewGroup first, and a message
                // naming the response source is passed to xu0.c.
                if (viewParent is ViewGroup) {
                    val source: String = (bannerAd as ov).a().getResponseInfo().b()

                    xu0.c("Banner view provided from " + source + " already has a parent view. Removing its old parent.", null)

                    viewParent.removeView(view)
                }

                bannerHost.addView(view)

                return y_2.a
            }
            // Assigns the hr1 argument to q on the object that the receiver cy0's b() returns.
            1 -> {
                (this.first as cy0).b().q = this.second as hr1

                return y_2.a
            }
            2 -> {
                // Forwards second as an o_2 to the listener's d method. When ph0.a() gives null,
                // nothing is called and the branch still returns y_2.a.
                val listener: s3.d_2? = (this.first as ph0).a()

                if (listener != null) {
                    listener.d(this.second as o_2)
                }

                return y_2.a
            }
            3 -> {
                // The setter takes the owner, the property entry ry0.w[3] and the new value, the
                // shape of a Kotlin delegated-property setValue call. Here the value is the xv
                // argument's u flag.
                val webState: ry0 = (this.first as cy0).b()
                val enabled: Boolean = (this.second as xv).u
                webState.o.setValue(webState, ry0.w[3], enabled)

                return y_2.a
            }
            // The flag under h33.c.h is set to true before the view is made visible (0 is
            // View.VISIBLE). The previous value returned by getAndSet is ignored.
            4 -> {
                (this.first as h33).c.h.getAndSet(true)
                (this.second as cy0).setVisibility(0)

                return y_2.a
            }
            5 -> {
                // Shows the view's current URL as the toolbar subtitle. With no URL the subtitle
                // is left alone and the branch returns null, which invoke passes back.
                val url: String? = (this.first as cy0).getUrl()

                if (url != null) {
                    (this.second as Toolbar).setSubtitle(url)

                    return y_2.a
                }

                return null
            }
            6 -> {
                // Hands the receiver database and the j42 argument to the static j42.a.
                j42.a(this.second as j42, this.first as SQLiteDatabase)

                return y_2.a
            }
            7 -> {
                // Attaches the AdChoices view and the media slot content for the views in
                // container. It first decides whether the publisher slot is used, then places or
                // builds the AdChoices view, then fills slot "3010" with media or a fallback
                // image.
                val renderer = this.first as iw1
                val config: t_2? = renderer.h
                var attribution: t_2? = null

                if (config != null) {
                    try {
                        // Any exception while reading the "attribution" entry is treated as no
                        // entry, so publisher rendering stays off.
                        attribution = config.G("attribution")
                    } catch (ignored: Exception) {
                        attribution = null
                    }
                }

                val container = this.second as ew1

                // Publisher-provided slot for the AdChoices view, used only when the ad allows publisher rendering
                var attributionParent: ViewGroup? = null

                if (attribution != null) {
                    var allowed = false

                    try {
                        // A failed read of "allow_pub_rendering" leaves allowed false.
                        allowed = attribution.E("allow_pub_rendering").b()
                    } catch (ignored: Exception) {
                    }

                    if (allowed) {
                        val slot: View? = container.b("3011")

                        // Only an s3.c_2 in slot "3011" qualifies; any other view type leaves the
                        // corner placement in use.
                        if (slot is s3.c_2) {
                            attributionParent = slot
                        }
                    }
                }

                // True exactly when the flag read succeeded and slot "3011" held an s3.c_2.
                val publisherRendered: Boolean = attributionParent != null
                val containerView: View? = container.c()
                val context: Context? = containerView?.getContext()
                val assets: it1 = renderer.c

                // Without a context from the container's view, the whole AdChoices step is
                // skipped, but the media step below still runs.
                if (context != null) {
                    // -2 is WRAP_CONTENT for both width and height; the rules added below pin the
                    // view to a corner of a RelativeLayout parent.
                    val params = RelativeLayout.LayoutParams(-2, -2)
                    var adChoices: View? = assets.t

                    // A prebuilt view in assets.t is reused. Only its layout params change, and
                    // only when it is not publisher-rendered and a placement is known.
                    if (adChoices != null) {
                        if (!publisherRendered) {
                            val placement: s3.b_2? = assets.u

                            if (placement != null) {
                                // The switch map turns the placement enum into cases 1 to 4:
                                // top-left, bottom-left, bottom-right, top-right. Any other case
                                // adds no rule, so the view keeps RelativeLayout's default
                                // top-left position at wrap-content size.
                                when (o1_2.`$SwitchMap$s3$b_2`[placement.ordinal]) {
                                    1 -> {
                                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                    }
                                    2 -> {
                                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                    }
                                    3 -> {
                                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    }
                                    4 -> {
                                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    }
                                    else -> {
                                    }
                                }

                                adChoices.setLayoutParams(params)
                            }
                        }
                    } else {
                        // With no prebuilt view, one is built by t61 from the icon in assets.h.
                        // Without an icon there is no AdChoices view, and the attach step below is
                        // skipped.
                        val icon: rd1? = assets.h

                        if (icon == null) {
                            adChoices = null
                        } else {
                            if (!publisherRendered) {
                                // Same corner mapping as above, taken from the icon's g placement;
                                // publisher rendering leaves the params without rules.
                                when (o1_2.`$SwitchMap$s3$b_2`[icon.g.ordinal]) {
                                    1 -> {
                                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                    }
                                    2 -> {
                                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                    }
                                    3 -> {
                                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    }
                                    4 -> {
                                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    }
                                    else -> {
                                    }
                                }
                            }

                            adChoices = t61(context, icon, params)

                            val flags: qr0 = renderer.d
                            // The content description comes from flags, with "Ad Choices Icon"
                            // passed as the fallback to both calls.
                            q1_2.E(flags, "gads:ad_choices_content_description", "Ad Choices Icon")
                            adChoices.setContentDescription(flags.a("gads:ad_choices_content_description", "Ad Choices Icon", vo.o) as String?)
                        }
                    }

                    if (adChoices != null) {
                        // Detaching first keeps addView from throwing when the view still sits in
                        // a parent from an earlier render.
                        val oldParent: ViewGroup? = adChoices.getParent() as ViewGroup?

                        if (oldParent != null) {
                            oldParent.removeView(adChoices)
                        }

                        if (publisherRendered) {
                            if (attributionParent != null) {
                                // The slot is cleared so it holds only the AdChoices view.
                                attributionParent.removeAllViews()
                            }

                            if (attributionParent != null) {
                                attributionParent.addView(adChoices)
                            }
                        } else {
                            // In the default case the view is wrapped in a match-parent (-1)
                            // s3.c_2 and added to container.d(). If d() returns null, the wrapper
                            // is built but never attached.
                            val wrapper = s3.c_2(context)
                            wrapper.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
                            wrapper.addView(adChoices)

                            val nativeAdView: ViewGroup? = container.d()

                            if (nativeAdView != null) {
                                nativeAdView.addView(wrapper)
                            }
                        }

                        // Registers the view under key "3012" in both the publisher and the
                        // default case.
                        container.a(adChoices, "3012")
                    }
                }

                val mediaSlot: View? = container.b("3010")
                // Slot "3010" counts only when it is a ViewGroup; anything else is treated as
                // absent.
                val mediaParent: ViewGroup? = if (mediaSlot is ViewGroup) mediaSlot else null

                // The gp task is passed to E_2.v with renderer.b whether or not the media slot
                // exists, and its return value is not used here.
                val downloader = gp(renderer, mediaParent, null, 6)

                E_2.v(renderer.b, null, null, downloader, 3)

                if (mediaParent != null) {
                    // When renderer.a accepts the slot, the cy0 in assets.j gets a Q8.e_2 built
                    // from container. Otherwise the slot is emptied and refilled with an image
                    // when one is available.
                    if (renderer.a(mediaParent)) {
                        val webView: cy0? = assets.j

                        if (webView != null) {
                            webView.u = Q8.e_2(15, container)
                        }
                    } else {
                        mediaParent.removeAllViews()

                        val hostView: View? = container.c()

                        if (hostView != null) {
                            val hostContext: Context = hostView.getContext()
                            val images: we1 = renderer.e
                            val image: zf1? = images.a.f
                            val drawable: BitmapDrawable? = if (image != null) image.a else null

                            // Falls back to a static image when the media view is not rendered
                            if (drawable != null) {
                                val imageView = ImageView(hostContext)
                                imageView.setImageDrawable(drawable)

                                val scaleType: ImageView.ScaleType? = container.e()

                                // Uses the container's scale type when it gives one, else the
                                // default iw1.i.
                                imageView.setScaleType(scaleType ?: iw1.i)
                                imageView.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
                                mediaParent.addView(imageView)
                            }
                        }
                    }
                }

                return y_2.a
            }
            // Stores the gp3 argument in field q of the receiver cy0.
            8 -> {
                (this.first as cy0).q = this.second as gp3

                return y_2.a
            }
            9 -> {
                // Same as state 2, but calls b with a j_2 value.
                val listener: s3.d_2? = (this.first as ph0).a()

                if (listener != null) {
                    listener.b(this.second as j_2)
                }

                return y_2.a
            }
            10 -> {
                // Hides the validator view (8 is View.GONE). It then removes the view from the
                // WindowManager held by holder and from the activity's WindowManager, each only
                // when available.
                val validator: View = this.first as cy0

                validator.setVisibility(8)

                val holder = this.second as k01
                val manager: ViewManager? = holder.b.a.get() as WindowManager?

                val nativeAd: G0_2? = (holder.c.get() as qp0).c.get() as G0_2?
                val context: Context? = if (nativeAd != null) (nativeAd as ew1).c()?.getContext() else null

                // Only an Activity context yields its own WindowManager. Any other context, or no
                // native ad, leaves activityManager null.
                val activity: Activity? = if (context is Activity) context else null
                val activityManager: ViewManager? = activity?.getSystemService(WindowManager::class.java)

                // A null window token means the view is not attached to a window, so removal is
                // skipped and a failure message goes to xh3.a instead.
                if (validator.getWindowToken() != null) {
                    if (manager != null) {
                        manager.removeView(validator)
                    }

                    if (activityManager != null) {
                        activityManager.removeView(validator)
                    }
                } else {
                    xh3.a("Failed to remove validator from WindowManager", null, 6)
                }

                return y_2.a
            }
            11 -> {
                // Deletes one file from the persistent cache and returns the outcome. Success
                // gives hv0 holding y_2.a. Failure gives ev0 with INTERNAL_ERROR and a reason:
                // missing directory, a filename cache.b rejects, a missing file, or a failed
                // delete.
                val cache: d6 = (this.first as ae2).b_3
                val filename = this.second as String

                // The trace opened here is closed on the normal path below and handed to l_2.g on
                // the failure path.
                val trace: rg3 = hh3.a(fw0.CUI_NAME_PERSISTENT_CACHE_FILE_DELETE, emptyList<Any?>(), true)

                val outcome: Any

                try {
                    // The labelled run lets the missing-directory case return its ev0 early, while
                    // the other cases produce the value of the if chain.
                    outcome = run lookup@{
                        // The directory is checked again only while it is not known to exist
                        if (!cache.b) {
                            cache.b = cache.a.exists()

                            if (!cache.b) {
                                return@lookup ev0("Cache directory not found", ae1.INTERNAL_ERROR)
                            }
                        }

                        val file: File? = cache.b(filename)

                        if (file == null) {
                            ev0("Invalid filename", ae1.INTERNAL_ERROR)
                        } else if (!file.exists()) {
                            ev0("File not found", ae1.INTERNAL_ERROR)
                        } else if (file.delete()) {
                            hv0(y_2.a)
                        } else {
                            ev0("Failed to delete file", ae1.INTERNAL_ERROR)
                        }
                    }

                    // Outcomes of type av0 are passed to xh3.a; the outcome is returned either
                    // way.
                    if (outcome is av0) {
                        xh3.a(outcome, false)
                    }
                } catch (th: Throwable) {
                    // Records the failure and rethrows it in the SDK's error types, closing the trace either way
                    try {
                        // trace.b runs for every throwable, but trace.a is skipped for Y0_2, which
                        // is rethrown unchanged before it.
                        trace.b(th)

                        if (th is Y0_2) {
                            throw th
                        }

                        trace.a(th)

                        // The order of checks decides the mapping: z0 becomes uw0,
                        // CancellationException becomes ou0, mv0 passes through unchanged, and any
                        // other throwable leaves wrapped in tu0.
                        if (th is z0) {
                            throw uw0(th)
                        }

                        if (th is CancellationException) {
                            throw ou0(th)
                        }

                        if (th is mv0) {
                            throw th
                        }

                        throw tu0(th)
                    } catch (failure: Throwable) {
                        try {
                            throw failure
                        } finally {
                            l_2.g(trace, failure)
                        }
                    }
                }

                // Reached only when no throwable escaped, since every catch path ends in a throw.
                trace.close()

                return outcome
            }
            // Assigns the wr3 argument to r on the object that the receiver cy0's b() returns.
            12 -> {
                (this.first as cy0).b().r = this.second as wr3

                return y_2.a
            }
            // Calls a on the nj3 with the Context argument.
            13 -> {
                (this.first as nj3).a(this.second as Context)

                return y_2.a
            }
            14 -> {
                // Builds and returns a bt2 from the receiver request and the uo2 that component.j
                // supplies, whose y field is read as adFrame.
                val request = this.first as td1
                val component = this.second as m2.i_2

                val adFrame: fv2? = ((component.j as m0_2).get() as uo2).y

                // Null here means y was never set. The Intrinsics call throws
                // UninitializedPropertyAccessException naming adFrame, so bt2 is never built
                // without a frame.
                if (adFrame == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adFrame")
                }

                // component.j.get() is called a second time, and this second result is the one
                // passed as frameHolder.
                val frameHolder = (component.j as m0_2).get() as uo2

                return bt2(request, adFrame, frameHolder)
            }
            15 -> {
                // The empty block only acquires and releases the ph0 monitor. The branch therefore
                // waits until no other thread holds that lock, and does nothing else.
                synchronized(this.first as ph0) {
                }

                return y_2.a
            }
            16 -> {
                val session = this.first as ph0
                // Only the read of n happens under the lock; the update is delivered after the
                // lock is released.
                val observer: Q8.e_2? = synchronized(session) {
                    session.n
                }

                if (observer != null) {
                    val update = this.second as A3.a_2
                    // A null observer or a null b skips delivery. Otherwise b is cast to G_2, and
                    // its i method receives the a_2 update.
                    val liveData: D_2? = observer.b as G_2?

                    if (liveData != null) {
                        liveData.i(update)
                    }
                }

                return y_2.a
            }
            17 -> {
                // If the uo2 has a pending ge1, this launches two jobs for it and clears x so it
                // is handled once. Otherwise it launches eo2 for the frame.
                val frame = this.first as uo2
                val pending: ge1? = frame.x
                val excludedKey: z_2 = z_2.b
                val otherExcludedKey: z_2 = z_2.a
                val dispatcherKey: U5_2 = rh3.b

                if (pending != null) {
                    val baseElement: q0_2 = q0_2.b
                    val callerContext: CoroutineContext = context

                    // The scope's context is built by l_2.x from q0_2.b and this coroutine's
                    // context, with the elements under rh3.b, z_2.a and z_2.b removed. The new
                    // jobs therefore do not carry those elements from the caller.
                    val scope = E_2.b(l_2.x(baseElement, callerContext).minusKey(dispatcherKey).minusKey(otherExcludedKey).minusKey(excludedKey))
                    val callback = this.second as J2_2

                    E_2.v(scope, null, null, gp(null, pending, callback), 3)

                    // A second scope is built the same way for the nz job; both launches happen
                    // before x is cleared.
                    E_2.v(E_2.b(l_2.x(baseElement, context).minusKey(dispatcherKey).minusKey(otherExcludedKey).minusKey(excludedKey)), null, null, nz(pending, null, 10), 3)

                    frame.x = null
                } else {
                    val baseElement: q0_2 = q0_2.b
                    val callerContext: CoroutineContext = context

                    // Uses the same context filtering when no ge1 is pending.
                    E_2.v(E_2.b(l_2.x(baseElement, callerContext).minusKey(dispatcherKey).minusKey(otherExcludedKey).minusKey(excludedKey)), null, null, eo2(frame, null, 1), 3)
                }

                return y_2.a
            }
            18 -> {
                // Copies the "watermark_overlay_png_base64" string from the config into it1.v. A
                // null config or a failed read stores the initial value instead, so v is written
                // on every run.
                var base64: String = ""
                val config: t_2? = this.first as t_2?

                if (config != null) {
                    try {
                        val encoded: String = config.E("watermark_overlay_png_base64").x()
                        base64 = encoded
                    } catch (ignored: Exception) {
                    }
                }

                (this.second as it1).v = base64

                return y_2.a
            }
            19 -> {
                // Passes an h52 for the q6_2 session to tracker.f.b under the name
                // "FinishOmidSession". The branch returns that call's result cast to y_2?, which
                // invoke passes back.
                val tracker: s52 = (this.first as b82).f
                val adSession = this.second as q6_2

                val finishTask = h52(adSession, 0)

                return tracker.f.b("FinishOmidSession", finishTask) as y_2?
            }
            20 -> {
                // Detaches the holder's view g() from parent, then returns webViewHolder.a called
                // with the context from M.b(), or with the holder's own a field when that context
                // is null.
                val parent = this.first as ViewGroup
                val webViewHolder = this.second as v82

                parent.removeView(webViewHolder.g())

                val context: Context? = webViewHolder.M.b()

                return webViewHolder.a(context ?: webViewHolder.a)
            }
            21 -> {
                // Same delegated setter shape as state 3, writing the z2_2 argument through
                // property entry ry0.w[4] into p.
                val webState: ry0 = (this.first as cy0).b()
                webState.p.setValue(webState, ry0.w[4], this.second as z2_2)

                return y_2.a
            }
            else -> {
                (this.first as cy0).p = this.second as Q5_2

                // The default branch, reached by state 22 and any unmatched state, stores the Q5_2
                // argument in the receiver cy0's p field before returning.
                return y_2.a
            }
        }
    }
}
