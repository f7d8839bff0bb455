/*
 * Boots the Ktor Netty engine and wires the app in order: settings are read into a global first,
 * then Koin gets one JSON HttpClient and the services built from those settings, then the server
 * gets Gson negotiation and the routes, and stopping the application releases Redis and then Koin.
 */
package com.melvorix.hudiniaggregator

import com.melvorix.hudiniaggregator.config.PropertiesConfiguration
import com.melvorix.hudiniaggregator.config.RedisConfig
import com.melvorix.hudiniaggregator.route.hudiniRoute
import com.melvorix.hudiniaggregator.service.BookingDetailsService
import com.melvorix.hudiniaggregator.service.CancelBookingService
import com.melvorix.hudiniaggregator.service.CheckAvailabilityService
import com.melvorix.hudiniaggregator.service.CreateBookingService
import com.melvorix.hudiniaggregator.service.DestinationAvailabilityService
import com.melvorix.hudiniaggregator.service.GetHotelLeadAvailabilityCalenderService
import com.melvorix.hudiniaggregator.service.RateCodeCheckAvailabilityService
import com.melvorix.hudiniaggregator.service.RateCodePromoCodeService
import com.melvorix.hudiniaggregator.service.SEBService
import com.melvorix.hudiniaggregator.service.UpdateBookingService
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.gson.gson
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationStopped
import io.ktor.server.application.install
import io.ktor.server.netty.EngineMain
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation as ClientContentNegotiation

fun main(args: Array<String>) = EngineMain.main(args)

/**
 * The application module named in application.conf: loads the settings, starts Koin with the
 * services the routes inject, and registers the routes.
 */
fun Application.module() {
    // Must come before the line below, because env is lateinit and reading it before load throws
    // UninitializedPropertyAccessException.
    PropertiesConfiguration.load(environment.config)
    val prop = PropertiesConfiguration.env
    // Koin's context is global to the process, so the ApplicationStopped handler below stops it
    // and a later start can succeed.
    startKoin {
        modules(module {
            // One JSON client for Hudini and the SEB system, shared by the services.
            single {
                HttpClient(CIO) {
                    install(ClientContentNegotiation) { gson() }
                    // Installed with no default limit, so each request sets its own timeout when
                    // it needs one.
                    install(HttpTimeout)
                    // Each request defaults to JSON, so the bodies passed to setBody are written
                    // by the gson converter.
                    defaultRequest { contentType(ContentType.Application.Json) }
                }
            }
            // get() resolves the single HttpClient above, so these services share one client and
            // its connections.
            single { CheckAvailabilityService(prop, get()) }
            single { RateCodePromoCodeService(prop, get()) }
            single { RateCodeCheckAvailabilityService(get()) }
            single { GetHotelLeadAvailabilityCalenderService(prop, get()) }
            single { DestinationAvailabilityService(get()) }
            single { CreateBookingService(prop, get()) }
            single { BookingDetailsService(prop, get()) }
            single { UpdateBookingService(prop, get()) }
            single { CancelBookingService(prop, get()) }
            single { SEBService(prop, get()) }
        })
    }
    // Server-side negotiation, separate from the client plugin imported under an alias; it reads
    // request bodies and writes answers with Gson.
    install(ContentNegotiation) { gson() }
    hudiniRoute()
    // Redis is shut down before Koin is stopped.
    environment.monitor.subscribe(ApplicationStopped) {
        RedisConfig.shutdown()
        stopKoin()
    }
}
