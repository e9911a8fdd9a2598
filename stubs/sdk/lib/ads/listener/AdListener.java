// Stand-in for the DoAds SDK's show listener (the app imports it as lib.ads.listener.AdListener).
package lib.ads.listener;

public interface AdListener<E> {
    void onLoaded(E event);

    void onShown(E event);

    void onClicked(E event);

    void onClosed(E event);

    void onFailed(E event);
}
