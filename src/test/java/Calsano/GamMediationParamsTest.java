package Calsano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import errors.AdError;
import gam.UnifiedAdCallback;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unified.UnifiedMediationParams;

public class GamMediationParamsTest {

    private final List<AdError> failures = new ArrayList<>();
    private final UnifiedAdCallback callback = (UnifiedAdCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{UnifiedAdCallback.class}, (p, m, a) -> {
                if (m.getName().equals("onAdLoadFailed")) failures.add((AdError) a[0]);
                return null;
            });

    @Test
    public void firstMissingValueIsReportedAndFailsTheLoad() {
        Map<String, String> values = new HashMap<>();
        values.put("ad_unit_id", "/123/banner");
        values.put("price", "1.2");
        UnifiedMediationParams params = values::get;
        assertFalse(new GamMediationParams(params).isValid(callback));
        assertEquals(1, failures.size());
        assertTrue(failures.get(0).message.contains("score"));

        values.put("score", "0.5");
        assertTrue(new GamMediationParams(params).isValid(callback));
        assertEquals(1, failures.size());
    }
}
