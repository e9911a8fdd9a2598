// Stand-in for the Pangle ad SDK's ad request.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    int adCount = 1;
    float widthDp;
    float heightDp;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        /** The stand-in serves every code id alike. */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.widthDp = widthDp;
            slot.heightDp = heightDp;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
