package com.evdedex.messaging.model

/**
 * Represents a conversation field.
 *
 * @param field Field data.
 * @param type Field type.
 * @param userId The user ID.
 * @param role The role of this field.
 */
data class ConversationField(
    val field: String,
    val type: String,
    val userId: String,
    val role: String
)
