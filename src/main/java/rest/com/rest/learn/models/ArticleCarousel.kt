/*
 * Jackson-mapped article carousel holding a title and its LearnArticle list.
 */
package rest.com.rest.learn.models

import com.fasterxml.jackson.annotation.JsonProperty

class ArticleCarousel {

    @JsonProperty("articles")
    var articles: List<LearnArticle>? = null

    @JsonProperty("title")
    var title: String? = null

}
