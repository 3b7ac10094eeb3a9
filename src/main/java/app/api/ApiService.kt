package app.api

import com.valnevex.freevpn.models.Servers
import com.valnevex.freevpn.models.res.ResponseById
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The backend's HTTP API, relative to the base URL AppModule.baseUrl gives.
 */
interface ApiService {
    @GET("servers")
    suspend fun getServers(): Servers

    @GET("servers/{id}")
    suspend fun getServerById(@Path("id") id: String): ResponseById
}
