/*
 * Declares the suspending data operations for cards, witnesses, documents and cached items, so
 * every call must run from a coroutine. Most of them return Any?, so callers must cast the results
 * themselves.
 */
package data.witness

import java.io.Serializable
import model.CardRequest
import model.ItemKey
import org.joda.time.DateTime

interface CardRepository {
    suspend fun fetchCard(id: String): Any?
    suspend fun fetchWitness(id: String): Any?
    suspend fun uploadWitnesses(witnesses: List<*>): Any?
    suspend fun submitCardRequest(cardRequest: CardRequest): Any?
    suspend fun saveDocument(id: String, url: String)
    suspend fun removeItems(items: Iterable<ItemKey>)
    suspend fun syncWitnesses(witnesses: List<*>): Any?
    suspend fun createCard(code: String, cardType: Int?, date: DateTime, token: String): Any?
    suspend fun deleteItems(items: Iterable<String>)
    suspend fun clearCache()
    suspend fun loadCachedItems(): Serializable
    suspend fun getAccessToken(): String?
}
