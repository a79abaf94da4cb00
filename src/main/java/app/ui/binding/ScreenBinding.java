/*
 * Binds one screen layout by running a long chain of id lookups from a root view. It keeps the
 * root and 48 found views as fields, and checks many other ids only for presence and type. bind
 * throws a NullPointerException naming the first absent id unless every lookup in the chain
 * returns non-null. Where the chain casts, a view of another type throws ClassCastException
 * instead. After the chain succeeds, the constructor adds five more views by plain findViewById
 * from the root, and these are never checked. getRoot hands back the view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import qibla.compass.finddirection.hijricalendar.R;
import app.util.TimeUtils;

/**
 * An instance made through bind holds non-null references in all 49 constructor-supplied fields.
 * Only the five extra fields near the end can be null.
 */
public final class ScreenBinding implements ViewBinding {

    /**
     * The exact view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Typed as plain View, like dividerBottom and dividerMiddle, so bind accepts any view type
     * under its id.
     */
    public final View dividerTop;
    public final LinearLayout topRow;
    /**
     * titleText holds the view under extraTopRow0. Field names do not match the ids they come
     * from, so the mapping is fixed only by argument position in bind's constructor call.
     */
    public final TextView titleText;
    public final LinearLayout midRow;
    public final LinearLayout leftRow;
    public final LinearLayout rightRow;
    public final LinearLayout bottomRow;
    public final TextView captionText;
    public final LinearLayout cardRow;
    public final LinearLayout chipRow;
    public final LinearLayout iconRow;
    public final LinearLayout buttonRow;
    public final LinearLayout footerRow;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    /**
     * contentLayout comes from headerBankCard and overlayLayout from items; both must be
     * ConstraintLayouts.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout overlayLayout;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionFour;
    public final View dividerBottom;
    public final LinearLayout extraRow;
    /**
     * badgeIcon and statusIcon are the views under txtCvv4 and txtCvv5.
     */
    public final ImageView badgeIcon;
    public final ImageView statusIcon;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    /**
     * promoLayout comes from txtExpires3 and must be a RelativeLayout.
     */
    public final RelativeLayout promoLayout;
    public final NestedScrollView scrollContent;
    /**
     * Holds the ViewStub object itself. Once the stub is inflated it leaves the view hierarchy, so
     * this reference does not point to the inflated content.
     */
    public final ViewStub placeholderStub;
    /**
     * The sixteen labels map in order: stub0 to stub9 give firstLabel to tenthLabel. Then vgAds
     * gives eleventhLabel, vgMedia twelfthLabel, vgMedia0 thirteenthLabel, vgMedia1
     * fourteenthLabel, vgMedia5 fifteenthLabel and vgMedia6 sixteenthLabel.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final TextView seventhLabel;
    public final TextView eighthLabel;
    public final TextView ninthLabel;
    public final TextView tenthLabel;
    public final TextView eleventhLabel;
    public final TextView twelfthLabel;
    public final TextView thirteenthLabel;
    public final TextView fourteenthLabel;
    public final TextView fifteenthLabel;
    public final TextView sixteenthLabel;
    public final View dividerMiddle;
    /**
     * pager comes from wvScreenshotSequence, the last lookup in bind's chain.
     */
    public final ViewPager2 pager;
    /** The next-prayer card and the verse action rows; found under the root by id. */
    public final LinearLayout nextPrayerCard;
    /**
     * These four, like the one above them, carry no non-null annotation. findViewById returns null
     * when no descendant has the id, and bind never checks these ids, so any of the five may be
     * null.
     */
    public final LinearLayout bookActionRow;
    public final LinearLayout shareCopyRow;
    public final LinearLayout editActionRow;
    public final LinearLayout saveActionRow;

