/*
 * Runs one deferred action on its payload, chosen by taskId in a switch; the payload is cast to
 * the type that case expects, so a mismatched pair fails with ClassCastException when run. Cases
 * 3, 6 and 7 carry the branching logic: an overlay dialog, font data delivered to a callback under
 * a lock, and a retried action. The other cases are short forwarding calls.
 */
package dispatch;

import app.callbacks.ActionRunnable;
import app.geo.AppOpenAdManager;
import app.geo.LoadingDialogFragment;
import app.tasks.TaskLog;

import O.n_2;

import kotlin.Unit;

import R7.d_2;

import S2.e_2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;

import androidx.lifecycle.m0_2;
import workstate.ConstraintTrackingWorker;

import kotlin.ResultKt;

import h1.D_2;

import androidx.appcompat.app.AppCompatActivity;

import app.transport.support.Y_2;

import j6.K_2;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;

import k0.o_2;

import p0.N;
import p0.r_2;

import t1.i_2;

import v7.g0_2;

/**
 * Runs one of several deferred actions on its payload, selected by the task id.
 */
public final class TaskRunnable implements Runnable {
	public final Object payload;
	public final int taskId;

	public TaskRunnable(int taskId, Object payload) {
		this.taskId = taskId;
		this.payload = payload;
	}

	@Override
	public final void run() {
		switch (this.taskId) {
			case 0:
				ConstraintTrackingWorker.a((g0_2) this.payload);
				return;
			case 1:
				((kotlin.jvm.functions.Function0<?>) this.payload).invoke();
				return;
			case 2:
				((kotlin.jvm.functions.Function0<?>) this.payload).invoke();
				return;
			case 3:
				// Nothing happens unless an ad is showing. A finishing or destroyed activity
				// cannot host the dialog, so the ad state is reset instead; an error while showing
				// is caught, logged and only clears the showing flag.
				if (AppOpenAdManager.INSTANCE.isAdShowing()) {
					AppCompatActivity activity = (AppCompatActivity) this.payload;
					if (!activity.isFinishing() && !activity.isDestroyed()) {
						Object result;
						try {
							LoadingDialogFragment dialog = new LoadingDialogFragment();
							dialog.show(activity.getSupportFragmentManager(), "WelcomeBackDialog");
							AppOpenAdManager.INSTANCE.setAppOpenAd(dialog);
							result = Unit.INSTANCE;
						} catch (Throwable e) {
							result = ResultKt.createFailure(e);
						}
						Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
						if (error != null) {
							Log.w("AppOpenAdController", "Welcome Back overlay failed to show: " + error.getMessage());
							AppOpenAdManager.INSTANCE.setAdShowing(false);
						}
					} else {
						AppOpenAdManager.INSTANCE.resetAdState();
					}
				}
				return;
			case 4:
				i_2.b((ByteArrayInputStream) this.payload);
				return;
			case 5:
				((D_2) this.payload).c();
				return;
			case 6: {
				o_2 loader = (o_2) this.payload;
				// With no callback in loader.h there is nowhere to deliver a result, so the fetch
				// is skipped.
				synchronized (loader.d) {
					if (loader.h == null) {
						return;
					}
				}
				try {
					P.g_2 fontInfo = loader.b();
					int resultCode = fontInfo.e;
					if (resultCode == 2) {
						synchronized (loader.d) {
						}
					}
					// Any result code other than 0 throws here and lands in the outer catch, which
					// reports it through the callback's q.
					if (resultCode != 0) {
						throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
					}
					Y_2 metadataRepo;
					try {
						int traceState = n_2.a;
						// Each beginSection is matched by one endSection on both the normal and
						// the exception paths, keeping the trace stack balanced.
						Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
						Context context = loader.a;
						P.g_2[] fonts = {fontInfo};
						Typeface typeface = K.j_2.a.k(context, fonts, 0);
						MappedByteBuffer buffer = K_2.w(loader.a, fontInfo.a);
						if (buffer == null || typeface == null) {
							throw new RuntimeException("Unable to open file.");
						}
						try {
							Trace.beginSection("EmojiCompat.MetadataRepo.create");
							metadataRepo = new Y_2(typeface, e_2.f(buffer));
						} catch (Throwable innerError) {
							int innerTraceState = n_2.a;
							Trace.endSection();
							throw innerError;
						}
						Trace.endSection();
					} catch (Throwable buildError) {
						int traceState = n_2.a;
						Trace.endSection();
						throw buildError;
					}
					Trace.endSection();
					// The callback is read again under the lock, so one removed after the first
					// check gets nothing; loader.a() then runs on both the success and the failure
					// paths.
					synchronized (loader.d) {
						d_2 callback = loader.h;
						if (callback != null) {
							callback.r(metadataRepo);
						}
					}
					loader.a();
				} catch (Throwable e) {
					synchronized (loader.d) {
						d_2 callback = loader.h;
						if (callback != null) {
							callback.q(e);
						}
					}
					loader.a();
				}
				return;
			}
			case 7: {
				ActionRunnable action = (ActionRunnable) this.payload;
				String tag = TaskLog.TAG;
				// Tries the action at most three times, sleeping 2 seconds after each failure, the
				// last one included. For example, two failures followed by a success logs attempts
				// 1, 2 and 3 and waits 4 seconds. Only Exception is caught, so an Error ends the
				// task at once, and an interrupt during the sleep is printed while the loop goes
				// on.
				int attemptsLeft = 3;
				int attempt = 1;
				while (attemptsLeft > 0) {
					try {
						Log.d(tag, "Attempt " + attempt);
						action.invoke();
						attemptsLeft = 0;
					} catch (Exception e) {
						Log.w(tag, "Attempt " + attempt + " fail!");
						attempt++;
						attemptsLeft--;
						try {
							Thread.sleep(2000L);
						} catch (InterruptedException interrupted) {
							interrupted.printStackTrace();
						}
					}
				}
				return;
			}
			case 8: {
				r_2 fragment = (r_2) this.payload;
				N fragmentManager = fragment.Q;
				Bundle savedState = fragment.d;
				fragmentManager.e.h(savedState);
				fragment.d = null;
				return;
			}
			case 9: {
				q9.b_2 target = (q9.b_2) this.payload;
				if (!target.l) {
					target.h.e(new m0_2(20, target));
				}
				return;
			}
			case 10:
				((kotlin.jvm.functions.Function0<?>) this.payload).invoke();
				return;
			// Any taskId outside 0 to 10 lands here, so the payload must then be an s2.j_2.
			default: {
				s2.j_2 target = (s2.j_2) this.payload;
				d9.a_2 task = new d9.a_2(12, target);
				((t2.g_2) target.d).x(task);
				return;
			}
		}
	}
}
