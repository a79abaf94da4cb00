/*
 * Turns an inflated layout view into its data-binding object. b looks the given id up in layoutIds
 * to get an index from 1 to 4, checks that the view's tag names the matching layout, and passes an
 * array sized for that layout and the binding class's id map to d_2.x. It then reads typed child
 * views from the array, builds the binding, stores it on the view under a keyed tag, sets its flag
 * field to 1 and calls y on it. a returns two further mapper instances.
 */
package qibla.compass.finddirection.hijricalendar;

import app.ui.binding.IdMappedBinding;
import app.ui.binding.ScreenDetailBinding;
import app.ui.binding.ScreenDetailWideBinding;
import app.ui.binding.ScreenDetailCompactBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ads.internal.HashCombiner;

import c0.a_2;
import c0.d_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {
    /**
     * Keys are the ids b receives; values are the branch numbers 1 to 4 tested in b.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    // Layout resource id -> internal layout index used by b().
    static {
        // Any id not put here is absent, and SparseIntArray.get then returns 0, which sends b
        // straight to its null return.
        layoutIds.put(2131558490, 1);
        layoutIds.put(2131558491, 2);
        layoutIds.put(2131558492, 3);
        layoutIds.put(2131558658, 4);
    }

    @Override
    public final List a() {
        // Each call builds two fresh mapper instances, the androidx base-adapter mapper first and
        // a second DataBinderMapperImpl from another package after it.
        ArrayList list = new ArrayList(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.hm.shared.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final d_2 b(View view, int i) {
        // Example: an id not in the table yields 0, fails the check below and ends in null,
        // without the view's tag ever being read.
        int layoutId = layoutIds.get(i);
        if (layoutId > 0) {
            Object tag = view.getTag();
            // A known layout with an untagged view fails here with a RuntimeException, before any
            // per-layout tag check.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (layoutId == 1) {
                // The tag must be exactly this string; any other value, including another layout's
                // tag, throws IllegalArgumentException with a message built by
                // HashCombiner.withPrefix from the tag.
                if (!"layout/dialog_layout_discount_0".equals(tag)) {
                    String message = HashCombiner.withPrefix(tag, "The tag for dialog_layout_discount is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                Object viewIdMapObject = ScreenDetailBinding.viewIdMap;
                // The id map of the binding class being built is what is handed to d_2.x with the
                // array.
                SparseIntArray viewIdMap = ScreenDetailBinding.viewIdMap;
                // The array has 35 slots, one more than the highest index read below, 34.
                Object[] bindings = new Object[35];
                d_2.x(view, bindings, viewIdMap, true);
                // Each cast checks the type of what sits in its slot and throws ClassCastException
                // on a mismatch; a null slot passes.
                AppCompatButton button = (AppCompatButton) bindings[29];
                Guideline guideline = (Guideline) bindings[15];
                Guideline guideline1 = (Guideline) bindings[16];
                Guideline guideline2 = (Guideline) bindings[17];
                Guideline guideline3 = (Guideline) bindings[18];
                ImageView imageView1 = (ImageView) bindings[2];
                ImageView imageView2 = (ImageView) bindings[1];
                ImageView imageView3 = (ImageView) bindings[21];
                ConstraintLayout layout = (ConstraintLayout) bindings[19];
                TextView textView31 = (TextView) bindings[31];
                TextView textView33 = (TextView) bindings[33];
                TextView textView20 = (TextView) bindings[20];
                TextView textView24 = (TextView) bindings[24];
                TextView textView27 = (TextView) bindings[27];
                TextView textView25 = (TextView) bindings[25];
                TextView textView23 = (TextView) bindings[23];
                TextView textView22 = (TextView) bindings[22];
                TextView textView28 = (TextView) bindings[28];
                TextView textView34 = (TextView) bindings[34];
                MaterialTextView materialTextView12 = (MaterialTextView) bindings[12];
                TextView textView4 = (TextView) bindings[4];
                TextView textView5 = (TextView) bindings[5];
                MaterialTextView materialTextView13 = (MaterialTextView) bindings[13];
                TextView textView7 = (TextView) bindings[7];
                TextView textView8 = (TextView) bindings[8];
                TextView textView32 = (TextView) bindings[32];
                TextView textView26 = (TextView) bindings[26];
                MaterialTextView materialTextView14 = (MaterialTextView) bindings[14];
                TextView textView10 = (TextView) bindings[10];
                TextView textView11 = (TextView) bindings[11];
                TextView textView6 = (TextView) bindings[6];
                TextView textView9 = (TextView) bindings[9];
                TextView textView30 = (TextView) bindings[30];
                TextView textView3 = (TextView) bindings[3];
                // This binding is built from the root view alone; the child views read above are
                // not passed to it.
                ScreenDetailBinding screenDetailBinding = new ScreenDetailBinding(view);
                // -1L sets all 64 bits of dirtyFlags until it is reset to 1 below.
                screenDetailBinding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // The binding goes under a keyed tag, which Android keeps apart from the plain tag
                // checked above.
                view.setTag(2131362210, screenDetailBinding);
                // The write happens under the binding's own lock, and 1L leaves only the lowest
                // bit set.
                synchronized (screenDetailBinding) {
                    screenDetailBinding.dirtyFlags = 1L;
                }
                // y runs only after the binding is attached to the view and its flag field is 1.
                screenDetailBinding.y();
                return screenDetailBinding;
            }
            if (layoutId == 2) {
                // Same steps as branch 1, but the tag must name the exit variant and the binding
                // class is ScreenDetailWideBinding.
                if (!"layout/dialog_layout_discount_exit_0".equals(tag)) {
                    String message = HashCombiner.withPrefix(tag, "The tag for dialog_layout_discount_exit is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                Object viewIdMapObject = ScreenDetailWideBinding.viewIdMap;
                SparseIntArray viewIdMap = ScreenDetailWideBinding.viewIdMap;
                // 37 slots, one more than the highest index read below, 36.
                Object[] bindings = new Object[37];
                d_2.x(view, bindings, viewIdMap, true);
                AppCompatButton button = (AppCompatButton) bindings[30];
                Guideline guideline = (Guideline) bindings[16];
                Guideline guideline1 = (Guideline) bindings[17];
                Guideline guideline2 = (Guideline) bindings[18];
                Guideline guideline3 = (Guideline) bindings[19];
                ImageView imageView1 = (ImageView) bindings[2];
                // Slot 1 is a ShapeableImageView here, where branch 1 reads a plain ImageView.
                ShapeableImageView shapeableImageView1 = (ShapeableImageView) bindings[1];
                ImageView imageView3 = (ImageView) bindings[22];
                ConstraintLayout layout = (ConstraintLayout) bindings[20];
                TextView textView32 = (TextView) bindings[32];
                TextView textView34 = (TextView) bindings[34];
                TextView textView21 = (TextView) bindings[21];
                TextView textView25 = (TextView) bindings[25];
                TextView textView28 = (TextView) bindings[28];
                TextView textView26 = (TextView) bindings[26];
                TextView textView23 = (TextView) bindings[23];
                TextView textView24 = (TextView) bindings[24];
                TextView textView29 = (TextView) bindings[29];
                TextView textView35 = (TextView) bindings[35];
                TextView textView36 = (TextView) bindings[36];
                MaterialTextView materialTextView13 = (MaterialTextView) bindings[13];
                TextView textView5 = (TextView) bindings[5];
                TextView textView6 = (TextView) bindings[6];
                MaterialTextView materialTextView14 = (MaterialTextView) bindings[14];
                TextView textView8 = (TextView) bindings[8];
                TextView textView9 = (TextView) bindings[9];
                TextView textView33 = (TextView) bindings[33];
                TextView textView27 = (TextView) bindings[27];
                MaterialTextView materialTextView15 = (MaterialTextView) bindings[15];
                TextView textView11 = (TextView) bindings[11];
                TextView textView12 = (TextView) bindings[12];
                TextView textView7 = (TextView) bindings[7];
                TextView textView10 = (TextView) bindings[10];
                TextView textView4 = (TextView) bindings[4];
                TextView textView31 = (TextView) bindings[31];
                TextView textView3 = (TextView) bindings[3];
                ScreenDetailWideBinding screenDetailWideBinding = new ScreenDetailWideBinding(view);
                screenDetailWideBinding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                // The same key as in branch 1, so the view's keyed tag holds the binding whichever
                // layout matched.
                view.setTag(2131362210, screenDetailWideBinding);
                synchronized (screenDetailWideBinding) {
                    screenDetailWideBinding.dirtyFlags = 1L;
                }
                screenDetailWideBinding.y();
                return screenDetailWideBinding;
            }
            if (layoutId == 3) {
                // Branch 3 uses ScreenDetailCompactBinding and the remove-ads tag, with a much
                // smaller set of child views.
                if (!"layout/dialog_layout_remove_ads_0".equals(tag)) {
                    String message = HashCombiner.withPrefix(tag, "The tag for dialog_layout_remove_ads is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                Object viewIdMapObject = ScreenDetailCompactBinding.viewIdMap;
                SparseIntArray viewIdMap = ScreenDetailCompactBinding.viewIdMap;
                // 15 slots, one more than the highest index read below, 14.
                Object[] bindings = new Object[15];
                d_2.x(view, bindings, viewIdMap, true);
                AppCompatButton button = (AppCompatButton) bindings[14];
                ImageView imageView7 = (ImageView) bindings[7];
                ImageView imageView8 = (ImageView) bindings[8];
                ImageView imageView2 = (ImageView) bindings[2];
                ShapeableImageView shapeableImageView1 = (ShapeableImageView) bindings[1];
                TextView textView13 = (TextView) bindings[13];
                TextView textView4 = (TextView) bindings[4];
                TextView textView5 = (TextView) bindings[5];
                TextView textView6 = (TextView) bindings[6];
                TextView textView12 = (TextView) bindings[12];
                TextView textView9 = (TextView) bindings[9];
                TextView textView10 = (TextView) bindings[10];
                TextView textView11 = (TextView) bindings[11];
                TextView textView3 = (TextView) bindings[3];
                // As in the first two branches, only the root view goes to the constructor.
                ScreenDetailCompactBinding screenDetailCompactBinding = new ScreenDetailCompactBinding(view);
                screenDetailCompactBinding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                view.setTag(2131362210, screenDetailCompactBinding);
                synchronized (screenDetailCompactBinding) {
                    screenDetailCompactBinding.dirtyFlags = 1L;
                }
                screenDetailCompactBinding.y();
                return screenDetailCompactBinding;
            }
            if (layoutId == 4) {
                // Branch 4 differs from the others in its binding class, its id map and its flag
                // field name.
                if (!"layout/subscription_details_dialog_0".equals(tag)) {
                    String message = HashCombiner.withPrefix(tag, "The tag for subscription_details_dialog is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                Object idMapObject = IdMappedBinding.idMap;
                SparseIntArray idMap = IdMappedBinding.idMap;
                // 11 slots, one more than the highest index read below, 10.
                Object[] bindings = new Object[11];
                d_2.x(view, bindings, idMap, true);
                LinearLayout layout = (LinearLayout) bindings[7];
                LinearLayout layout1 = (LinearLayout) bindings[3];
                LinearLayout layout2 = (LinearLayout) bindings[6];
                TextView textView2 = (TextView) bindings[2];
                LinearLayout layout3 = (LinearLayout) bindings[4];
                LinearLayout layout4 = (LinearLayout) bindings[8];
                LinearLayout layout5 = (LinearLayout) bindings[5];
                ImageView imageView1 = (ImageView) bindings[1];
                TextView textView10 = (TextView) bindings[10];
                TextView textView9 = (TextView) bindings[9];
                // The only branch whose binding receives child views: the text views from slots 10
                // and 9, in that order.
                IdMappedBinding idMappedBinding = new IdMappedBinding(view, textView10, textView9);
                // pendingFlags plays the same part here as dirtyFlags in the other branches: every
                // bit is set first, then only the lowest bit under the lock.
                idMappedBinding.pendingFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                view.setTag(2131362210, idMappedBinding);
                synchronized (idMappedBinding) {
                    idMappedBinding.pendingFlags = 1L;
                }
                // y runs last, after the binding is attached and pendingFlags is 1.
                idMappedBinding.y();
                return idMappedBinding;
            }
        }
        // Reached only when the id is not in layoutIds, since every value stored there is 1 to 4
        // and each of those branches returns or throws.
        return null;
    }
}
