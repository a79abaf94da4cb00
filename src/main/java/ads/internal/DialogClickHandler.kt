/*
 * Serves two dialog actions chosen by constructor: the one taking start and end times builds a
 * calendar event, the one taking a presenter runs an action in the presenter's scope. The fields
 * primary, secondary and handler hold different types per constructor, and onClick casts them back
 * according to type, so type and field contents must stay paired.
 */
package ads.internal

import ads_mobile_sdk.ActionListener
import ads_mobile_sdk.ActionPresenter
import ads_mobile_sdk.CalendarEventCreator
import ads_mobile_sdk.bs1

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract

class DialogClickHandler : DialogInterface.OnClickListener {
    /**
     * 0 for a calendar event, 1 for a presenter action; set only by the constructors.
     */
    @JvmField val type: Int
    @JvmField val title: String?
    @JvmField val location: String?
    @JvmField val description: String?
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val handler: Any?


    constructor(
      presenter: ActionPresenter?,
      title: String?,
      location: String?,
      description: String?,
      activity: Activity?,
      listener: ActionListener?
    ) {
        this.type = 1
        this.location = location
        this.handler = listener
        this.primary = presenter
        this.secondary = activity
        this.title = title
        this.description = description
    }

    constructor(
      title: String?,
      location: String?,
      description: String?,
      startMillis: Long?,
      endMillis: Long?,
      creator: CalendarEventCreator?
    ) {
        this.type = 0
        this.handler = creator
        this.title = title
        this.location = location
        this.description = description
        this.primary = startMillis
        this.secondary = endMillis
    }

    override fun onClick(
      dialog: DialogInterface?,
      which: Int
    ) {
        when (this.type) {
            0 -> {
                val data = Intent(Intent.ACTION_EDIT)
                  .setData(CalendarContract.Events.CONTENT_URI)

                data.putExtra(CalendarContract.Events.TITLE, this.title)
                data.putExtra(CalendarContract.Events.EVENT_LOCATION, this.location)
                data.putExtra(CalendarContract.Events.DESCRIPTION, this.description)
                // Begin and end times are added only when given, so null times leave those extras
                // out.
                this.primary?.let{
                    data.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it as Long)
                }
                this.secondary?.let{
                    data.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it as Long)
                }
                // Assigning flags replaces rather than adds, leaving NEW_TASK as the only flag.
                data.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // handler must be a CalendarEventCreator here; a null creator makes the cast
                // throw.
                val creator = this.handler as CalendarEventCreator
                creator.intentLauncher.launch(data)
                return
            }

            else -> {
                // This branch needs a non-null presenter, since its scope receives the block; the
                // activity and listener may be null.
                val presenter = this.primary as ActionPresenter
                val block = bs1(
                  presenter,
                  title,
                  this.handler as ActionListener?,
                  location,
                  description,
                  this.secondary as Activity?,
                  null
                )
                v7.E_2.v(
                  presenter.scope,
                  null,
                  null,
                  block,
                  3
                )
            }
        }
    }
}
