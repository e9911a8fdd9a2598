// Stand-in for the Tencent discovery ad SDK: one ad as the discovery server describes it.
package com.tencent.qqpim.discovery;

import android.os.Parcel;
import android.os.Parcelable;

public class AdDisplayModel implements Parcelable {
    public boolean sdkADRequest;
    public int sdkType;
    public String sdkParamappid;
    public String sdkPosId;
    public int positionId;
    public String appDownloadUrl;
    public String packageName;

    public AdDisplayModel() {
    }

    protected AdDisplayModel(Parcel in) {
        sdkADRequest = in.readInt() != 0;
        sdkType = in.readInt();
        sdkParamappid = in.readString();
        sdkPosId = in.readString();
        positionId = in.readInt();
        appDownloadUrl = in.readString();
        packageName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sdkADRequest ? 1 : 0);
        dest.writeInt(sdkType);
        dest.writeString(sdkParamappid);
        dest.writeString(sdkPosId);
        dest.writeInt(positionId);
        dest.writeString(appDownloadUrl);
        dest.writeString(packageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdDisplayModel> CREATOR = new Creator<AdDisplayModel>() {
        @Override
        public AdDisplayModel createFromParcel(Parcel in) {
            return new AdDisplayModel(in);
        }

        @Override
        public AdDisplayModel[] newArray(int size) {
            return new AdDisplayModel[size];
        }
    };

    @Override
    public String toString() {
        return "AdDisplayModel{positionId=" + positionId + ", sdkType=" + sdkType + ", packageName=" + packageName + "}";
    }
}
