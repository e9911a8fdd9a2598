// Stand-in for the GDT ad SDK's native ad data (the app only passes it along).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
