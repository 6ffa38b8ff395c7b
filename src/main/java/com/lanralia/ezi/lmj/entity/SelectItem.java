/*
 * Base of Label and Mobile. It holds a fixed id and text and a check flag that pick lists change.
 * Only the id and text are parcelled, so items sent between screens arrive unchecked.
 */
package com.lanralia.ezi.lmj.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of a pick list (a label or a mobile number): its id, its text and whether it is checked.
 */
public abstract class SelectItem implements Parcelable {
    private final int id;
    private final String name;
    private boolean check;

    public SelectItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected SelectItem(Parcel in) {
        // Reads the int and then the string, the same order writeToParcel writes them; changing
        // either side alone breaks the rebuilding.
        this(in.readInt(), in.readString());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
