/*
 * Gives Gson the full generic type of a list of nullable PlaceModel entries, so deserialization
 * keeps the element type.
 */
package qibla.compass.finddirection.hijricalendar.data

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import qibla.compass.finddirection.hijricalendar.koinNearby.PlaceModel

class CitiesListTypeToken : TypeToken<ArrayList<PlaceModel?>>()
