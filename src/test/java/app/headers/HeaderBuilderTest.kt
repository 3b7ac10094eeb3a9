/*
 * Checks HeaderBuilder in two uses. As a header builder it offers checked add, addLenient and a
 * removeAll that ignores case. Through its int constructor, its headers list backs Glide encoder
 * lookups and transcode matches by type.
 */
package app.headers

import com.bumptech.glide.load.Encoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class HeaderBuilderTest {
    @Test
    fun addRemoveAllAndBuild() {
        val builder = HeaderBuilder()
        builder.add("Accept", " text/plain ")
        builder.add("X-Id", "7")
        builder.addLenient("accept", "*/*")
        // removeAll matches names ignoring case, so both Accept entries go, including the one
        // added leniently.
        builder.removeAll("ACCEPT")
        val headers = builder.build()
        assertEquals(listOf("X-Id"), headers.names().toList())
        assertEquals("7", headers["X-Id"])
        // A space in the name and a non-ASCII value are both rejected; headers still holds 2
        // elements afterwards, so the rejected adds stored nothing.
        assertThrows(IllegalArgumentException::class.java) { builder.add("Bad Name", "v") }
        assertThrows(IllegalArgumentException::class.java) { builder.add("Name", "caf\u00e9") }
        assertEquals(2, builder.headers.size)
    }

    @Test
    fun glideRegistryLookups() {
        val encoder = Encoder<CharSequence> { _, _, _ -> true }
        val encoders = HeaderBuilder(0)
        encoders.headers.add(app.headers.internal.EncoderEntry(Number::class.java, Encoder<Number> { _, _, _ -> false }))
        encoders.headers.add(app.headers.internal.EncoderEntry(CharSequence::class.java, encoder))
        // String matches the CharSequence entry and not the Number one; a type with no assignable
        // entry gives null.
        assertSame(encoder, encoders.findAdapter(String::class.java))
        assertEquals(null, encoders.findAdapter(Thread::class.java))
        val transcoders = HeaderBuilder(0)
        transcoders.headers.add(app.headers.internal.TranscodePair(String::class.java, StringBuilder::class.java))
        transcoders.headers.add(app.headers.internal.TranscodePair(Number::class.java, Integer::class.java))
        // Only pairs whose source accepts String and whose target fits the requested type match;
        // when String is already assignable to the requested type, the result is that type alone.
        assertEquals(listOf(StringBuilder::class.java), transcoders.findSupertypeMatches(String::class.java, Appendable::class.java))
        assertEquals(listOf(CharSequence::class.java), transcoders.findSupertypeMatches(String::class.java, CharSequence::class.java))
    }
}
