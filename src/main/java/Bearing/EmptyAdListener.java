/*
 * Gives the ad load, show-failure, impression, click and expiry callbacks empty bodies, so a
 * subclass overrides only the events it needs, or an instance serves where a listener is required.
 */
package Bearing;

import androidx.annotation.NonNull;

import Toxicophobia.Hearthstead_2;

public class EmptyAdListener implements AdInfoListener {
   @Override
   public void onAdLoaded(@NonNull Ad ad) {
   }

   @Override
   public void onAdLoadFailed(@NonNull Ad ad, @NonNull Hearthstead_2 adError) {
   }

   @Override
   public void onAdShowFailed(@NonNull Ad ad, @NonNull Hearthstead_2 adError) {
   }

   @Override
   public void onAdImpression(@NonNull Ad ad) {
   }

   @Override
   public void onAdClicked(@NonNull Ad ad) {
   }

   @Override
   public void onAdExpired(@NonNull Ad ad) {
   }
}
