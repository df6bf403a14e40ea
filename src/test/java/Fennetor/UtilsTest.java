package Fennetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void looseValuesAreCoercedOrFallBack() {
        assertEquals(Integer.valueOf(12), Utils.toInt("12.7", null));
        assertEquals(Long.valueOf(7), Utils.toLong(7.9, null));
        assertEquals(Boolean.TRUE, Utils.toBoolean("true", null));
        assertEquals(Integer.valueOf(3), Utils.toInt("twelve", 3));
        assertNull(Utils.toFloatOrNull(null));
    }

    @Test
    public void jsonConvertsToMapsAndListsAndBack() throws Exception {
        JSONObject json = new JSONObject("{\"a\":1,\"b\":{\"c\":[true,\"x\"]},\"n\":null}");
        Map<String, Object> map = Utils.jsonObjectToMap(json);
        assertEquals(1, map.get("a"));
        assertEquals(Collections.singletonMap("c", Arrays.asList(true, "x")), map.get("b"));
        assertEquals(false, map.containsKey("n"));
        assertEquals("{\"a\":1,\"b\":{\"c\":[true,\"x\"]}}", Utils.toJsonObject(map).toString());
    }
}
