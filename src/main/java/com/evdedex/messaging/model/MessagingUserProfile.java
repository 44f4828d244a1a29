/*
 * Holds one user's names, nickname, picture, description, originator and brand ids, row id,
 * request id, role, encryption version and optional contact details. A profile is built either
 * from a first name, last name and role, or from the server's UserProfile, which also fills the
 * nickname, avatar URL and user id. Every other field is set afterwards through setters. Contact
 * details are created lazily by the email and phone setters, so getContactInfo returns null until
 * one of them runs.
 */
package com.evdedex.messaging.model;

import android.text.TextUtils;

import com.evdedex.infra.utils.EncryptionVersion;

import messaging.conversation.model.UserProfile;

/**
 * A user (consumer or agent) as the users table keeps it.
 */
public class MessagingUserProfile {

    /**
     * Contact details kept with the profile.
     */
    public static class ContactInfo {
        /**
         * Either field may stay null when only the other setter was called.
         */
        public String email;
        public String phone;
    }

    private String firstName;
    private String lastName;
    private String nickname;
    private String profileImage;
    private String description;
    private String originatorId;
    private String brandId;
    /**
     * Stays -1 until setLocalId stores a row id.
     */
    private long localId = -1;
    /**
     * Defaults to 0 until set.
     */
    private long requestId;
    private UserProfile.UserRole userType;
    /**
     * Neither constructor changes this default; only setEncryptionVersion does.
     */
    private EncryptionVersion encryptionVersion = EncryptionVersion.NONE;
    private ContactInfo contactInfo;

    /**
     * Every field not passed here keeps its default: null, -1 for localId, 0 for requestId and
     * NONE for the encryption version.
     */
    public MessagingUserProfile(String firstName, String lastName, UserProfile.UserRole userType) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.userType = userType;
    }

    /**
     * A profile from the server's user-profile response.
     */
    public MessagingUserProfile(UserProfile profile) {
        // The profile must not be null, because its getters are called directly. Its role becomes
        // the user type, while description and brand id stay unset.
        this(profile.getFirstName(), profile.getLastName(), profile.getRole());
        this.nickname = profile.getNickname();
        this.profileImage = profile.getAvatarUrl();
        this.originatorId = profile.getUserId();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        // Null parts become empty so that "null" is never printed. For example, "Ana" and null
        // give "Ana", and two nulls give "". trim drops the lone space, and it also drops leading
        // or trailing spaces inside the names themselves.
        String first = firstName == null ? "" : firstName;
        String last = lastName == null ? "" : lastName;
        return (first + " " + last).trim();
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOriginatorId() {
        return originatorId;
    }

    public void setOriginatorId(String originatorId) {
        this.originatorId = originatorId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public UserProfile.UserRole getUserType() {
        return userType;
    }

    public void setUserType(UserProfile.UserRole userType) {
        this.userType = userType;
    }

    public EncryptionVersion getEncryptionVersion() {
        return encryptionVersion;
    }

    public void setEncryptionVersion(EncryptionVersion encryptionVersion) {
        this.encryptionVersion = encryptionVersion;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    /**
     * Only the email is changed; a phone number that was set before is kept.
     */
    public void setEmail(String email) {
        contactInfo().email = email;
    }

    public void setPhoneNumber(String phone) {
        contactInfo().phone = phone;
    }

    /**
     * Both setters write into this one shared object, and getContactInfo returns that same object.
     */
    private ContactInfo contactInfo() {
        if (contactInfo == null) {
            contactInfo = new ContactInfo();
        }
        return contactInfo;
    }

    /**
     * A placeholder profile (no names, nickname or picture yet) that still has to be fetched.
     */
    public boolean isEmptyUser() {
        // TextUtils.isEmpty treats null and "" alike. The ids, description and role are not
        // checked, so a profile with only a nickname is not empty.
        return TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)
                && TextUtils.isEmpty(nickname) && TextUtils.isEmpty(profileImage);
    }
}
