/*
 * Click listener that opens a VersesFragment dialog for one NewVerseModel from a HomeFragment.
 * Each click builds a new VersesFragment and gives it a one-item list holding the verse. It then
 * sets titleMode from kind and shows the dialog on the fragment's parent FragmentManager under the
 * tag versefragment.
 */
package app.compass.ui;

import android.view.View;

import app.hadith.NewVerseModel;

import kotlin.collections.CollectionsKt;

public final class VerseClickListener implements View.OnClickListener {
    public final int kind; // 0, 1 or otherwise 2, handed on as titleMode
    public final NewVerseModel verse;
    public final HomeFragment fragment;

    public VerseClickListener(NewVerseModel verse, HomeFragment fragment, int kind) {
        this.kind = kind;
        this.verse = verse;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only titleMode differs between the branches, and kind 5 or -1 behaves like kind 2.
        switch (kind) {
            case 0: {
                VersesFragment verseFragment = new VersesFragment();
                verseFragment.setVerses(CollectionsKt.arrayListOf(this.verse));
                verseFragment.titleMode = 0;
                // A new dialog is created on each click, so repeated taps can show several dialogs
                // with the same tag.
                verseFragment.show(this.fragment.getParentFragmentManager(), "versefragment");
                return;
            }
            case 1: {
                VersesFragment verseFragment = new VersesFragment();
                verseFragment.setVerses(CollectionsKt.arrayListOf(this.verse));
                verseFragment.titleMode = 1;
                verseFragment.show(this.fragment.getParentFragmentManager(), "versefragment");
                return;
            }
            default: {
                VersesFragment verseFragment = new VersesFragment();
                verseFragment.setVerses(CollectionsKt.arrayListOf(this.verse));
                verseFragment.titleMode = 2;
                verseFragment.show(this.fragment.getParentFragmentManager(), "versefragment");
                return;
            }
        }
    }
}
