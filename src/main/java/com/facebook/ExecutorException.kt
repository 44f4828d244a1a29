/*
 * Wraps an exception from an executor in an unchecked RuntimeException.
 */
package com.facebook

class ExecutorException(e: Exception) :
    RuntimeException("An exception was thrown by an Executor", e)
