// Stand-in for the Kuaishou ad SDK's ad image (the stand-in's ads have none).
package com.kwad.sdk.api;

public interface KsImage {
    boolean isValid();

    String getImageUrl();
}
