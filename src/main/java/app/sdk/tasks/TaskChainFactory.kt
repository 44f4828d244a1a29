package app.sdk.tasks

import android.content.Context
import app.sdk.callbacks.EngagementCallback
import app.sdk.config.SdkConfig
import app.sdk.domain.DomainBuilder
import app.sdk.engagement.EngagementRequest
import app.sdk.listeners.ConnectionListener
import app.sdk.tasks.idp.AccdnConnectorTask
import app.sdk.tasks.idp.CsdsTask
import app.sdk.tasks.idp.GetEngagementTask
import app.sdk.tasks.idp.IdpTask
import com.evdedex.infra.auth.LPAuthenticationParams

/**
 * Factory for creating task chains for different SDK initialization scenarios.
 * Encapsulates the creation of complex task chains with proper ordering and dependencies.
 *
 * @param brandId The brand ID for the SDK
 * @param context The Android application context
 * @param config The SDK configuration
 */
class TaskChainFactory(
    private val brandId: String,
    private val context: Context,
    private val config: SdkConfig
) {
    /**
     * Creates a task chain for authenticated SDK initialization.
     * Chain: CsdsTask -> AccdnConnectorTask -> IdpTask -> GetEngagementTask
     */
    fun createChain(
        authParams: LPAuthenticationParams,
        engagements: List<EngagementRequest>?,
        listener: ConnectionListener?,
        callback: EngagementCallback
    ): Task {
        // The chain is built back to front because each task takes its successor in its
        // constructor. GetEngagementTask is created first and runs last.
        val getEngagementTask = GetEngagementTask(context, engagements, listener, callback)
        val idpTask = IdpTask(brandId, context, authParams, config, callback, getEngagementTask)
        val accdnConnectorTask = AccdnConnectorTask(brandId, authParams, config, callback, idpTask)
        // The CSDS step gets no auth params here, so its request receives null where the
        // auth-derived argument would go.
        val csdsTask = CsdsTask(
            brandId = brandId,
            csdsDomain = DomainBuilder.getCsdsDomain(context, brandId),
            config = config,
            authParams = null,
            callback = callback,
            nextTask = accdnConnectorTask
        )
        // Only the head is returned. Executing it starts the whole chain, and each task decides
        // whether to continue.
        return csdsTask
    }


    /**
     * Creates a task chain for basic (unauthenticated) SDK initialization.
     * Chain: CsdsTask -> GetEngagementTask (last task is GetEngagementTask)
     */
    fun createBasicChain(
        engagements: List<EngagementRequest>?,
        listener: ConnectionListener?,
        callback: EngagementCallback
    ): Task {
        // There are no connector or IdP steps in this chain. GetEngagementTask is run by CsdsTask
        // without a parameters map of its own, so it gets no token from this chain.
        val getEngagementTask = GetEngagementTask(context, engagements, listener, callback)
        val csdsTask = CsdsTask(
            brandId = brandId,
            csdsDomain = DomainBuilder.getCsdsDomain(context, brandId),
            config = config,
            authParams = null,
            callback = callback,
            nextTask = getEngagementTask
        )
        return csdsTask
    }

}
