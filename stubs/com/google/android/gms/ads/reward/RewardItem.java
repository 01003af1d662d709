// Stand-in for the Google Mobile Ads service, which is not served here: the reward that onRewarded takes.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
