/*
 * The mobile-number form of SelectItem. CREATOR lets intents rebuild a parcelled ArrayList of
 * numbers, as ModifyActivity and MobileActivity exchange them under "data".
 */
package com.lanralia.ezi.lmj.entity;

import android.os.Parcel;

public class Mobile extends SelectItem {
    /**
     * Parcelable requires this static field, and a rebuilt Mobile comes back with check false
     * because only the id and the text travel.
     */
    public static final Creator<Mobile> CREATOR = new Creator<Mobile>() {
        @Override
        public Mobile createFromParcel(Parcel in) {
            return new Mobile(in);
        }

        @Override
        public Mobile[] newArray(int size) {
            return new Mobile[size];
        }
    };

    public Mobile(int id, String name) {
        super(id, name);
    }

    protected Mobile(Parcel in) {
        super(in);
    }
}
