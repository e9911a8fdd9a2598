/*
 * Loads and plays a CSJ rewarded video through TTAdNative and reports each step to a
 * RewardVideoListener, always with the tag "pangle" and the current adCodeId. The constructor
 * reads the code id from ConfigStore and creates mTTAdNative only when that id is non-empty.
 * loadRewardVideo requests an ad; showRewardVideo plays a ready ad, or else requests one and sets
 * mPlayRequest so the next cached callback plays it. mAdReady tracks whether mTTAd may be shown:
 * load and cache callbacks set it, and show, close, completion and skip clear it.
 */
package ad.mediation;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.coin.core.AdConfig;
import sdk.ad.ui.core.util.ConfigStore;
import sdk.util.Logger;

public class RewardVideoManager {

	public interface RewardVideoListener{
		void onAdLoaded(String tag, String adid);
		void onVideoComplete2(String tag, String adid);
		void onRewardVerify2(String tag, String adid);
		void onRewardVideoCached2(String tag, String adid);
		void onAdBarClick(String tag, String adid);
		void onSkippedVideo2(String tag, String adid);
		void onAdClose2(String tag, String adid);
		void onAdShow2(String tag, String adid);
		void onError2(String tag, String adid, String msg, int code);
	}

	public TTAdNative mTTAdNative;
	public boolean mAdReady = false;
	public TTRewardVideoAd mTTAd;
	public boolean mPlayRequest;
	public RewardVideoListener listener;

	public Activity mActivity;
	/**
	 * adCodeId is static, so every instance shares it and each constructor or requestAd call
	 * overwrites it.
	 */
	public static String adCodeId;

	public RewardVideoManager(Activity mActivity){
		this.mActivity = mActivity;

			adCodeId = ConfigStore.getInstance(mActivity).getString(AdConfig.CSJ_REWARD_VIDEO_ID);
			// Without an id mTTAdNative stays null, and every later request reports onError2
			// instead of loading.
			if(!TextUtils.isEmpty(adCodeId)){
				TTAdManager ttAdManager = TTAdManagerHolder.get();
				mTTAdNative = ttAdManager.createAdNative(this.mActivity);
			}

	}

	public void loadRewardVideo(RewardVideoListener listener){
		// Clearing mPlayRequest means a plain load only caches; the ad plays only after
		// showRewardVideo.
		mPlayRequest = false;
		this.listener = listener;
		requestAd(adCodeId);
	}

	public final void requestAd(String s) {
		adCodeId = s;
		// An empty id and a missing mTTAdNative both report code 0 with the message "not appid",
		// as does an exception further down.
		if(mTTAdNative == null || TextUtils.isEmpty(adCodeId)) {
			if(listener != null){
				Logger.error("RewardVideoManager", "Callback --> onError: " + "adid empty");
				listener.onError2("pangle", adCodeId, "not appid", 0);
			}
			return;
		}

		try{
			AdSlot adSlot = new AdSlot.Builder()
					.setCodeId(adCodeId)
					.setExpressViewAcceptedSize(500f, 500f)
					.build();
			mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
				@Override
				public void onError(int code, String message) {
					Logger.error("RewardVideoManager", "Callback --> onError: " + code + ", " + message);
					if(listener != null){
						// The SDK's error code is logged, but the listener always receives 0.
						listener.onError2("pangle", adCodeId, message, 0);
					}
				}

				@Override
				public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
					Log.e("RewardVideoManager", "Callback --> onRewardVideoAdLoad");
					// mAdReady is set here, before either cached callback, so showRewardVideo can
					// already play the ad at this point.
					mAdReady = true;
					mTTAd = ad;
					mTTAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

						@Override
						public void onAdShow() {
							Logger.debug("RewardVideoManager", "Callback --> rewardVideoAd show");
							// Showing clears mAdReady so the same ad is not shown again;
							// onVideoError leaves the flag unchanged.
							mAdReady = false;
							if(listener != null){
								listener.onAdShow2("pangle", adCodeId);
							}
						}

						@Override
						public void onAdVideoBarClick() {
							Logger.debug("RewardVideoManager", "Callback --> rewardVideoAd bar click");
							if(listener != null){
								listener.onAdBarClick("pangle", adCodeId);
							}
						}

						@Override
						public void onAdClose() {
							Logger.debug("RewardVideoManager", "Callback --> rewardVideoAd close");
							mAdReady = false;
							if(listener != null){
								listener.onAdClose2("pangle", adCodeId);
							}

						}

						@Override
						public void onVideoComplete() {
							Logger.debug("RewardVideoManager", "Callback --> rewardVideoAd complete");
							mAdReady = false;
							if(listener != null){
								listener.onVideoComplete2("pangle", adCodeId);
							}
						}

						@Override
						public void onVideoError() {
							Logger.debug("RewardVideoManager", "Callback --> rewardVideoAd error");
						}

						@Override
						public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
							String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
									" name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
							Logger.debug("RewardVideoManager", "Callback --> " + logString);
							// onRewardVerify2 is called whether rewardVerify is true or false;
							// amount, name and error details reach only the log.
							if(listener != null){
								listener.onRewardVerify2("pangle", adCodeId);
							}
						}

						@Override
						public void onSkippedVideo() {
							Logger.debug("RewardVideoManager", "Callback --> rewardVideoAd has onSkippedVideo");
							mAdReady = false;
							if(listener != null){
								listener.onSkippedVideo2("pangle", adCodeId);
							}

						}

					});
				}

				@Override
				public void onRewardVideoCached() {
					Logger.debug("RewardVideoManager", "Callback --> onRewardVideoCached");
					mAdReady = true;
					if(listener != null){
						listener.onRewardVideoCached2("pangle", adCodeId);
					}
					// A pending request from showRewardVideo plays the ad once it is cached, using
					// the stored listener.
					if (mPlayRequest) {
						showRewardVideo(listener);
					}
				}

				@Override
				public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

					// Same steps as the no-argument overload; the passed ad is not used, and the
					// ad that gets shown is mTTAd from onRewardVideoAdLoad.
					Logger.debug("RewardVideoManager", "Callback --> onRewardVideoCached()");
					mAdReady = true;

					if(listener != null){
						listener.onRewardVideoCached2("pangle", adCodeId);
					}
					if (mPlayRequest) {
						showRewardVideo(listener);
					}
				}
			});
			// onAdLoaded fires as soon as loadRewardVideoAd returns without throwing, not when an
			// ad arrives; readiness is signalled by onRewardVideoCached2.
			if(listener != null){
				listener.onAdLoaded("pangle", adCodeId);
			}
		}catch (Exception e){
			e.printStackTrace();
			if(listener != null){
				Logger.error("RewardVideoManager", "Callback --> onError: " + "not init");
				listener.onError2("pangle", adCodeId, "not appid", 0);
			}
		}
	}

	/**
	 * True between a load or cache callback and the next show, close, completion or skip.
	 */
	public boolean isAdReady(){
		return mAdReady;
	}


	public void playRewardVideo(RewardVideoListener listener){
		showRewardVideo(listener);
	}

	public void showRewardVideo(RewardVideoListener listener) {

		// The new listener replaces the stored one, so all later callbacks, including those for an
		// ad already loading, go to it.
		this.listener = listener;
		if (mTTAd != null && mAdReady) {
			//在获取到广告后展示
			//该方法直接展示广告
			mPlayRequest = false;
			mTTAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");

		} else {
			// mPlayRequest is set after requestAd so the next cached callback plays the ad; if the
			// request fails, the flag stays set until loadRewardVideo or a successful show clears
			// it.
			requestAd(adCodeId);
			mPlayRequest = true;
		}
	}
}
