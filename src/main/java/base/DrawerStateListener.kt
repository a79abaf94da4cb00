package base

import androidx.drawerlayout.widget.DrawerLayout

/** The main screen's drawer listener; it takes no action on drawer events. */
class DrawerStateListener : DrawerLayout.SimpleDrawerListener()
