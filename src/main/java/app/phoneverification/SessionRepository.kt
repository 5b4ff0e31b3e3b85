package app.phoneverification

import app.distribution4.MGItem as Item
import repository.ItemRepositoryBase

/**
 * Repository interface for sessions.
 *
 * Provides methods for creating and deleting sessions.
 */
interface SessionRepository : ItemRepositoryBase<Item> {

    /**
     * Creates a new session for the given user ID and phone number.
     *
     * @param userId The user ID.
     * @param phoneNumber The user's phone number.
     */
    suspend fun createSession(userId: String, phoneNumber: String)

    /**
     * Deletes a session by its ID.
     *
     * @param id The ID of the session to delete.
     */
    suspend fun deleteSession(id: String)
}
