/*
 * Keeps user profiles in the users table and a per-brand cache of consumer ids in memory. Profile
 * text fields are encrypted with the profile's EncryptionVersion on write and decrypted with the
 * version stored in the row on read, and writes replace the row. Writes go through
 * DataBaseExecutor or return a DataBaseCommand for the caller to run; after a consumer profile is
 * written, the brand's consumer id is read back from the table into the cache, and changes are
 * announced with broadcasts. The synchronized methods guard the cache, which is touched both from
 * the executor and from callers.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.logging.LPLogger;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.infra.database.BaseRepository;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.DataBaseExecutor;
import com.evdedex.infra.encryption.EncryptionHelper;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.BroadcastSender;

import messaging.conversation.model.UserProfile;

import java.util.HashMap;

/**
 * Internal repository for users
 */
public class UsersRepository  extends BaseRepository {
    private static final String AMS_TAG = "AmsUsers";

    /**
     * Set only by setCurrentConsumerId and cleared by clear; separate from the per-brand cache.
     */
    private String currentConsumerId;
    /**
     * Brand id to consumer originator id; an empty value means the table held no consumer for that
     * brand, and getConsumerId reports it as null.
     */
    private HashMap<String, String> consumerIdsByBrand = new HashMap<>();

    public UsersRepository() {
        super("users");
    }

    /**
     * Writes a bare consumer row with empty names and no contact details, using replace rather
     * than insert.
     */
    private void insertConsumer(String consumeId, String brandId) {
        MessagingUserProfile consumer = new MessagingUserProfile("", "", UserProfile.UserRole.CONSUMER);
        consumer.setOriginatorId(consumeId);
        consumer.setBrandId(brandId);
        consumer.setEncryptionVersion(EncryptionVersion.VERSION_1);

        ContentValues values = toContentValues(consumer);

        getDataBase().replace(values);
    }

    private void updateUserProfile(MessagingUserProfile user) {
        LPLogger.INSTANCE.debug(AMS_TAG, "updateUserProfile type:" + user.getUserType() + ", id = " + user.getOriginatorId());

        // Sets the encryption version
        user.setEncryptionVersion(EncryptionVersion.VERSION_1);

        // Runs on the executor; the version is set on the passed profile itself beforehand because
        // toContentValues encrypts with, and stores, whatever version the profile carries.
        ContentValues values = toContentValues(user);

        getDataBase().replace(values);

        // A consumer write queues a refresh of the brand's cached id, reading the row just
        // replaced, and announces the consumer; every other role is announced as an agent,
        // nickname included.
        if (user.getUserType() == UserProfile.UserRole.CONSUMER) {
            scheduleConsumerIdRefresh(user.getBrandId());
            Bundle extras = new Bundle();
            extras.putString("EXTRA_KEY_ID", user.getOriginatorId());
            extras.putString("EXTRA_KEY_FULL_NAME", user.getFullName());

            BroadcastSender.sendBroadcast("BROADCAST_CONSUMER_CHANGED", extras);
        } else {
            Bundle extras = new Bundle();
            extras.putString("EXTRA_KEY_AGENT_SERVER_ID", user.getOriginatorId());
            extras.putString("EXTRA_KEY_AGENT_FULL_NAME", user.getFullName());
            extras.putString("EXTRA_KEY_AGENT_NICKNAME", user.getNickname());

            BroadcastSender.sendBroadcast("BROADCAST_AGENT_CHANGED", extras);
        }
    }

