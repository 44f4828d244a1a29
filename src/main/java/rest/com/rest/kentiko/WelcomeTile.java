package rest.com.rest.kentiko;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A tile of the CMS content for members who have not registered. The app reads none of its fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WelcomeTile {
}
