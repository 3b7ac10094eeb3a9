/*
 * Response model with data, message and success fields, mapped to JSON names for Gson and marked
 * for kotlinx serialization.
 */
package com.valnevex.freevpn.models.res

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseById(
    @SerializedName("data")
    var data: IdResData = IdResData(),
    @SerializedName("message")
    var message: String = "",
    @SerializedName("success")
    var success: Boolean = false,
)
