// Stand-in for the maker's ad service: no ad is ever had.
package com.viterbi.basecore.ad;

import android.app.*;
import android.widget.*;

public class AdShowUtils {
	private static final AdShowUtils instance = new AdShowUtils();

	public interface RewardAdInteractionListener {
		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);
		void onAdShow();
		void onVideoComplete();
		void onSkippedVideo();
		void onAdClose();
		void onAdVideoBarClick();
		void onAdLoadError();
	}

	public static AdShowUtils getInstance() { return instance; }

	public void loadRewardVideoAd(Activity activity, RewardAdInteractionListener listener) { listener.onAdLoadError(); }

	public String getInterstitialAdKey(String tag) { return tag; }

	public void loadInterstitialAD(Activity activity, String key) {}

	public void loadBannerAd(Activity activity, String key, FrameLayout container) {}

	public void destroyBanner(String key) {}

	public void destoryInterstitalAd(String tag) {}
}
