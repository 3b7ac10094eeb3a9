package com.valnevex.freevpn.models

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnevex.freevpn.models.res.ResponseById
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import repository.MainRepository

class ServerViewModel(val mainRepository: MainRepository) : ViewModel() {

    val idinformation = MutableLiveData<ResponseById>()


    /**
     * Reads what saveServerListToStorage wrote under "serverList". Before anything is saved, the
     * fallback is an empty string, which Json cannot decode, so an empty list is returned.
     */
    fun getServerListFromStorage(activity: Activity): Servers {
        //getting sharedpreferences for server list
        val preferences = activity.getSharedPreferences("MyIpInformation", AppCompatActivity.MODE_PRIVATE)
        val response = preferences.getString("serverList","")
        if (response.isNullOrEmpty()) return Servers()

        return Json.decodeFromString<Servers>(response?:"")

    }

    fun saveServerListToStorage(activity: Activity) {

        viewModelScope.launch {
            // Stays an empty Servers() if the fetch fails or is cancelled. The completion handler
            // then keeps the list saved before.
            var tempRes = Servers()
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                tempRes = mainRepository.getServers()
            }.invokeOnCompletion { cause ->
                if (cause != null) return@invokeOnCompletion
                val sharedpreferences =  activity.getSharedPreferences("MyIpInformation", AppCompatActivity.MODE_PRIVATE)
                with (sharedpreferences.edit()) {
                    putString("serverList", Json.encodeToString<Servers>(tempRes))
                    apply()
                }
                Log.e("aslfjnakjsf", "${Json.encodeToString(tempRes)}")
            }
        }

    }

    fun serverId( id : String){
        viewModelScope.launch {
            // As with the list, a failed lookup leaves the blank ResponseById(), and that is what
            // gets published.
            var tempReserver = ResponseById()
            CoroutineScope(Dispatchers.IO).launch {
                tempReserver = mainRepository.getServerById(id)
            }.invokeOnCompletion {
                idinformation.postValue(tempReserver)
            }
        }
    }
}
