/*
 * Holds one source string, empty by default, for updating a user.
 */
package com.evveria.app.data.user.parameter.cio

data class UpdateUserParametersCIO (
        val source: String = "")
