// Stand-in for the older Kuaishou content API's feed item.
package com.kwad.sdk.export.model;

public class ContentItem {
    public String id;
    public int materialType;
}
