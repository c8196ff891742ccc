/*
 * Declares the Koin dependency graph. appModule holds the app-wide singletons, from the OkHttp
 * client through Retrofit, the two API services, their repositories and helpers, while
 * viewModelModule creates each screen's ViewModel from them. Each get() is resolved by the type
 * expected at its position, so the chain runs from OkHttpClient to Retrofit to each service to its
 * repository. appModules returns both modules for startup. The CACHE_DIR and SERVER_URL properties
 * must be set before the client or Retrofit is first resolved.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.camera.CameraHelper
import com.solvevan.coolncamp.util.okhttp.AuthorizationInterceptor
import com.solvevan.coolncamp.util.okhttp.NoCacheInterceptor
import com.solvevan.coolncamp.util.rx.ApplicationSchedulerProvider
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.animations.ActiviteDetailViewModel
import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel
import com.solvevan.coolncamp.views.animations.ActivitesViewModel
import com.solvevan.coolncamp.views.detail_hote.AvisClientsViewModel
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsViewModel
import com.solvevan.coolncamp.views.detail_sejour.BagagesViewModel
import com.solvevan.coolncamp.views.detail_sejour.ConfortViewModel
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxViewModel
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeViewModel
import com.solvevan.coolncamp.views.detail_sejour.InviterSejournantViewModel
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationViewModel
import com.solvevan.coolncamp.views.detail_sejour.SignalerPbViewModel
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailViewModel
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel
import com.solvevan.coolncamp.views.home.messages.MessagesViewModel
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import com.solvevan.coolncamp.views.home.profil.UpdatePasswordViewModel
import com.solvevan.coolncamp.views.login.CreateAccountViewModel
import com.solvevan.coolncamp.views.login.ForgotPasswordViewModel
import com.solvevan.coolncamp.views.login.LoginViewModel
import com.solvevan.coolncamp.views.splash.SplashViewModel
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File

/**
 * 10 * 1024 * 1024 = 10,485,760 bytes, the most the disk HTTP cache may hold before OkHttp evicts
 * older entries.
 */
private const val HTTP_CACHE_SIZE: Long = 10 * 1024 * 1024

/**
 * Reads the properties SERVER_URL (API base url) and CACHE_DIR (HTTP cache folder).
 */
private val appModule = module {
    // single keeps one instance per Koin container, created on first request, so every consumer
    // shares the same scheduler provider.
    single<SchedulerProvider> { ApplicationSchedulerProvider() }
    single {
        // One client is shared by all services. AuthorizationInterceptor is an application
        // interceptor, so it runs once per call, even when the answer comes from the cache,
        // whereas the network interceptor runs only for requests that reach the network.
        OkHttpClient.Builder()
            .cache(Cache(File(getProperty<String>("CACHE_DIR")), HTTP_CACHE_SIZE))
            .addInterceptor(AuthorizationInterceptor())
            // As a network interceptor, so the cache stores the rewritten Cache-Control.
            .addNetworkInterceptor(NoCacheInterceptor())
            .build()
    }
    single {
        // Retrofit.Builder.baseUrl rejects a URL whose path does not end in a slash, so SERVER_URL
        // must end with one; get() supplies the shared OkHttpClient above.
        Retrofit.Builder()
            .baseUrl(getProperty<String>("SERVER_URL"))
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    // Both services come from the one Retrofit, so they share the base URL, client, cache, Moshi
    // converter and RxJava2 call adapter.
    single<AuthService> { get<Retrofit>().create(AuthService::class.java) }
    single { AuthRepository(get()) }
    single<CoolnCampService> { get<Retrofit>().create(CoolnCampService::class.java) }
    single { CoolnCampRepository(get()) }
    single { AuthHelper(get(), get()) }
    // Registered under AbstractCameraHelper only, so consumers must ask for that type; a request
    // for CameraHelper itself does not match this definition.
    single<AbstractCameraHelper> { CameraHelper(get()) }
}

private val viewModelModule = module {
    // viewModel definitions give one instance per ViewModelStore owner, kept across configuration
    // changes, and new instances for other owners.
    viewModel { SplashViewModel(get(), get(), get()) }
    viewModel { LoginViewModel(get(), get(), get()) }
    viewModel { CreateAccountViewModel(get(), get(), get(), get()) }
    viewModel { ForgotPasswordViewModel(get(), get()) }
    viewModel { UpdatePasswordViewModel(get(), get()) }
    // androidContext() works only if Koin was started with an Android context; otherwise resolving
    // this ViewModel fails.
    viewModel { HotesViewModel(androidContext(), get(), get()) }
    viewModel { HoteViewModel(get(), get()) }
    viewModel { AvisClientsViewModel(get(), get()) }
    viewModel { LocationsEmplacementsViewModel(get(), get()) }
    viewModel { SejoursViewModel(get(), get()) }
    viewModel { SejourViewModel(get(), get()) }
    viewModel { ProfilViewModel(get(), get()) }
    viewModel { MessagesViewModel(get(), get()) }
    viewModel { ActivitesViewModel(get(), get()) }
    viewModel { ActiviteDetailViewModel(get(), get()) }
    viewModel { ActiviteParticipantsViewModel(get(), get()) }
    viewModel { BagagesViewModel(get(), get()) }
    viewModel { ConfortViewModel(get(), get()) }
    viewModel { EtatDesLieuxViewModel(get(), get()) }
    viewModel { HeureArriveeViewModel(get(), get()) }
    viewModel { InviterSejournantViewModel(get(), get()) }
    // MoteurReservationActivity gets it with inject(); a viewModel definition answers that too.
    viewModel { MoteurReservationViewModel(get(), get()) }
    viewModel { SignalerPbViewModel(get(), get()) }
    viewModel { GenericItemDetailViewModel(get(), get()) }
    viewModel { GenericListViewModel(get(), get()) }
}

/**
 * viewModelModule draws on appModule's singletons, so both must be loaded into the same Koin
 * start.
 */
fun appModules(): List<Module> = listOf(appModule, viewModelModule)
