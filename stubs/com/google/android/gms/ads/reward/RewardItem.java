// Stand-in for Google Mobile Ads' RewardItem: what a rewarded video gives.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
