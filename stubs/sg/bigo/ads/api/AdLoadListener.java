// Stand-in for the Bigo Ads SDK load listener.
package sg.bigo.ads.api;

public interface AdLoadListener<T extends Ad> {
    void onError(AdError error);

    void onAdLoaded(T ad);
}
