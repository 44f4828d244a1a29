package rest.com.rest.supermatch.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The error part of a fund's rollover result (v1 API); the app reads none of its fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RolloverErrorResponse implements Serializable {
}
