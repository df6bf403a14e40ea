package Caldevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class VersionRangeTest {

    @Test
    public void bracketsSetInclusiveAndExclusiveBorders() {
        VersionRange range = VersionRange.parse("[20.0.0-22.0.0)");
        assertTrue(range.contains(Version.parse("20.0.0")));
        assertTrue(range.contains(Version.parse("21.5.3")));
        assertFalse(range.contains(Version.parse("22.0.0")));
        assertFalse(range.contains(Version.parse("19.9.9")));
    }

    @Test
    public void fixedVersionAndOpenBorders() {
        VersionRange fixed = VersionRange.parse("1.2");
        assertEquals(fixed.getLower(), fixed.getUpper());
        assertTrue(fixed.contains(Version.parse("1.2")));
        // A trailing dash gives the same fixed range, which a hash set finds.
        assertTrue(Collections.singleton(fixed).contains(VersionRange.parse("1.2-")));
        assertTrue(VersionRange.parse("[-2.0]").contains(Version.parse("0.1")));
        assertNull(VersionRange.parse(""));
    }
}
