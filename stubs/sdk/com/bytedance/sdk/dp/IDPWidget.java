// Stand-in for the DP content SDK's widget (a feed held in a fragment).
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
