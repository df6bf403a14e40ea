/*
 * Callbacks reporting a reward ad being shown, finished, jumped or failed.
 */
package Bearing;

public interface RewardAdListener {
   void onRewardAdShown();

   void onRewardAdFinished();

   void onRewardAdJumped();

   void onRewardAdFailed();
}
