package repository

import android.util.Log
import app.api.ApiService
import com.valnevex.freevpn.models.Servers
import com.valnevex.freevpn.models.res.ResponseById

/**
 * Reads the backend through ApiService. Any failure (network, HTTP status, JSON) is logged and
 * gives the empty default, so nothing escapes into the caller's coroutine.
 */
class MainRepository(private val apiService: ApiService) {

    suspend fun getServers(): Servers =
        try {
            apiService.getServers()
        } catch (e: Exception) {
            Log.e("MainRepository", "getServers failed", e)
            Servers()
        }

    suspend fun getServerById(id: String): ResponseById =
        try {
            apiService.getServerById(id)
        } catch (e: Exception) {
            Log.e("MainRepository", "getServerById($id) failed", e)
            ResponseById()
        }
}