    public ScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerTop, @NonNull LinearLayout topRow, @NonNull TextView titleText, @NonNull LinearLayout midRow, @NonNull LinearLayout leftRow, @NonNull LinearLayout rightRow, @NonNull LinearLayout bottomRow, @NonNull TextView captionText, @NonNull LinearLayout cardRow, @NonNull LinearLayout chipRow, @NonNull LinearLayout iconRow, @NonNull LinearLayout buttonRow, @NonNull LinearLayout footerRow, @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout overlayLayout, @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree, @NonNull LinearLayout sectionFour, @NonNull View dividerBottom, @NonNull LinearLayout extraRow, @NonNull ImageView badgeIcon, @NonNull ImageView statusIcon, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout, @NonNull RelativeLayout promoLayout, @NonNull NestedScrollView scrollContent, @NonNull ViewStub placeholderStub, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel, @NonNull TextView eighthLabel, @NonNull TextView ninthLabel, @NonNull TextView tenthLabel, @NonNull TextView eleventhLabel, @NonNull TextView twelfthLabel, @NonNull TextView thirteenthLabel, @NonNull TextView fourteenthLabel, @NonNull TextView fifteenthLabel, @NonNull TextView sixteenthLabel, @NonNull View dividerMiddle, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.dividerTop = dividerTop;
        this.topRow = topRow;
        this.titleText = titleText;
        this.midRow = midRow;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.bottomRow = bottomRow;
        this.captionText = captionText;
        this.cardRow = cardRow;
        this.chipRow = chipRow;
        this.iconRow = iconRow;
        this.buttonRow = buttonRow;
        this.footerRow = footerRow;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.dividerBottom = dividerBottom;
        this.extraRow = extraRow;
        this.badgeIcon = badgeIcon;
        this.statusIcon = statusIcon;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.promoLayout = promoLayout;
        this.scrollContent = scrollContent;
        this.placeholderStub = placeholderStub;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        this.thirteenthLabel = thirteenthLabel;
        this.fourteenthLabel = fourteenthLabel;
        this.fifteenthLabel = fifteenthLabel;
        this.sixteenthLabel = sixteenthLabel;
        this.dividerMiddle = dividerMiddle;
        this.pager = pager;
        // The search starts at the rootLayout parameter and returns the first matching descendant.
        // If the layout has two views with one of these ids, only one of them is kept.
        this.nextPrayerCard = rootLayout.findViewById(R.id.nextPrayerCard);
        this.bookActionRow = rootLayout.findViewById(R.id.bookActionRow);
        this.shareCopyRow = rootLayout.findViewById(R.id.shareCopyRow);
        this.editActionRow = rootLayout.findViewById(R.id.editActionRow);
        this.saveActionRow = rootLayout.findViewById(R.id.saveActionRow);
    }

    /**
     * Runs the lookups in a fixed order and builds the binding only when all of them succeed. For
     * example, if every id up to extraTopRow2 is found but extraTopRow3 is not, the chain stops
     * there and the exception names extraTopRow3. Reordering lookups changes which id is reported
     * when several are missing.
     */
    @NonNull
    public static ScreenBinding bind(@NonNull View view) {
        // Updated just before each lookup, so it always names the lookup being attempted and, on
        // failure, the one that failed.
        int id;
        // No break targets this label. The block is left either by the return deep inside or by
        // falling out after some check fails.
        missingId: {
            // The chain opens with presence checks whose results are discarded. actions must be a
            // ConstraintLayout, and the next five ids must be Barriers.
            id = R.id.actions;
            // Casting a null result is allowed in Java, so a missing view reaches the null check.
            // A present view of the wrong type throws ClassCastException at the cast instead.
            if ((ConstraintLayout) TimeUtils.findView(view, R.id.actions) != null) {
            id = R.id.barrierDown;
            if ((Barrier) TimeUtils.findView(view, R.id.barrierDown) != null) {
            id = R.id.barrierLeft;
            if ((Barrier) TimeUtils.findView(view, R.id.barrierLeft) != null) {
            id = R.id.barrierRight;
            if ((Barrier) TimeUtils.findView(view, R.id.barrierRight) != null) {
            id = R.id.barrierUp;
            if ((Barrier) TimeUtils.findView(view, R.id.barrierUp) != null) {
            id = R.id.screen_view_00a3;
            if ((Barrier) TimeUtils.findView(view, R.id.screen_view_00a3) != null) {
            // dividerTop is the first view the chain keeps; every kept view remains in scope until
            // the constructor call at the innermost level.
            id = R.id.dividerTop;
            View dividerTop = TimeUtils.findView(view, R.id.dividerTop);
            if (dividerTop != null) {
            // extraTopRow through extraTopRow15 are read in ascending order, but several numbers
            // have no lookup here, and each kept one must match its cast type.
            id = R.id.extraTopRow;
            LinearLayout topRow = (LinearLayout) TimeUtils.findView(view, R.id.extraTopRow);
            if (topRow != null) {
            id = R.id.extraTopRow0;
            TextView titleText = (TextView) TimeUtils.findView(view, R.id.extraTopRow0);
            if (titleText != null) {
            id = R.id.extraTopRow2;
            LinearLayout midRow = (LinearLayout) TimeUtils.findView(view, R.id.extraTopRow2);
            if (midRow != null) {
            id = R.id.extraTopRow3;
            LinearLayout leftRow = (LinearLayout) TimeUtils.findView(view, R.id.extraTopRow3);
            if (leftRow != null) {
            id = R.id.extraTopRow4;
            LinearLayout rightRow = (LinearLayout) TimeUtils.findView(view, R.id.extraTopRow4);
            if (rightRow != null) {
            id = R.id.extraTopRow6;
            LinearLayout bottomRow = (LinearLayout) TimeUtils.findView(view, R.id.extraTopRow6);
            if (bottomRow != null) {
            id = R.id.extraTopRow7;
            TextView captionText = (TextView) TimeUtils.findView(view, R.id.extraTopRow7);
            if (captionText != null) {
            id = R.id.extraTopRow8;
            LinearLayout cardRow = (LinearLayout) TimeUtils.findView(view, R.id.extraTopRow8);
            if (cardRow != null) {
            id = R.id.extraTopRow9;
            LinearLayout chipRow = (LinearLayout) TimeUtils.findView(view, R.id.extraTopRow9);
            if (chipRow != null) {
            id = R.id.extraTopRow11;
            LinearLayout iconRow = (LinearLayout) TimeUtils.findView(view, R.id.extraTopRow11);
            if (iconRow != null) {
            id = R.id.extraTopRow12;
            LinearLayout buttonRow = (LinearLayout) TimeUtils.findView(view, R.id.extraTopRow12);
            if (buttonRow != null) {
            id = R.id.extraTopRow13;
            LinearLayout footerRow = (LinearLayout) TimeUtils.findView(view, R.id.extraTopRow13);
            if (footerRow != null) {
            id = R.id.extraTopRow14;
            ImageView leadingIcon = (ImageView) TimeUtils.findView(view, R.id.extraTopRow14);
            if (leadingIcon != null) {
            id = R.id.extraTopRow15;
            ImageView trailingIcon = (ImageView) TimeUtils.findView(view, R.id.extraTopRow15);
            if (trailingIcon != null) {
            // footer is checked only; its view is not stored in any field.
            id = R.id.footer;
            if ((LinearLayout) TimeUtils.findView(view, R.id.footer) != null) {
            id = R.id.headerBankCard;
            ConstraintLayout contentLayout = (ConstraintLayout) TimeUtils.findView(view, R.id.headerBankCard);
            if (contentLayout != null) {
            // headerBankCard0 to headerBankCard2 are checked for presence as LinearLayouts and
            // then dropped.
            id = R.id.headerBankCard0;
            if ((LinearLayout) TimeUtils.findView(view, R.id.headerBankCard0) != null) {
            id = R.id.headerBankCard1;
            if ((LinearLayout) TimeUtils.findView(view, R.id.headerBankCard1) != null) {
            id = R.id.headerBankCard2;
            if ((LinearLayout) TimeUtils.findView(view, R.id.headerBankCard2) != null) {
            id = R.id.items;
            ConstraintLayout overlayLayout = (ConstraintLayout) TimeUtils.findView(view, R.id.items);
            if (overlayLayout != null) {
            // These three lookups have no cast, so any view type passes as long as the id exists.
            id = R.id.screen_view_01c3;
            if (TimeUtils.findView(view, R.id.screen_view_01c3) != null) {
            id = R.id.screen_view_01c4;
            if (TimeUtils.findView(view, R.id.screen_view_01c4) != null) {
            id = R.id.screen_view_01c5;
            if (TimeUtils.findView(view, R.id.screen_view_01c5) != null) {
            id = R.id.screen_view_01d7;
            if ((LinearLayout) TimeUtils.findView(view, R.id.screen_view_01d7) != null) {
            id = R.id.screen_view_0229;
            if ((LinearLayout) TimeUtils.findView(view, R.id.screen_view_0229) != null) {
            id = R.id.screen_view_0228;
            // This id must be a MaterialCardView; a plain card or layout under it throws
            // ClassCastException rather than reaching the missing-view path.
            if ((MaterialCardView) TimeUtils.findView(view, R.id.screen_view_0228) != null) {
            id = R.id.screen_view_022b;
            if (TimeUtils.findView(view, R.id.screen_view_022b) != null) {
            // sectionOne to sectionFour are kept in this order and passed to the constructor in
            // the same order.
            id = R.id.sectionOne;
            LinearLayout sectionOne = (LinearLayout) TimeUtils.findView(view, R.id.sectionOne);
            if (sectionOne != null) {
            id = R.id.sectionTwo;
            LinearLayout sectionTwo = (LinearLayout) TimeUtils.findView(view, R.id.sectionTwo);
            if (sectionTwo != null) {
            id = R.id.sectionThree;
            LinearLayout sectionThree = (LinearLayout) TimeUtils.findView(view, R.id.sectionThree);
            if (sectionThree != null) {
            id = R.id.sectionFour;
            LinearLayout sectionFour = (LinearLayout) TimeUtils.findView(view, R.id.sectionFour);
            if (sectionFour != null) {
            id = R.id.dividerBottom;
            View dividerBottom = TimeUtils.findView(view, R.id.dividerBottom);
            if (dividerBottom != null) {
            id = R.id.extraRow;
            LinearLayout extraRow = (LinearLayout) TimeUtils.findView(view, R.id.extraRow);
            if (extraRow != null) {
            // name, phone, pickupProgress, root, tip, txtCvv and txtCvv0 must each exist as
            // ImageViews. None of them is kept.
            id = R.id.name;
            if ((ImageView) TimeUtils.findView(view, R.id.name) != null) {
            id = R.id.phone;
            if ((ImageView) TimeUtils.findView(view, R.id.phone) != null) {
            id = R.id.pickupProgress;
            if ((ImageView) TimeUtils.findView(view, R.id.pickupProgress) != null) {
            id = R.id.root;
            if ((ImageView) TimeUtils.findView(view, R.id.root) != null) {
            id = R.id.tip;
            if ((ImageView) TimeUtils.findView(view, R.id.tip) != null) {
            id = R.id.txtCvv;
            if ((ImageView) TimeUtils.findView(view, R.id.txtCvv) != null) {
            id = R.id.txtCvv0;
            if ((ImageView) TimeUtils.findView(view, R.id.txtCvv0) != null) {
            id = R.id.txtCvv4;
            ImageView badgeIcon = (ImageView) TimeUtils.findView(view, R.id.txtCvv4);
            if (badgeIcon != null) {
            id = R.id.txtCvv5;
            ImageView statusIcon = (ImageView) TimeUtils.findView(view, R.id.txtCvv5);
            if (statusIcon != null) {
            // txtExpires and txtExpires0 are kept. txtExpires1 (ConstraintLayout) and txtExpires2
            // (FrameLayout) are only checked.
            id = R.id.txtExpires;
            ConstraintLayout headerLayout = (ConstraintLayout) TimeUtils.findView(view, R.id.txtExpires);
            if (headerLayout != null) {
            id = R.id.txtExpires0;
            ConstraintLayout bodyLayout = (ConstraintLayout) TimeUtils.findView(view, R.id.txtExpires0);
            if (bodyLayout != null) {
            id = R.id.txtExpires1;
            if ((ConstraintLayout) TimeUtils.findView(view, R.id.txtExpires1) != null) {
            id = R.id.txtExpires2;
            if ((FrameLayout) TimeUtils.findView(view, R.id.txtExpires2) != null) {
            id = R.id.txtExpires3;
            RelativeLayout promoLayout = (RelativeLayout) TimeUtils.findView(view, R.id.txtExpires3);
            if (promoLayout != null) {
            id = R.id.scrollContent;
            NestedScrollView scrollContent = (NestedScrollView) TimeUtils.findView(view, R.id.scrollContent);
            if (scrollContent != null) {
            // The shimmer container is required and is handed to ShimmerItemBinding.bindMain. The
            // result is not stored, so no field here refers to the shimmer content. Anything
            // bindMain throws leaves bind directly, without the missing-id message.
            id = R.id.shimmerContainer;
            View shimmerView = TimeUtils.findView(view, R.id.shimmerContainer);
            if (shimmerView != null) {
            ShimmerItemBinding.bindMain(shimmerView);
            // bind expects the stub not yet inflated. After ViewStub.inflate() runs, the stub is
            // no longer in the hierarchy and this lookup stops finding it.
            id = R.id.stub;
            ViewStub placeholderStub = (ViewStub) TimeUtils.findView(view, R.id.stub);
            if (placeholderStub != null) {
            // Four TextView checks, then five FrameLayout checks, then one LinearLayout check, all
            // with results discarded.
            id = R.id.screen_view_0498;
            if ((TextView) TimeUtils.findView(view, R.id.screen_view_0498) != null) {
            id = R.id.screen_view_049f;
            if ((TextView) TimeUtils.findView(view, R.id.screen_view_049f) != null) {
            id = R.id.screen_view_04a1;
            if ((TextView) TimeUtils.findView(view, R.id.screen_view_04a1) != null) {
            id = R.id.screen_view_04a5;
            if ((TextView) TimeUtils.findView(view, R.id.screen_view_04a5) != null) {
            id = R.id.screen_view_04d2;
            if ((FrameLayout) TimeUtils.findView(view, R.id.screen_view_04d2) != null) {
            id = R.id.screen_view_04d3;
            if ((FrameLayout) TimeUtils.findView(view, R.id.screen_view_04d3) != null) {
            id = R.id.screen_view_04d4;
            if ((FrameLayout) TimeUtils.findView(view, R.id.screen_view_04d4) != null) {
            id = R.id.screen_view_04d5;
            if ((FrameLayout) TimeUtils.findView(view, R.id.screen_view_04d5) != null) {
            id = R.id.screen_view_04d6;
            if ((FrameLayout) TimeUtils.findView(view, R.id.screen_view_04d6) != null) {
            id = R.id.screen_view_04e9;
            if ((LinearLayout) TimeUtils.findView(view, R.id.screen_view_04e9) != null) {
            id = R.id.stub0;
            // From here, kept labels alternate with discarded checks such as screen_view_0580 and
            // screen_name. The order of lookups is therefore not the order of label fields alone.
            TextView firstLabel = (TextView) TimeUtils.findView(view, R.id.stub0);
            if (firstLabel != null) {
            id = R.id.screen_view_0580;
            if ((TextView) TimeUtils.findView(view, R.id.screen_view_0580) != null) {
            id = R.id.stub1;
            TextView secondLabel = (TextView) TimeUtils.findView(view, R.id.stub1);
            if (secondLabel != null) {
            id = R.id.stub2;
            TextView thirdLabel = (TextView) TimeUtils.findView(view, R.id.stub2);
            if (thirdLabel != null) {
            id = R.id.stub3;
            TextView fourthLabel = (TextView) TimeUtils.findView(view, R.id.stub3);
            if (fourthLabel != null) {
            id = R.id.stub4;
            TextView fifthLabel = (TextView) TimeUtils.findView(view, R.id.stub4);
            if (fifthLabel != null) {
            id = R.id.screen_name;
            if ((TextView) TimeUtils.findView(view, R.id.screen_name) != null) {
            id = R.id.stub5;
            TextView sixthLabel = (TextView) TimeUtils.findView(view, R.id.stub5);
            if (sixthLabel != null) {
            id = R.id.stub6;
            TextView seventhLabel = (TextView) TimeUtils.findView(view, R.id.stub6);
            if (seventhLabel != null) {
            id = R.id.stub7;
            TextView eighthLabel = (TextView) TimeUtils.findView(view, R.id.stub7);
            if (eighthLabel != null) {
            id = R.id.stub8;
            TextView ninthLabel = (TextView) TimeUtils.findView(view, R.id.stub8);
            if (ninthLabel != null) {
            id = R.id.stub9;
            TextView tenthLabel = (TextView) TimeUtils.findView(view, R.id.stub9);
            if (tenthLabel != null) {
            // vgAds must be a TextView, and it becomes eleventhLabel.
            id = R.id.vgAds;
            TextView eleventhLabel = (TextView) TimeUtils.findView(view, R.id.vgAds);
            if (eleventhLabel != null) {
            id = R.id.vgMedia;
            TextView twelfthLabel = (TextView) TimeUtils.findView(view, R.id.vgMedia);
            if (twelfthLabel != null) {
            id = R.id.vgMedia0;
            TextView thirteenthLabel = (TextView) TimeUtils.findView(view, R.id.vgMedia0);
            if (thirteenthLabel != null) {
            id = R.id.vgMedia1;
            TextView fourteenthLabel = (TextView) TimeUtils.findView(view, R.id.vgMedia1);
            if (fourteenthLabel != null) {
            id = R.id.vgMedia2;
            // vgMedia2 is checked as a TextView and vgMedia4 as a MaterialTextView; neither is
            // stored.
            if ((TextView) TimeUtils.findView(view, R.id.vgMedia2) != null) {
            id = R.id.vgMedia4;
            if ((MaterialTextView) TimeUtils.findView(view, R.id.vgMedia4) != null) {
            id = R.id.vgMedia5;
            TextView fifteenthLabel = (TextView) TimeUtils.findView(view, R.id.vgMedia5);
            if (fifteenthLabel != null) {
            id = R.id.vgMedia6;
            TextView sixteenthLabel = (TextView) TimeUtils.findView(view, R.id.vgMedia6);
            if (sixteenthLabel != null) {
            id = R.id.vgMedia7;
            if ((TextView) TimeUtils.findView(view, R.id.vgMedia7) != null) {
            id = R.id.vgMedia8;
            // dividerMiddle comes from vgMedia8 with no cast, so any view type is accepted.
            View dividerMiddle = TimeUtils.findView(view, R.id.vgMedia8);
            if (dividerMiddle != null) {
            id = R.id.vgMedia9;
            // vgMedia9 accepts any type, while viewPagerHeader must be a ConstraintLayout; both
            // are only checked.
            if (TimeUtils.findView(view, R.id.vgMedia9) != null) {
            id = R.id.viewPagerHeader;
            if ((ConstraintLayout) TimeUtils.findView(view, R.id.viewPagerHeader) != null) {
            id = R.id.wvScreenshotSequence;
            ViewPager2 pager = (ViewPager2) TimeUtils.findView(view, R.id.wvScreenshotSequence);
            if (pager != null) {
                // Reached only when every lookup above returned non-null. The root cast throws
                // ClassCastException if the given view is not a ConstraintLayout. The arguments
                // follow the constructor's parameter order, and swapping two of the same type
                // would still compile while binding the wrong views.
                return new ScreenBinding((ConstraintLayout) view, dividerTop, topRow, titleText, midRow, leftRow, rightRow, bottomRow, captionText, cardRow, chipRow, iconRow, buttonRow, footerRow, leadingIcon, trailingIcon, contentLayout, overlayLayout, sectionOne, sectionTwo, sectionThree, sectionFour, dividerBottom, extraRow, badgeIcon, statusIcon, headerLayout, bodyLayout, promoLayout, scrollContent, placeholderStub, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel, tenthLabel, eleventhLabel, twelfthLabel, thirteenthLabel, fourteenthLabel, fifteenthLabel, sixteenthLabel, dividerMiddle, pager);
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
        }
        // Runs only after falling out of the labelled block, with id holding the first lookup that
        // found nothing.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    @NonNull
    public View getRoot() {
        // The same object bind received, so callers attach or inspect exactly that view.
        return rootLayout;
    }
}
