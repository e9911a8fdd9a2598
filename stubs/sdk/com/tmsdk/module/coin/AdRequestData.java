// Stand-in for the Tencent TMSDK coin module: the ad position an AdConfig resolves to.
package com.tmsdk.module.coin;

import java.util.ArrayList;
import java.util.List;

public class AdRequestData {
    public int positionId;
    public List<Integer> positionFormatTypes = new ArrayList<>();
}
