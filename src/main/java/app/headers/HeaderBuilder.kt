/*
 * Keeps header names and values in one flat list, in the order they are added, and turns them into
 * okhttp Headers. It can also search that list as encoder entries or transcode pairs, under the
 * object's lock.
 */
package app.headers

import app.headers.internal.TranscodePair
import app.headers.internal.EncoderEntry
import com.bumptech.glide.load.Encoder
import app.headers.internal.HeaderChecks
import okhttp3.Headers

class HeaderBuilder {
    /**
     * Each name is followed by its value, and the synchronized lookups read these same entries.
     */
    val headers: ArrayList<Any?>

    // Every variant starts with an empty list of the default size.
    constructor(variant: Int) {
        headers = ArrayList<Any?>()
    }

    constructor() {
        headers = ArrayList<Any?>(20)
    }

    /**
     * Both checks run before anything is appended.
     */
    fun add(name: String, value: String) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        addLenient(name, value)
    }

    /**
     * Skips the HeaderChecks that add runs first.
     */
    fun addLenient(name: String, value: String) {
        headers.add(name)
        // Only the value is trimmed; the name is stored as given.
        headers.add(value.trim().toString())
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): Headers {
        // The list is spread into the vararg call, so the order of adds is kept.
        return Headers.headersOf(*(headers as ArrayList<String>).toTypedArray())
    }

    @Synchronized
    fun findAdapter(c: Class<*>): Encoder<*>? {
        val size = headers.size
        // This returns the encoder of the first entry whose data class is c or a supertype of it,
        // so list order decides.
        for (i in 0 until size) {
            val entry = headers[i] as EncoderEntry
            val registeredClass: Class<*> = entry.dataClass
            if (registeredClass.isAssignableFrom(c)) {
                return entry.encoder
            }
        }
        return null
    }

    @Synchronized
    fun findSupertypeMatches(type: Class<*>, superType: Class<*>): ArrayList<Class<*>> {
        val supertypeMatches = ArrayList<Class<*>>()

        // A direct match returns only superType.
        if (superType.isAssignableFrom(type)) {
            supertypeMatches.add(superType)
            return supertypeMatches
        }

        for (item in headers) {
            val pair = item as TranscodePair
            if (pair.fromClass.isAssignableFrom(type) && superType.isAssignableFrom(pair.toClass)) {
                // Each target class is added once, in the order it is first seen.
                if (!supertypeMatches.contains(pair.toClass)) {
                    supertypeMatches.add(pair.toClass)
                }
            }
        }
        return supertypeMatches
    }

    // Names and values are stored in pairs, so a match removes two entries.
    fun removeAll(headerName: String) {
        var i = 0
        while (i < headers.size) {
            if (headerName.equals(headers[i] as String, ignoreCase = true)) {
                headers.removeAt(i)
                headers.removeAt(i)
                // This makes the next step revisit the same index. For example, removing "a" from
                // [A,1,B,2] leaves [B,2], and B is then checked at 0.
                i -= 2
            }
            i += 2
        }
    }
}
