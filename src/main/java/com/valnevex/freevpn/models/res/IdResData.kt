package com.valnevex.freevpn.models.res

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * One server's connection details; config is an OpenVPN text whose remoteIP, remoteServerIP and
 * remotePort placeholders MainActivity fills in.
 */
@Serializable
data class IdResData(
    @SerializedName("server_ip")
    var serverIp: String = "",
    @SerializedName("config")
    var config: String = "",
    @SerializedName("port")
    var port: String = "",
    @SerializedName("username")
    var username: String = "",
    @SerializedName("password")
    var password: String = "",
    @SerializedName("country")
    var country: String = "",
    @SerializedName("flag")
    var flag: String = "",
)