    /**
     * Null contact info leaves email and phone out of the values, and a null user type leaves
     * userType out.
     */
    private ContentValues toContentValues(MessagingUserProfile user) {
        ContentValues values = new ContentValues();

        EncryptionVersion encryptVersion = user.getEncryptionVersion();

        // Adds the version that was used to encrypt the data
        values.put("encryptVer", encryptVersion.ordinal());

        // Replace the user data to its encrypted format
        String encryptedFirstName = EncryptionHelper.encrypt(encryptVersion, user.getFirstName());
        String encryptedLastName = EncryptionHelper.encrypt(encryptVersion, user.getLastName());
        String encryptedNickname = EncryptionHelper.encrypt(encryptVersion, user.getNickname());
        String encryptedProfileImage = EncryptionHelper.encrypt(encryptVersion, user.getProfileImage());
        String encryptedDescription = EncryptionHelper.encrypt(encryptVersion, user.getDescription());

        // User profile data
        values.put("firstName", encryptedFirstName);
        values.put("lastName", encryptedLastName);
        values.put("nickname", encryptedNickname);
        values.put("profileImage", encryptedProfileImage);
        values.put("description", encryptedDescription);

        if (user.getContactInfo() != null) {
            String email = EncryptionHelper.encrypt(encryptVersion, user.getContactInfo().email);
            String phone = EncryptionHelper.encrypt(encryptVersion, user.getContactInfo().phone);

            values.put("email", email);
            values.put("phoneNumber", phone);
        }
        values.put("requestId", user.getRequestId());

        // User identifiers
        values.put("originatorId", user.getOriginatorId());
        values.put("brandId", user.getBrandId());
        if (user.getUserType() != null) {
            values.put("userType", user.getUserType().ordinal());
        }

        return values;
    }

    /**
     * Deletes every row with this originator id and logs whether any were removed.
     */
    private void deleteOldConsumer(String originatorId) {
        String where = "originatorId" + "=?";
        String[] whereArgs = new String[]{String.valueOf(originatorId)};
        int deletedRowCount = getDataBase().delete(where, whereArgs);

        if (deletedRowCount <= 0) {
            LPLogger.INSTANCE.debug(AMS_TAG, "Could not find old consumer user");
        } else {
            LPLogger.INSTANCE.debug(AMS_TAG, "Deleted old consumer user");
        }
    }

