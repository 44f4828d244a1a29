/*
 * Empty marker type that the adapter passes to each item's holder factory.
 */
package rest.com.rest.supermatch.search

interface SearchCallback
