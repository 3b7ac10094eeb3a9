/*
 * Holds one server record that kotlinx.serialization can encode and decode.
 */
package com.valnevex.freevpn.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts absent keys and leaves them as empty strings
 * or zero.
 */
@Serializable
data class Server(
    var id: String = "",
    var name: String = "",
    var flag: String = "",
    var country: String = "",
    var slug: String = "",
    var status: Int = 0,
    var created_at: String = "",
    var updated_at: String = "",
    var server_ip: String = "",
    var protocol: String = "",
    var port: String = ""
)
