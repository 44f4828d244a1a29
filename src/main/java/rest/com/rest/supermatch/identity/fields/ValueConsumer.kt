/*
 * Single-method callback that receives a value of type T.
 */
package rest.com.rest.supermatch.identity.fields

interface ValueConsumer<T> {
    fun accept(value: T)
}
