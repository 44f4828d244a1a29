package rest.com.rest.beneficiaries.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The "confirmUser" block of a beneficiaries container. The app reads none of its fields and
 * sends it back as it came.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfirmUser {
}
