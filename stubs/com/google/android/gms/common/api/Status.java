// Stand-in for GMS Status (a status code), sign-in host not rebuilt: a Parcelable holding one int.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import accounts.CodeParcelable;

public final class Status extends CodeParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            return new Status(parcel.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public Status(int code) {
        super(code);
    }
}
