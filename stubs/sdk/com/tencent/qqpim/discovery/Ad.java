// Stand-in for the Tencent discovery ad SDK (part of Shanhu): a finished ad request.
package com.tencent.qqpim.discovery;

public class Ad {
}
