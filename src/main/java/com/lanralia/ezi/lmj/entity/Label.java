/*
 * The label form of SelectItem. CREATOR lets intents rebuild a parcelled ArrayList of labels, as
 * ModifyActivity and LabelActivity exchange them under "data".
 */
package com.lanralia.ezi.lmj.entity;

import android.os.Parcel;

public class Label extends SelectItem {
    /**
     * Parcelable requires this static field, and the rebuilt Label comes back with check false.
     */
    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };

    public Label(int id, String name) {
        super(id, name);
    }

    protected Label(Parcel in) {
        super(in);
    }
}
