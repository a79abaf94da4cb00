package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import app.azkar.viewmodel.DuaAzkarViewModel;
import core.DefaultQualifiers;
import app.lorrono.DuasFragment;
import fragments.FragmentManagerImpl;
import fragments.FragmentTransactionImpl;
import fragments.HostFragment;
import qibla.compass.finddirection.hijricalendar.R;
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity;

/**
 * Mode 0 acts as the back arrow; any other mode opens the bookmarks list.
 */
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
                // Routed through the back dispatcher so registered back callbacks run instead of
                // the activity finishing directly.
                duasNAzkaarActivity.getBackDispatcher().onBackPressed();
                return;
            default:
                duasNAzkaarActivity.setBookmarksVisible(false);
                Bundle bundle = new Bundle();
                // The fragment learns from this flag whether azkar or duas bookmarks apply, taken
                // from the view model's current load state.
                bundle.putBoolean("BOOKMARK_TYPE", ((DuaAzkarViewModel) ((DefaultQualifiers) duasNAzkaarActivity.viewModelLazy).getValue()).isZazkarLoaded);
                HostFragment fragment = new DuasFragment();
                fragment.setArguments(bundle);
                FragmentManagerImpl n = duasNAzkaarActivity.getHostFragmentManager();
                FragmentTransactionImpl aVar = new FragmentTransactionImpl(n);
                aVar.replace(R.id.frameLayout, fragment);
                // Added to the back stack so Back returns to the previous screen instead of
                // leaving the activity.
                aVar.addToBackStack();
                aVar.commit(false);
                return;
        }
    }
}
