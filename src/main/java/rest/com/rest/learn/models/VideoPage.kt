package rest.com.rest.learn.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A POJO class for the Kentiko video page metadata.
 */
class VideoPage {

    @JsonProperty("description")
    var description: String? = null

    @JsonProperty("title")
    var title: String? = null

    /**
     * This is null rather than empty when the response has no videoCarousels key.
     */
    @JsonProperty("videoCarousels")
    var videoCarousels: List<VideoCarousel>? = null

}
