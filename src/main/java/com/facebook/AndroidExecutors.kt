/*
 * Supplies executors for background work and for posting tasks to the Android main thread.
 * newCachedThreadPool builds a new pool on each call, sized from the processor count. uiThread
 * returns one executor shared through the private singleton.
 */
package com.facebook

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AndroidExecutors private constructor() {
    // 메인 스레드에서 작업을 수행하는 Executor를 생성합니다.
    private val uiThread: Executor = UIThreadExecutor()

    private class UIThreadExecutor : Executor {
        override fun execute(command: Runnable) {
            // Each call creates a Handler on the main Looper, so the command runs on the main
            // thread.
            Handler(Looper.getMainLooper()).post(command)
        }
    }

    companion object {
        private val INSTANCE = AndroidExecutors()

        /**
         * 시스템에 사용 가능한 프로세서 수
         */
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

        private val CORE_POOL_SIZE = CPU_COUNT + 1

        private val MAX_POOL_SIZE = CPU_COUNT * 2 + 1

        /**
         * ExecutorService 생성 및 반환
         */
        @JvmStatic
        fun newCachedThreadPool(): ExecutorService {
            // The queue is unbounded, so the pool grows only to the core size and never to
            // MAX_POOL_SIZE. With four processors, five threads run, and each ends after one idle
            // second.
            val executor = ThreadPoolExecutor(
                CORE_POOL_SIZE, MAX_POOL_SIZE,
                1L, TimeUnit.SECONDS,
                LinkedBlockingQueue()
            )
            // 스레드 풀에 핵심 스레드의 타임아웃을 허용
            executor.allowCoreThreadTimeOut(true)
            return executor
        }

        /**
         * 메인 스레드 Executor 인스턴스를 반환합니다.
         */
        @JvmStatic
        fun uiThread(): Executor = INSTANCE.uiThread
    }
}
