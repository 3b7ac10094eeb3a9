/*
 * Holds a server list reply, which ServerViewModel stores as JSON.
 */
package com.valnevex.freevpn.models

import kotlinx.serialization.Serializable

/**
 * Defaults make Servers() the empty list when nothing is stored.
 */
@Serializable
data class Servers(
    var success: String = "",
    var message: String = "",
    var data: List<Server> = listOf()
)
