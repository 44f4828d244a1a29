package rest.com.rest.learn.models

import com.fasterxml.jackson.annotation.JsonProperty
import rest.com.rest.kentiko.KentikoResponse

/**
 * A POJO class which maps to Kentiko's Learn Articles JSON response.
 */
class ArticlesKentikoResponse : KentikoResponse() {

    /**
     * The private setters let other code only read these values. The JSON mapping is what fills
     * them.
     */
    @JsonProperty("articlePage")
    var articlePage: ArticlePage? = null
        private set

    @JsonProperty("videoPage")
    var videoPage: VideoPage? = null
        private set

}
