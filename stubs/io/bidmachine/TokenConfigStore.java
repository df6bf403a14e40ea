package io.bidmachine;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for BidMachine SDK internals (not served): the token configurations of the last init response. */
public class TokenConfigStore {
    @NonNull
    public static volatile List<Object> configurations = new ArrayList<>();

    public static void update(@NonNull List<?> configurations) {
        TokenConfigStore.configurations = new ArrayList<>(configurations);
    }
}
