package io.bidmachine;

import androidx.annotation.NonNull;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): the price floors of a request, by id. */
public class PriceFloorParams {
    @NonNull
    public final Map<String, Double> priceFloors = new LinkedHashMap<>();

    @NonNull
    public PriceFloorParams addPriceFloor(@NonNull String id, double price) {
        priceFloors.put(id, price);
        return this;
    }
}
