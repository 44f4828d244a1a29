/*
 * Keeps CMS content for each source URL in preferences as raw JSON and caches the parsed models in
 * memory. fetchLatestContent seeds missing entries from each source's fallback JSON and sends a
 * parallel request carrying the stored lastModified value. On success it saves the new JSON and
 * drops the stale parsed model, so getCMSContent parses it again. getCMSContent serves the memory
 * cache first and otherwise parses the stored entry, falling back to the fallback JSON. clearCache
 * removes both layers for the given sources.
 */
package au.com.pelrilix.konductor.cms

import au.com.pelrilix.konductor.callback.DefaultCallback
import au.com.pelrilix.konductor.helper.PreferenceHelper
import au.com.pelrilix.konductor.model.CMSSource
import au.com.pelrilix.konductor.network.command.CmsCommand
import au.com.pelrilix.konductor.network.model.CmsViewModel
import au.com.pelrilix.laframework.model.BaseViewModelContainer

import app.dispatch.Command
import app.dispatch.CommandDispatcher
import app.context.CommandContext
import app.lib.core.base.intercept.json.JsonMapper
import app.intercept.ApiError

import java.util.HashMap

class CMSManager(val preferenceHelper: PreferenceHelper,
                 val commandDispatcher: CommandDispatcher) {

    // Parsed CMS models keyed by source URL
    private val convertedSourceMap = HashMap<String, Any>()

    fun clearCache(sourceList: List<CMSSource>) {
        sourceList.forEach {
            preferenceHelper.removeCmsEntry(it.urlString)
            convertedSourceMap.remove(it.urlString)
        }
    }

    fun fetchLatestContent(sourceList: List<CMSSource>, callback: DefaultCallback) {
        sourceList.forEach { source ->

            if (preferenceHelper.hasCmsEntry(source.urlString).not() && source.fallbackJSON.isNotEmpty()) {
                preferenceHelper.saveCmsEntry(source.urlString, source.fallbackJSON)
            }

            val lastModifiedString = lastModifiedDateString(source)

            val contentGETCommand = CmsCommand(
                    CommandContext.create(),
                    source.urlString,
                    lastModifiedString,
                    object: Command.CommandCallback {
                        override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
                            // Takes the first model of the first group, and the cast expects the
                            // command to yield a CmsViewModel there.
                            val cmsViewModel = baseViewModelContainer.allViewModels.get(0).get(0) as CmsViewModel
                            preferenceHelper.saveCmsEntry(source.urlString, cmsViewModel.value)
                            convertedSourceMap.remove(source.urlString)
                            callback.success()
                        }

                        override fun didFail(restCommand: Command, baseViewModelContainer: BaseViewModelContainer?, result: ApiError) {
                            // The callback is called once for each source, so a list of three
                            // sources produces three success or failure calls.
                            callback.failure(
                                    result.code,
                                    String.format("You have up-to-date info or couldn't retrieve data from %s", source.urlString)
                            )
                        }
                    }
            )

            commandDispatcher.executeParallel(contentGETCommand)
        }
    }

    fun <T> getCMSContent(source: CMSSource, type: Class<T>) : T? {

        val urlString = source.urlString

        if (convertedSourceMap.containsKey(urlString)) {
            // The cached model is cast to the requested class, so asking for a different class
            // than was first parsed for this URL throws ClassCastException.
            return type.cast(convertedSourceMap[urlString])
        } else {
            val cmsEntry = preferenceHelper.getCmsEntry(urlString)
            var cmsModel = JsonMapper.getInstance().fromJson(cmsEntry, type)
            // A stored entry that fails to parse is replaced with the fallback JSON before that is
            // parsed.
            if (cmsModel == null) {
                preferenceHelper.saveCmsEntry(source.urlString, source.fallbackJSON)
                cmsModel = JsonMapper.getInstance().fromJson(source.fallbackJSON, type)
            }
            if (cmsModel != null) {
                convertedSourceMap[urlString] = cmsModel
            } else {
                convertedSourceMap.remove(urlString)
            }

            return cmsModel
        }
    }

    fun lastModifiedDateString(source: CMSSource): String {
        val entry = preferenceHelper.getCmsEntry(source.urlString)

        // An empty entry gives an empty string, as does a parsed entry without lastModified,
        // through the field's default.
        return if (entry.isNotEmpty()) {
            val model = JsonMapper.getInstance().fromJson(entry, LastModifiedResponse::class.java)
            model?.lastModified ?: ""
        } else {
            ""
        }
    }

    companion object {
        val instance: CMSManager by lazy { CMSManager(PreferenceHelper.instance, CommandDispatcher.getInstance()) }
    }
}
