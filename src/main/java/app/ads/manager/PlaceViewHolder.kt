/*
 * Binds a nearby-place Result into a card view. The place name and vicinity go into text views,
 * and when the caller's location is a LatLngPair, the straight-line distance to the place is shown
 * in kilometres. The init block resolves the child views up front and fails fast through missing
 * if one is absent. bindData attaches a SwitchingClickListener of kind 0, which routes the card
 * click back to onCardClick with the same location and this holder; onCardClick then starts a
 * Google Maps directions intent.
 */
package app.ads.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.geo.GeneralUtils
import app.logging.AppLogger
import app.ui.binding.CardItemBinding
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.koinNearby.BaseItemHolder
import qibla.compass.finddirection.hijricalendar.koinNearby.Result

class PlaceViewHolder(itemView: View) :
    BaseItemHolder<Result>(itemView) {
    val binding: CardItemBinding
    var context: Context

    private var tvPlaceName: AppCompatTextView
    private var tvAddressP: AppCompatTextView
    /**
     * Holds the photo reference of the last photo seen in bindData; a bound item with no photos
     * leaves the value from any earlier bind of this holder in place.
     */
    private var ref: String? = null
    private var tvdist: AppCompatTextView
    var cardView: CardView

    @SuppressLint("SetTextI18n")
    override fun bindData(item: Any?, position: Int, width: Int, latLng: Any?) {
        super.bindData(item, position, width, latLng)
        val object1 = item as Result
        tvPlaceName.text = object1.name
        tvAddressP.text = object1.vicinity
        val photoManager = object1.photos.iterator()
        while (photoManager.hasNext()) {
            ref = photoManager.next().getPhotoReference().toString()
        }
        // The distance uses the holder's mObject, not object1. If latLng is not a LatLngPair or
        // the place has no location, tvdist keeps whatever text it had before.
        if (latLng is LatLngPair) {
            if (this.mObject!!.geometry?.location != null) {
                val decimalFormat = GeneralUtils.decimalFormat
                val latDouble = latLng.latitude
                val lngDouble = latLng.longitude
                val result = this.mObject!!
                val lat = result.geometry!!.location!!.latitude
                val lng = result.geometry!!.location!!.longitude
                val res = if (latDouble != null && lngDouble != null && lat != null && lng != null) {
                    val result = FloatArray(2)
                    // distanceBetween writes the distance in metres into result[0]; for example,
                    // 2534 metres becomes 2.534 below before GeneralUtils.decimalFormat formats
                    // it.
                    Location.distanceBetween(latDouble, lngDouble, lat, lng, result)
                    result[0]
                } else {
                    null
                }
                val dist = decimalFormat.format(if (res != null) res / 1000 else null)
                AppLogger.logger.d("calculated distance is $res")
                tvdist.text = dist.toString()
            }
        }
        // The listener is replaced on every bind, so a click always uses the location passed to
        // the latest bind.
        cardView.setOnClickListener(SwitchingClickListener(0, latLng, this))
    }

    companion object {
        @JvmStatic
        fun onCardClick(myLocation: Any?, holder: PlaceViewHolder, view: View?) {
            if (myLocation is LatLngPair) {
                if (holder.mObject!!.geometry?.location != null) {
                    val uri = Uri.parse(
                        "http://maps.google.com/maps?saddr=" + myLocation.latitude + "," + myLocation.longitude + "&daddr=" + holder.mObject!!.geometry!!.location!!.latitude + "," + holder.mObject!!.geometry!!.location!!.longitude
                    )
                    holder.context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
                        setPackage("com.google.android.apps.maps")
                    })
                }
            }
        }
    }

    init {
        // The root view must be a CardView, or this cast throws ClassCastException.
        val view = itemView as androidx.cardview.widget.CardView
        // Each lookup either returns the view or throws through missing, so every view field
        // assigned below is non-null. llv, lblocMain, tvMt and view2 are looked up only to require
        // that they exist.
        val llv = itemView.findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.llv) ?: itemView.missing(R.id.llv)
        val lblocMain = itemView.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.lblocMain) ?: itemView.missing(R.id.lblocMain)
        val tvAddress = itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvAddress) ?: itemView.missing(R.id.tvAddress)
        val tvDistance = itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDistance) ?: itemView.missing(R.id.tvDistance)
        val tvMt = itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_mt) ?: itemView.missing(R.id.tv_mt)
        val tvPlaceName = itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvName) ?: itemView.missing(R.id.tvName)
        val view2 = itemView.findViewById<android.view.View>(R.id.view2) ?: itemView.missing(R.id.view2)
        binding = CardItemBinding(view, view, tvAddress, tvDistance, tvPlaceName)
        val context = itemView.context
        this.context = context
        this.tvPlaceName = tvPlaceName
        tvAddressP = tvAddress
        tvdist = tvDistance
        this.cardView = view
    }
}

/**
 * Returns Nothing, so it can sit on the right of an elvis and make a lookup non-null. The message
 * names the resource of the missing ID.
 */
private fun View.missing(id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
