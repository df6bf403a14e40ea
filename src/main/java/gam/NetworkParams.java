/*
 * Identifies a network by key and name, and may supply a Struct configuration resolved with a
 * Context, or null.
 */
package gam;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.protobuf.Struct;

public interface NetworkParams {

    @NonNull
    String getNetworkKey();

    @NonNull
    String getNetworkName();

    @Nullable
    Struct getNetworkConfig(@NonNull Context context);
}
