/*
 * Handles clicks in the duas and azkar screen, and the mode fixed at construction picks the
 * action. Mode 0 sends a back press through the activity's back dispatcher. Any other mode hides
 * the bookmarks and swaps a new DuasFragment into the frame layout. That fragment receives the
 * view model's isZazkarLoaded flag under the BOOKMARK_TYPE key.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import app.azkar.viewmodel.DuaAzkarViewModel;
import app.lorrono.DuasFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import qibla.compass.finddirection.hijricalendar.R;
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity;

public final class DuasBookmarkClickListener implements View.OnClickListener {
    public final int mode;
    public final DuasNAzkaarActivity activity;

    public DuasBookmarkClickListener(DuasNAzkaarActivity duasNAzkaarActivity, int i) {
        this.mode = i;
        this.activity = duasNAzkaarActivity;
    }

    @Override
    public final void onClick(View view) {
        DuasNAzkaarActivity duasNAzkaarActivity = this.activity;
        switch (this.mode) {
            case 0:
                duasNAzkaarActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                duasNAzkaarActivity.setBookmarksVisible(false);
                Bundle bundle = new Bundle();
                bundle.putBoolean("BOOKMARK_TYPE", ((DuaAzkarViewModel) ((kotlin.Lazy) duasNAzkaarActivity.viewModelLazy).getValue()).isZazkarLoaded);
                Fragment fragment = new DuasFragment();
                fragment.setArguments(bundle);
                FragmentManager n = duasNAzkaarActivity.getSupportFragmentManager();
                FragmentTransaction aVar = n.beginTransaction();
                aVar.replace(R.id.frameLayout, fragment);
                // Because the replacement goes on the back stack, a later back press, such as one
                // sent by mode 0, pops this fragment and brings back the one it replaced.
                aVar.addToBackStack(null);
                aVar.commit();
                return;
        }
    }
}
