package app.coin.base.logic.redpackage

/** The thaw-success page. */
interface ThawSucView : NativeAdLoadListener
