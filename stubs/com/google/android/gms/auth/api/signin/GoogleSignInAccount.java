// Stand-in for GMS GoogleSignInAccount (a status code), sign-in host not rebuilt: a Parcelable holding one int.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import accounts.CodeParcelable;

public final class GoogleSignInAccount extends CodeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            return new GoogleSignInAccount(parcel.readInt());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    public GoogleSignInAccount(int code) {
        super(code);
    }
}
