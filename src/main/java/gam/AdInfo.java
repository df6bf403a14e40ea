/*
 * Describes a loaded ad by its price, ad unit id and custom parameter map.
 */
package gam;

import androidx.annotation.NonNull;

import java.util.Map;

public interface AdInfo {
    double getPrice();

    @NonNull
    String getAdUnitId();

    @NonNull
    Map<String, Object> getCustomParamsMap();
}
