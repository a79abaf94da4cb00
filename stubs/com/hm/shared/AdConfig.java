// Stand-in for com.hm.shared.AdConfig, the outside ads helper library's per-slot ad settings (not served).
package com.hm.shared;

import ads.banner.BannerSize;

public class AdConfig {
    private String adType;
    private Object adId = "";
    private Object bannerAdId = "";
    private boolean adShow = true;
    private boolean adLoadAgain = false;
    private boolean showLoadingBeforeAd = false;
    private boolean collapsible = false;
    private String collapsiblePlacement = null;
    private boolean enableFallbackToBanner = false;
    private boolean appOpenAdAppLevel = false;
    private boolean useNewBgColor = false;
    private String ctaColor = "";
    private String nativeAdType = null;
    private BannerSize bannerAdSize = null;
    private long fullScreenAdCount = 0L;
    private long fullScreenAdLoadOnCount = 0L;
    private long fullScreenAdSessionCount = 0L;
    private long minRefreshIntervalMs = 0L;
    private long beforeAdLoadingTimeInMs = 1000L;
    private int fullScreenAdLoadingLayout;
    private int bannerAdLoadingLayout;
    private int smallAdLoadingLayout;
    private int mediumAdLoadingLayout;
    private int nativeAdMediumShimmerLayout;
    private int nativeAdLargeShimmerLayout;
    private int nativeAdBannerShimmerLayout;

    public AdConfig(String adType) { this.adType = adType; }

    /** The library reads the slot's remote settings; the stand-in has none and keeps these. */
    public AdConfig fetchAdConfigFromRemote(String name) { return this; }

    public String getAdType() { return adType; }
    public void setAdType(String adType) { this.adType = adType; }
    public Object getAdId() { return adId; }
    public void setAdId(Object adId) { this.adId = adId; }
    public Object getBannerAdId() { return bannerAdId; }
    public boolean isAdShow() { return adShow; }
    public void setAdShow(boolean adShow) { this.adShow = adShow; }
    public boolean isAdLoadAgain() { return adLoadAgain; }
    public boolean isShowLoadingBeforeAd() { return showLoadingBeforeAd; }
    public boolean isCollapsible() { return collapsible; }
    public String getCollapsiblePlacement() { return collapsiblePlacement; }
    public boolean getEnableFallbackToBanner() { return enableFallbackToBanner; }
    public boolean isAppOpenAdAppLevel() { return appOpenAdAppLevel; }
    public boolean getUseNewBgColor() { return useNewBgColor; }
    public String getCtaColor() { return ctaColor; }
    public String getNativeAdType() { return nativeAdType; }
    public BannerSize getBannerAdSize() { return bannerAdSize; }
    public void setBannerAdSize(BannerSize bannerAdSize) { this.bannerAdSize = bannerAdSize; }
    public long getFullScreenAdCount() { return fullScreenAdCount; }
    public long getFullScreenAdLoadOnCount() { return fullScreenAdLoadOnCount; }
    public long getFullScreenAdSessionCount() { return fullScreenAdSessionCount; }
    public long getMinRefreshIntervalMs() { return minRefreshIntervalMs; }
    public long getBeforeAdLoadingTimeInMs() { return beforeAdLoadingTimeInMs; }
    public int getFullScreenAdLoadingLayout() { return fullScreenAdLoadingLayout; }
    public int getBannerAdLoadingLayout() { return bannerAdLoadingLayout; }
    public int getSmallAdLoadingLayout() { return smallAdLoadingLayout; }
    public int getMediumAdLoadingLayout() { return mediumAdLoadingLayout; }
    public int getNativeAdMediumShimmerLayout() { return nativeAdMediumShimmerLayout; }
    public int getNativeAdLargeShimmerLayout() { return nativeAdLargeShimmerLayout; }
    public int getNativeAdBannerShimmerLayout() { return nativeAdBannerShimmerLayout; }
}
