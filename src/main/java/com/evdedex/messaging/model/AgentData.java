/*
 * Holds an agent's profile fields as public strings and lets Android pass them between components
 * as a Parcelable.
 */
package com.evdedex.messaging.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentData implements Parcelable{

    public String userId;
    public String nickname;
    public String avatarUrl;
    public String title;
    public String role;
    public String department;

    public AgentData() {

    }

    @Override
    public String toString() {
        // Null fields print as null.
        return "[" + userId + " " + nickname + " " + avatarUrl + " " + title + " " + role + " " + department + " ]";
    }

    /**
     * Zero, because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor; reordering either side
        // would swap fields on the receiving end.
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.title);
        dest.writeString(this.role);
        dest.writeString(this.department);
    }

    protected AgentData(Parcel in) {
        this.userId = in.readString();
        this.nickname = in.readString();
        this.avatarUrl = in.readString();
        this.title = in.readString();
        this.role = in.readString();
        this.department = in.readString();
    }

    /**
     * Android uses this factory to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<AgentData> CREATOR = new Creator<AgentData>() {
        @Override
        public AgentData createFromParcel(Parcel source) {
            return new AgentData(source);
        }

        @Override
        public AgentData[] newArray(int size) {
            return new AgentData[size];
        }
    };
}
