package com.evdedex.messaging.model;

import com.evdedex.infra.database.DataBaseCommand;

import sdk.mobile.messaging.controllers.BrandSettings;

import java.util.ArrayList;

/**
 * Contract the messaging model reads consumer ids, messages, user profiles and brand settings
 * through. getMessagesAsync hands back a DataBaseCommand, so no messages are read until that
 * command is executed.
 */
public interface MessagingDataSource {
    /**
     * Refreshes the brands consumer ids
     */
    void refreshConsumerIds();

    /**
     * clears the consumer id for all brands
     */
    void clearConsumerIds();

    /**
     * Removes the consumer of the brand
     */
    void removeConsumer(String brandId);

    /**
     * gets the consumer id for the brand
     * @param brandId the brand id
     * @return the consumer id
     */
    String getConsumerId(String brandId);


    /**
     * Check whether the data source is ready to be used
     * @return true if the datas source is ready, false otherwise
     */
    boolean isReady();

    /**
     * Retrieve an asynchronous messages for dialog
     */
    DataBaseCommand<ArrayList<MessagingChatMessage>> getMessagesAsync(MessagingModel.MessagesFilter filter, String brandId,
                                        int amount, long fromIdExcl, long toIdExcl);

    /**
     * Retrieves the profile of the user with the given id
     * @param dialogId the owning dialog id
     */
    MessagingUserProfile getUserProfile(final String dialogId);

    /**
     * Retrieves the settings for the brand
     */
    BrandSettings getBrandSettings(String brandId);

    /**
     * Posts a new event
     * @param type the event type
     * @param filter event filter
     * @param brandId the brand id
     */
    void postEvent(MessagingModel.EventType type, MessagingModel.MessagesFilter filter, String brandId);

    /*
     * Reset data source to default state
     */
    void reset();
}