    /**
     * Runs on the calling thread; the first matching row is decoded by cursorToUser, otherwise
     * null is returned.
     */
    private MessagingUserProfile findUserByOriginatorId(final String originatorId) {
        MessagingUserProfile user = null;

        String id = String.valueOf(originatorId);
        String where = "originatorId" + "=?";
        String[] whereArgs = {id};

        Cursor cursor = getDataBase().query(null, where, whereArgs, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    user = cursorToUser(cursor);
                }
            } finally {
                // safe caller leak memory
                cursor.close();
            }
        }

        return user;
    }

    private void refreshConsumerId(String brandId) {
        if (brandId == null) {
            // A profile stored without its brand belongs to no brand's consumer.
            return;
        }
        // An empty result, meaning no consumer row, is cached as it is, so getConsumerId then
        // answers null for the brand.
        String consumerOriginatorId = queryConsumerOriginatorId(brandId);
        setConsumerIdForBrand(brandId, consumerOriginatorId);
    }

    /**
     * Broadcasts only when the id differs: with nothing cached and an empty query result,
     * TextUtils.equals(null, "") is false, so the empty id is stored and the brand announced once,
     * and a second identical refresh sends nothing.
     */
    private synchronized void setConsumerIdForBrand(String brandId, String consumerOriginatorId) {
        String oldConsumerIdForBrand = consumerIdsByBrand.get(brandId);

        LPLogger.INSTANCE.debug(AMS_TAG, "Adding consumer Id " + LPLogger.INSTANCE.describe(consumerOriginatorId) + " for brand " + brandId);

        if (!TextUtils.equals(oldConsumerIdForBrand, consumerOriginatorId)) {
            consumerIdsByBrand.put(brandId, consumerOriginatorId);

            // Notifies that the consumer id was updated for a specific brand
            Bundle extras = new Bundle();
            extras.putString("BRAND_ID_EXTRA", brandId);
            BroadcastSender.sendBroadcast("BROADCAST_CONSUMER_ID_ACTION", extras);
        }
    }

    /**
     * Queues the table read on DataBaseExecutor instead of running it on the caller's thread.
     */
    private void scheduleConsumerIdRefresh(final String brandId) {
        DataBaseExecutor.execute(() -> refreshConsumerId(brandId));
    }

    /**
     *  READ CONSUMER ID'S PER BRAND FROM DB
     */
    private String queryConsumerOriginatorId(String brandId) {
        // Defines a filter for the records we want to read
        String selection = "userType" + " =? " + "AND " + "brandId" + " =? ";
        // Consumer rows are matched by the role's ordinal and the brand; only the first row's
        // originator id is used.
        String[] selectArgsValues = new String[]{ String.valueOf(UserProfile.UserRole.CONSUMER.ordinal()), brandId };

        Cursor cursor = getDataBase().query(new String[]{"originatorId"}, selection, selectArgsValues, null, null, null);
        String originatorId;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    originatorId = cursor.getString(cursor.getColumnIndex("originatorId"));
                } else {
                    // No consumer row gives an empty string, while a missing cursor gives null.
                    originatorId = "";
                }
            } finally {
                // safe caller leak memory
                cursor.close();
            }
        } else {
            originatorId = null;
        }

        return originatorId;
    }

    /**
     * Does nothing for a null or empty id or an unknown user; an agent is announced with its
     * server id only and any other role as a consumer with id and full name, from the command's
     * callback once the lookup finishes.
     */
    public void broadcastUserChanged(String originatorId) {
        if (TextUtils.isEmpty(originatorId)) {
            // No originator, nop
            return;
        }

        findUserByOriginatorIdAsync(originatorId).setCallback(dbUser -> {
            if (dbUser != null) {
                if (dbUser.getUserType() == UserProfile.UserRole.AGENT) {
                    Bundle extras = new Bundle();

                    extras.putString("EXTRA_KEY_AGENT_SERVER_ID", dbUser.getOriginatorId());

                    BroadcastSender.sendBroadcast("BROADCAST_AGENT_CHANGED", extras);
                } else {
                    Bundle extras = new Bundle();

                    extras.putString("EXTRA_KEY_ID", dbUser.getOriginatorId());
                    extras.putString("EXTRA_KEY_FULL_NAME", dbUser.getFullName());

                    BroadcastSender.sendBroadcast("BROADCAST_CONSUMER_CHANGED", extras);
                }
            }
        }).execute();
    }


    // PUBLIC METHODS
    public void refreshConsumerIdForBrand(String brandId) {
        // Public entry to the same queued read that consumer profile writes trigger.
        scheduleConsumerIdRefresh(brandId);
    }

    /**
     * Update the current consumer id. Empty ids are ignored.
     * @param consumerId the consumer id
     */
    public void setCurrentConsumerId(String consumerId) {
        // A null id is ignored as well, since TextUtils.isEmpty treats it as empty.
        if (!TextUtils.isEmpty(consumerId)) {
            currentConsumerId = consumerId;
        }
    }

    public synchronized void updateConsumerId(String brandId, String consumerId) {
        String oldId = consumerIdsByBrand.get(brandId);

        // The cache changes at once, so getConsumerId sees the new id before the queued insert
        // reaches the table; an unchanged id writes nothing, and no broadcast is sent here.
        if (!TextUtils.equals(oldId, consumerId)) {
            LPLogger.INSTANCE.debug(AMS_TAG, "Empty or new Consumer ID - Adding consumer Id " + LPLogger.INSTANCE.describe(consumerId) + " for brand " + brandId);
            consumerIdsByBrand.put(brandId, consumerId);
            DataBaseExecutor.execute(() -> insertConsumer(consumerId, brandId));
        }
    }

    public void updateUserProfileAsync(final MessagingUserProfile user) {
        DataBaseExecutor.execute(() -> updateUserProfile(user));
    }


    public synchronized void clearConsumerIds() {
        consumerIdsByBrand.clear();
    }


    public void removeConsumer(String brandId) {
        // The lookup runs on the calling thread before the cache is emptied; the cache is cleared
        // for every brand, and the rows with that originator id are deleted later on the executor.
        String originatorId = queryConsumerOriginatorId(brandId);
        this.clearConsumerIds();
        DataBaseExecutor.execute(() -> deleteOldConsumer(originatorId));
    }


    public synchronized String getConsumerId(String brandId) {
        LPLogger.INSTANCE.debug(AMS_TAG, "getConsumerId for brand " + brandId);
        String consumedId = consumerIdsByBrand.get(brandId);
        // Empty and missing ids both come back as null.
        if (TextUtils.isEmpty(consumedId)) {
            return null;
        }
        return consumedId;
    }

    /**
     * Decrypts with the version stored in each row, so rows written with different versions can be
     * read side by side; an AGENT role becomes an AgentInfo, which getAgent's instanceof check
     * relies on.
     */
    public MessagingUserProfile cursorToUser(Cursor cursor) {
        // Gets the encrypted data from the cursor
        String encryptFirstName = cursor.getString(cursor.getColumnIndex("firstName"));
        String encryptLastName = cursor.getString(cursor.getColumnIndex("lastName"));
        String encryptNickname = cursor.getString(cursor.getColumnIndex("nickname"));
        String encryptProfileImage = cursor.getString(cursor.getColumnIndex("profileImage"));
        String encryptDescription = cursor.getString(cursor.getColumnIndex("description"));
        String encryptEmail = cursor.getString(cursor.getColumnIndex("email"));
        String encryptPhone = cursor.getString(cursor.getColumnIndex("phoneNumber"));

        // Gets the encryption version to know how to decrypt
        String version = String.valueOf(cursor.getInt(cursor.getColumnIndex("encryptVer")));
        EncryptionVersion encryptVersion = EncryptionVersion.fromInt(Integer.parseInt(version));

        String firstName = EncryptionHelper.decrypt(encryptVersion, encryptFirstName);
        String lastName = EncryptionHelper.decrypt(encryptVersion, encryptLastName);
        String nickname = EncryptionHelper.decrypt(encryptVersion, encryptNickname);
        String profileImage = EncryptionHelper.decrypt(encryptVersion, encryptProfileImage);
        String description = EncryptionHelper.decrypt(encryptVersion, encryptDescription);
        String email = EncryptionHelper.decrypt(encryptVersion, encryptEmail);
        String phone = EncryptionHelper.decrypt(encryptVersion, encryptPhone);

        // The stored ordinal indexes UserProfile.UserRole.values(); a value outside that range
        // throws ArrayIndexOutOfBoundsException.
        UserProfile.UserRole role = UserProfile.UserRole.values()[cursor.getInt(cursor.getColumnIndex("userType"))];
        MessagingUserProfile user = role == UserProfile.UserRole.AGENT
                ? new AgentInfo(firstName, lastName, role) : new MessagingUserProfile(firstName, lastName, role);
        user.setNickname(nickname);
        user.setLocalId(cursor.getLong(cursor.getColumnIndex("_id")));
        user.setOriginatorId(cursor.getString(cursor.getColumnIndex("originatorId")));
        user.setProfileImage(profileImage);
        user.setDescription(description);
        user.setRequestId(cursor.getInt(cursor.getColumnIndex("requestId")));
        user.setEmail(email);
        user.setPhoneNumber(phone);

        return user;
    }

    public String getCurrentConsumerId() {
        return currentConsumerId;
    }

    public DataBaseCommand<MessagingUserProfile> findUserByOriginatorIdAsync(final String originatorId) {
        // The lookup runs only when the caller executes the command.
        return new DataBaseCommand<>(() -> findUserByOriginatorId(originatorId));
    }

    public DataBaseCommand<MessagingUserProfile> getUserProfile(String originatorId) {
        return findUserByOriginatorIdAsync(originatorId);
    }

    /**
     * A stored agent, or null when the id is unknown (or not an agent).
     */
    public DataBaseCommand<AgentInfo> getAgent(String agentId) {
        return new DataBaseCommand<>(() -> {
            MessagingUserProfile user = findUserByOriginatorId(agentId);
            return user instanceof AgentInfo ? (AgentInfo) user : null;
        });
    }

    public void addUserProfile(MessagingUserProfile user) {
        updateUserProfileAsync(user);
    }

    public void updateContact(AgentInfo agent) {
        // Agents go through the same queued replace, which then broadcasts an agent change.
        updateUserProfileAsync(agent);
    }

    /**
     * The contact value of a brand is its consumer id (the originator id of the consumer's messages).
     */
    public String getDisplayName(String brandId) {
        // Returns null when the brand has no cached id or an empty one.
        return getConsumerId(brandId);
    }

    /**
     * Logout of a brand: its consumer goes.
     */
    public void clearConsumer(String brandId, String token) {
        // Same effect as removeConsumer, including clearing the cached ids of all brands.
        removeConsumer(brandId);
    }

    /**
     * Logout: the consumer ids are forgotten and the stored users deleted.
     */
    public void clear() {
        // The cache and current id are cleared at once, while the delete of every row in the table
        // runs later on the executor.
        clearConsumerIds();
        currentConsumerId = null;
        DataBaseExecutor.execute(() -> getDataBase().delete(null, null));
    }
}
