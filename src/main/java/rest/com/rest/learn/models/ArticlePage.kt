package rest.com.rest.learn.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A POJO class for the Kentiko article page metadata.
 */
class ArticlePage {

    /**
     * This is null rather than empty when the response has no articleCarousels key.
     */
    @JsonProperty("articleCarousels")
    var articleCarousels: List<ArticleCarousel>? = null

    @JsonProperty("description")
    var description: String? = null

    @JsonProperty("title")
    var title: String? = null

}
