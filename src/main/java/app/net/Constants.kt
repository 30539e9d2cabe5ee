/*
 * Holds the JSON media type that RequestParams uses for request bodies.
 */
package app.net

import okhttp3.MediaType.Companion.toMediaType

object Constants {
    val jsonMediaType = "application/json; charset=UTF-8".toMediaType()
}
