package rest.com.rest.learn.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A POJO class for learn video metadata, including its title, video URL, and thumbnail image.
 */
class LearnVideo {

    @JsonProperty("category")
    var category: String? = null

    @JsonProperty("description")
    var description: String? = null

    @JsonProperty("duration")
    var duration: String? = null

    @JsonProperty("imageUrl")
    var imageUrl: String? = null

    @JsonProperty("publishDate")
    var publishDate: String? = null

    @JsonProperty("tags")
    var tags: List<String>? = null

    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("videoUrl")
    var videoUrl: String? = null

    /**
     * sortOrder stays 0 when the key is absent, and an explicit JSON null sets it to null. tags
     * and the other fields stay null when missing.
     */
    @JsonProperty("sortOrder")
    var sortOrder: Int? = 0

}
