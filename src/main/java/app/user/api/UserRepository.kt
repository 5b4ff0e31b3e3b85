/*
 * Extends UserRepositoryBase with suspend calls that change, store, load and clear users. Only
 * loadUsers accepts null list entries, and refreshUser takes a VerificationResultData rather than
 * a User.
 */
package app.user.api

import java.io.Serializable

import repository.UserRepositoryBase

import usermodel.User
import verification.data.VerificationResultData

interface UserRepository : UserRepositoryBase<User> {

    suspend fun updateUser(newName: String?, newBirthDate: String?)

    suspend fun currentUserName(): String

    suspend fun clearUser(): Serializable

    suspend fun saveUsers(users: List<User>)

    suspend fun loadUsers(user: List<User?>)

    suspend fun renameUser(userId: String, newName: String)

    suspend fun refreshUser(user: VerificationResultData)
}
