package repository

import android.util.Log
import app.api.ApiService
import com.valnevex.freevpn.models.Servers
import com.valnevex.freevpn.models.res.ResponseById

/**
 * Reads the backend through ApiService. Any failure (network, HTTP status, JSON) is logged. A
 * failed list is rethrown, so the caller keeps the list it saved before; a failed lookup gives
 * the empty default.
 */
class MainRepository(private val apiService: ApiService) {

    suspend fun getServers(): Servers =
        try {
            apiService.getServers()
        } catch (e: Exception) {
            Log.e("MainRepository", "getServers failed", e)
            throw e
        }

    suspend fun getServerById(id: String): ResponseById =
        try {
            apiService.getServerById(id)
        } catch (e: Exception) {
            Log.e("MainRepository", "getServerById($id) failed", e)
            ResponseById()
        }
}
