package lib.coin.core.nativead

import lib.coin.core.ad.AdDialogListener

/** A view showing a native ad through [NativeAdPresenter]: the same callbacks as a dialog's. */
interface AdViewCallback : AdDialogListener
