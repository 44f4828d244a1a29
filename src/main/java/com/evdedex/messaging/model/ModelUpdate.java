package com.evdedex.messaging.model;

/**
 * One change of the messages model: what happened, to which brand's messages.
 */
public class ModelUpdate {
    public final MessagingModel.EventType type;
    public final MessagingModel.MessagesFilter filter;
    public final String brandId;

    public ModelUpdate(MessagingModel.EventType type, MessagingModel.MessagesFilter filter, String brandId) {
        this.type = type;
        this.filter = filter;
        this.brandId = brandId;
    }
}
