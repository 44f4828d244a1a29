package com.evdedex.infra.model.status;

/**
 * Marker interface for reasons
 */

public interface Reason {
}
