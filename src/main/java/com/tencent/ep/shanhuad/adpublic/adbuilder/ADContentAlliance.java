/*
 * Loads a content-page ad: load sends an ad request through BaseAdBuilder, and when the result
 * arrives AdListenerImpl searches it for a model that has sdkADRequest set and sdkType 9. For the
 * first such model it records the app and position ids, builds a KsContentPage from the position
 * id, and attaches page and video listeners that forward each event to the caller's
 * ADContentAllianceListener. getFragment returns null until that page exists, so callers should
 * wait for onLoaded. Outcomes go out through reportGdtItem, including a single report on the first
 * video start.
 */
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.export.i.KsContentPage;
import com.kwad.sdk.export.model.ContentItem;
import com.kwad.sdk.protocol.model.AdScene;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.qqpim.discovery.Ad;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tencent.qqpim.discovery.AdListener;
import com.tencent.qqpim.discovery.DiscoverySdk;
import com.tencent.qqpim.discovery.NativeAdList;
import com.tencent.qqpim.discovery.internal.protocol.GDTSDKReportItem;

import dl.AdErrors;
import dl.AdModelUtils;
import dl.AdRequests;
import dl.BaseAdBuilder;

import java.util.List;

public class ADContentAlliance extends BaseAdBuilder
{
	/**
	 * Set by load; every callback checks it for null before use, so events with no listener are
	 * dropped.
	 */
	public ADContentAlliance.ADContentAllianceListener listener;
	public KsContentPage contentPage;
	public String gdtPositionId;
	public String appId;
	public String positionId;
	/**
	 * Becomes true on the first video start, so that start is reported only once per builder.
	 */
	public boolean reported;

	public Fragment getFragment()
	{
		KsContentPage contentPage = this.contentPage;
		// The page exists only after a successful onAdLoaded; before that, or after a bad position
		// id, there is no fragment.
		if (contentPage != null)
			return contentPage.getFragment();

		return null;
	}

	public void load(ADContentAllianceListener listener, AdID adId)
	{
		// Stored before the request so that callbacks fired during loadAd already reach the
		// caller.
		this.listener = listener;

		super.loadAd(AdRequests.create(adId, 10, 1), new AdListenerImpl());
	}

	private void reportGdtItem(int reportState, boolean isSuccess, String errMsg, int sdkType, int matchLevel) {
		GDTSDKReportItem reportItem = new GDTSDKReportItem();
		// The time is sent in whole seconds, so 12,345 ms becomes 12.
		reportItem.adPullTimestamp = System.currentTimeMillis() / 1000L;
		reportItem.gdtPositionId = this.gdtPositionId;
		reportItem.appId = this.appId;
		reportItem.positionId = this.positionId;
		reportItem.reportState = reportState;
		reportItem.isSuccess = isSuccess;
		reportItem.errMsg = errMsg;
		// The matchLevel argument is written to ecpm; every call in this class passes 0.
		reportItem.ecpm = matchLevel;
		reportItem.sdkType = sdkType;
		DiscoverySdk.getInstance().reportGDTSDK(reportItem);
	}

	public interface ADContentAllianceListener {
		void onVideoPlayStart(ContentItem item);

		void onVideoPlayCompleted(ContentItem item);

		void onVideoPlayPaused(ContentItem item);

		void onVideoPlayResume(ContentItem item);

		void onPageEnter(ContentItem item);

		void onPageLeave(ContentItem item);

		void onPageResume(ContentItem item);

		void onPagePause(ContentItem item);

		void onAdError(ADError adError);

		void onLoaded();
	}

	public class AdListenerImpl implements AdListener
	{
		private AdListenerImpl()
		{
		}

