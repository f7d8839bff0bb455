/*
 * Holds one process-wide pooled Redis client, built from PropertiesConfiguration.env when the
 * object is first loaded, and exposes string get and set plus pool shutdown. Reads and writes log
 * and swallow any exception, so a failed write acts as a no-op and a failed read returns null.
 * Call shutdown last, because the pool is never rebuilt after it is closed.
 */
package com.melvorix.hudiniaggregator.config

import java.time.Duration
import org.slf4j.LoggerFactory
import redis.clients.jedis.ConnectionPoolConfig
import redis.clients.jedis.DefaultJedisClientConfig
import redis.clients.jedis.HostAndPort
import redis.clients.jedis.JedisPooled

object RedisConfig {
    private val log = LoggerFactory.getLogger(javaClass)
    /**
     * Built once when the object is first loaded; if initialize throws, loading the object fails
     * and no pool exists.
     */
    private val jedisPooled = initialize()

    /**
     * @param key String
     * @param value String
     */
    fun setKey(key: String, value: String) {
        try {
            jedisPooled[key] = value
        } catch (e: Exception) {
            log.error(
                "Redis Error: ${e.localizedMessage} " +
                        "while storing value for Key : [${key}]. Cause: ${e.cause.toString()}"
            )
        }
    }

    /**
     * @param key String
     * @return String
     */
    fun getKey(key: String): String? {
        var value: String? = null
        try {
            // The result is null both for a missing key and for a caught error, so callers cannot
            // tell the two apart.
            value = jedisPooled[key]
        } catch (e: Exception) {
            log.error(
                "Redis Error: ${e.localizedMessage} " +
                        "while reading value for Key : [${key}]. Cause: ${e.cause.toString()}"
            )
        }
        return value
    }

    /**
     * this closes the redis pool
     */
    fun shutdown() {
        try {
            jedisPooled.close()
        } catch (e: Exception) {
            log.error("Redis Error: ${e.localizedMessage} while releasing redis connection]")
        }
    }

    /**
     * @return JedisPooled
     */
    private fun initialize(): JedisPooled {
        val prop = PropertiesConfiguration.env
        // Allows up to 20 connections, and a borrower waits at most requestTimeoutMillis for one
        // when all are busy. Idle connections are tested every second.
        val poolConfig = ConnectionPoolConfig().apply {
            maxTotal = 20
            maxIdle = 20
            minIdle = 0
            blockWhenExhausted = true
            setMaxWait(Duration.ofMillis(prop.requestTimeoutMillis.toLong()))
            testWhileIdle = true
            setTimeBetweenEvictionRuns(Duration.ofSeconds(1L))
        }
        log.info("Connecting to Redis using HOST: ${prop.redisHost}, PORT: ${prop.redisPort}")
        // The same requestTimeoutMillis bounds connecting, socket reads and the pool wait, and TLS
        // is always on.
        val jedisPooled = JedisPooled(
            HostAndPort(prop.redisHost, prop.redisPort.toInt()),
            DefaultJedisClientConfig.builder()
                .socketTimeoutMillis(prop.requestTimeoutMillis.toInt())
                .connectionTimeoutMillis(prop.requestTimeoutMillis.toInt())
                .password("${prop.redisKey}=")
                .ssl(true)
                .build(),
            poolConfig
        )
        log.info("Connected to Redis..." + jedisPooled.toString())
        return jedisPooled
    }
}
