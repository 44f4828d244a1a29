/*
 * Jackson-mapped video carousel holding a title, an image, an order value and its LearnVideo list.
 */
package rest.com.rest.learn.models

import com.fasterxml.jackson.annotation.JsonProperty

class VideoCarousel {

    @JsonProperty("image")
    var image: String? = null

    /**
     * Unlike the other fields, this one is a non-null Int, so a missing JSON value leaves it at 0.
     */
    @JsonProperty("sortOrder")
    var sortOrder: Int = 0

    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("videos")
    var videos: List<LearnVideo>? = null

}
