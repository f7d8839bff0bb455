package com.melvorix.hudiniaggregator.config

import io.ktor.server.config.ApplicationConfig

/**
 * The service's settings, read from the `hudini` block of application.conf, where each one can be
 * overridden by an environment variable.
 */
data class PropertiesConfiguration(
    val requestTimeoutMillis: Int,
    val redisHost: String,
    val redisPort: String,
    val redisKey: String,
    val hudiniUrl: String,
    val hudiniUsername: String,
    val hudiniPassword: String,
    val sebUrl: String,
) {
    companion object {
        /** Set by [load] when the application starts; read by RedisConfig and the services. */
        lateinit var env: PropertiesConfiguration

        fun load(config: ApplicationConfig) {
            val hudini = config.config("hudini")
            // property throws when a name is missing, so a missing setting stops startup here.
            fun value(name: String) = hudini.property(name).getString()
            // The argument order must match the constructor's. A non-integer requestTimeoutMillis
            // throws NumberFormatException, while redisPort is kept as text.
            env = PropertiesConfiguration(
                value("requestTimeoutMillis").toInt(),
                value("redisHost"),
                value("redisPort"),
                value("redisKey"),
                value("url"),
                value("username"),
                value("password"),
                value("sebUrl"),
            )
        }
    }
}
