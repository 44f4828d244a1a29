package rest.com.rest.learn.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A POJO class for article metadata, including its title, thumbnail image, publish date,
 * and article URL.
 */
class Article {

    @JsonProperty("articleUrl")
    var articleUrl: String? = null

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

    @JsonProperty("title")
    var title: String? = null

    /**
     * sortOrder starts at 0, so it stays 0 when the key is absent. An explicit JSON null sets it
     * to null, so readers must handle both cases.
     */
    @JsonProperty("sortOrder")
    var sortOrder: Int? = 0

}