		@Override
		public void onAdLoaded(Ad ad)
		{
			NativeAdList adList = (NativeAdList) ad;
			SparseArray<List<AdDisplayModel>> ads = adList.getAds();
			// The whole result is also handed to AdModelUtils.collectModels along with the
			// inherited adModels before the scan.
			AdModelUtils.collectModels(ads, adModels);

			for (int i = 0; i < ads.size(); i++)
			{
				int type = ads.keyAt(i);
				List<AdDisplayModel> list = ads.get(type);
				if (list == null)
					continue;

				for (AdDisplayModel adDisplayModel : list)
				{
					// The return at the end of this block stops the scan, so only the first model
					// with sdkADRequest set and sdkType 9 is used and later matches are ignored.
					if (adDisplayModel.sdkADRequest && adDisplayModel.sdkType == 9)
					{
						appId = adDisplayModel.sdkParamappid;
						gdtPositionId = adDisplayModel.sdkPosId;
						positionId = "" + adDisplayModel.positionId;

						// delegateLoad receives the app id before the content page is requested.
						delegateLoad(appId);

						try
						{
							// Long.parseLong throws NumberFormatException for a null, empty or
							// non-numeric sdkPosId; the catch below turns that into error 106.
							AdScene adScene = new AdScene(Long.parseLong(gdtPositionId));
							contentPage = KsAdSDK.getAdManager().loadContentPage(adScene);
							contentPage.setPageListener(new PageListenerImpl());
							contentPage.setVideoListener(new VideoListenerImpl());
							if (listener != null)
								listener.onLoaded();

							// Success is reported with state 10 after the caller has been told
							// through onLoaded.
							reportGdtItem(10, true, "", adDisplayModel.sdkType, 0);
						}
						catch (NumberFormatException e)
						{
							String errMag = "error ks posid : " + e.getMessage();
							ADError errorAd = new ADError(106, errMag);

							if (listener != null)
								listener.onAdError(errorAd);

							// The failure report uses state 0 and carries the same message sent to
							// the listener.
							reportGdtItem(0, false, errMag, adDisplayModel.sdkType, 0);
						}

						return;
					}
				}
			}

			// Reached only when no model matched, and the caller gets the shared error 100.
			if (listener != null)
			{
				listener.onAdError(AdErrors.ERRORS.get(100));
			}
		}

		@Override
		public void onError(Ad ad, int errorCode)
		{
			if (listener != null)
			{
				// The errorCode is not used; a failed request gives the caller the same error 100
				// as a result with no matching model.
				listener.onAdError(AdErrors.ERRORS.get(100));
			}
		}

		/**
		 * Show, click and close events of the request result need no action here.
		 */
		@Override
		public void onAdShow(AdDisplayModel adDisplayModel)
		{
		}

		@Override
		public void onAdClicked(AdDisplayModel adDisplayModel)
		{
		}

		@Override
		public void onAdClose(AdDisplayModel adDisplayModel)
		{
		}
	}

	/**
	 * Passes each page event to the caller's listener unchanged.
	 */
	public class PageListenerImpl implements KsContentPage.PageListener
	{
		private PageListenerImpl()
		{

		}

		public void onPageEnter(ContentItem item)
		{
			if (listener != null)
				listener.onPageEnter(item);
		}

		public void onPageLeave(ContentItem item)
		{
			if (listener != null)
				listener.onPageLeave(item);
		}

		public void onPagePause(ContentItem item)
		{
			if (listener != null)
				listener.onPagePause(item);
		}

		public void onPageResume(ContentItem item)
		{
			if (listener != null)
				listener.onPageResume(item);
		}
	}

	public class VideoListenerImpl implements KsContentPage.VideoListener
	{
		private VideoListenerImpl()
		{

		}

		public void onVideoPlayCompleted(ContentItem item)
		{
			if (listener != null)
				listener.onVideoPlayCompleted(item);
		}

		public void onVideoPlayError(ContentItem item, int code, int oriCode)
		{
			if (listener != null)
			{
				// Both branches report code 108: a negative materialType gets a fixed message, and
				// otherwise the message carries both error codes and the content id.
				if (item.materialType < 0)
				{
					ADError error = new ADError(108, "fake listener");
					listener.onAdError(error);
				}
				else
				{
					String errMsg = "error content alliance onVideoPlayError , code : " + code + " ," + "extraCode : " + oriCode + " , contentid : " + item.id;
					ADError error = new ADError(108, errMsg);
					listener.onAdError(error);
				}
			}
		}

		public void onVideoPlayPaused(ContentItem item)
		{
			if (listener != null)
				listener.onVideoPlayPaused(item);
		}

		public void onVideoPlayResume(ContentItem item)
		{
			if (listener != null)
				listener.onVideoPlayResume(item);
		}

		public void onVideoPlayStart(ContentItem item)
		{
			if (listener != null)
				listener.onVideoPlayStart(item);

			// Only the first start of any video on this page sends the state 3 report; later
			// starts only notify the listener.
			if (!reported)
			{
				reported = true;
				reportGdtItem(3, true, "", 9, 0);
			}
		}
	}
}
