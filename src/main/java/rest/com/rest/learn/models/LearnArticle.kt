package rest.com.rest.learn.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A POJO class for learn article metadata, including its title, thumbnail image, category, and
 * article URL.
 */
class LearnArticle {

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
     * sortOrder stays 0 when the key is absent, but an explicit JSON null sets it to null. Callers
     * sorting by it must handle null.
     */
    @JsonProperty("sortOrder")
    var sortOrder: Int? = 0

}
