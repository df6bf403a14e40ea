/*
 * Contract for loading an ad from a request of type T and releasing the loader.
 */
package Saho;

import androidx.annotation.NonNull;

import Cella.AdRequest;

public interface AdLoader<T extends AdRequest> {
    void loadAd(@NonNull T adRequest);

    void release();
}
