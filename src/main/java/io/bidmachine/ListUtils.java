package io.bidmachine;

import androidx.browser.customtabs.Unbecomingly_2;

import java.util.List;

public final class ListUtils {

    public static List listOf(Object o1, Object o2) {
        // Both arguments are passed in order as a single two-element array.
        return Unbecomingly_2.Hearthstead(new Object[]{o1, o2});
    }

}
