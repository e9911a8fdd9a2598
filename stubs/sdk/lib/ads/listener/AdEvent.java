// Stand-in for the DoAds SDK's ad event handed to AdListener (the app reads nothing from it).
package lib.ads.listener;

public class AdEvent {
}
