package pl.velvenix.wfppit.data.network

import javax.inject.Provider
import pl.velvenix.wfppit.session.SessionStorage
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The sign-in calls. The API is taken from the Retrofit provider on each call, so a server URL set
 * on the login screen is used from the next call on.
 */
class LoginApiHelper(private val retrofit: Provider<Retrofit>, val userSession: SessionStorage) {

    interface LoginApi {
        @POST("api/v9/auth/login")
        suspend fun login(@Body request: LoginRequest): LoginResponse

        @POST("api/v9/auth/token")
        suspend fun loginWithToken(@Body request: TokenRequest): LoginResponse

        @POST("api/v7/auth/logout")
        suspend fun logout()
    }

    suspend fun login(request: LoginRequest): LoginResponse = api().login(request)

    suspend fun loginWithToken(request: TokenRequest): LoginResponse = api().loginWithToken(request)

    suspend fun logout() = api().logout()

    private fun api(): LoginApi = retrofit.get().create(LoginApi::class.java)
}
