package http

import headers.HeaderParameter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class EncodingHeaderValueTest {

    @Test
    fun matchesPatternsAndWritesWeightedList() {
        val gzip = EncodingHeaderValue("gzip", 0.5)

        assertTrue(gzip.matches(EncodingHeaderValue.Wildcard))
        assertFalse(gzip.matches(EncodingHeaderValue.Br))
        assertTrue(gzip.matches(EncodingHeaderValue("GZIP", listOf(HeaderParameter("q", "*")))))
        assertTrue(gzip.matches(EncodingHeaderValue("*", listOf(HeaderParameter("*", "0.5")))))
        assertFalse(gzip.matches(EncodingHeaderValue("gzip", listOf(HeaderParameter("level", "*")))))

        assertSame(gzip, gzip.withQuality(0.5))
        assertNotSame(gzip, gzip.withQuality(1.0))
        assertEquals("gzip, br; q=0.8", EncodingHeaderValue.join(EncodingHeaderValue.Gzip, EncodingHeaderValue.Br.withQuality(0.8)))
    }
}
