/*
 * Builds the chat feature's object graph from a ChatConfig. It wires a WebSocket client, a
 * Retrofit HTTP client, a Room database and file storage into a repository, interactors and
 * finally a coordinator. Constructing the scope only reads config and creates the connectivity
 * object. The heavy graph is built on the first read of chatCoordinator, and the file provider and
 * error handler are built lazily and separately. The companion object passes the constructor
 * reference to ChatScopeHolder.
 */
package ru.brirolor.chat.di

import androidx.room.Room

import com.google.gson.Gson
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.brirolor.chat.ChatConfig
import ru.brirolor.chat.ChatEnvironment
import ru.brirolor.chat.interactor.ChatCoordinator
import ru.brirolor.chat.interactor.ChatDateProvider
import ru.brirolor.chat.interactor.ChatInteractor
import ru.brirolor.chat.interactor.ChatSyncInteractor
import ru.brirolor.chat.interactor.ChatTransformer
import ru.brirolor.chat.network.ChatApi
import ru.brirolor.chat.network.ChatConnectivity
import ru.brirolor.chat.network.ChatHttpApi
import ru.brirolor.chat.network.ChatInterceptor
import ru.brirolor.chat.network.mapper.ChatMapper
import ru.brirolor.chat.presentation.chat.ChatFileProvider
import ru.brirolor.chat.presentation.common.DataErrorHandler
import ru.brirolor.chat.repository.ChatDatabase
import ru.brirolor.chat.repository.ChatFileDatabase
import ru.brirolor.chat.repository.ChatRepository
import ru.brirolor.chat.repository.ChatStorage
import ru.brirolor.network.extensions.configureSSLFactoryForTesting

class ChatScope(private val config: ChatConfig) {

    val chatLifecycle = config.lifecycle

    /**
     * Given to Scarlet as its lifecycle, so this instance governs when the WebSocket connects and
     * disconnects. It exists before the coordinator is built.
     */
    val chatConnectivity = ChatConnectivity()

    /**
     * Evaluated once, on first access, and then shared. A single ChatDateProvider is shared by the
     * mapper, the interactor, the transformer and the sync interactor, so they all use the same
     * time source.
     */
    val chatCoordinator: ChatCoordinator by lazy {
        val chatDateProvider = ChatDateProvider()

        val url = config.environment.websocketEndpoint

        // Client for the WebSocket only. The config interceptors are added as network interceptors
        // in list order. For Staging, the testing SSL factory from the network extensions is also
        // applied.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .apply {
                config.interceptors.forEach { interceptor ->
                    addNetworkInterceptor(interceptor)
                }
                if (config.environment == ChatEnvironment.Staging) {
                    configureSSLFactoryForTesting()
                }
            }
            .build()

        val webSocketApi = Scarlet.Builder()
            .webSocketFactory(
                okHttpClient.newWebSocketFactory(url)
            )
            .lifecycle(chatConnectivity)
            .addMessageAdapterFactory(GsonMessageAdapter.Factory())
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            .build()
            .create<ChatApi>()

        // Uses the same timeouts and config interceptors as the socket client. ChatInterceptor is
        // added first, and OkHttp runs network interceptors in the order they were added, so it
        // runs before every config interceptor on HTTP calls.
        val httpClient = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .addNetworkInterceptor(ChatInterceptor())
            .apply {
                config.interceptors.forEach { interceptor ->
                    addNetworkInterceptor(interceptor)
                }
                if (config.environment == ChatEnvironment.Staging) {
                    configureSSLFactoryForTesting()
                }
            }
            .build()

        val httpApi = Retrofit.Builder()
            .baseUrl(config.environment.httpEndpoint)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ChatHttpApi::class.java)

        val chatMapper = ChatMapper(chatDateProvider)

        // With fallbackToDestructiveMigration, a schema version change that has no migration drops
        // and recreates the tables, losing locally stored chat data.
        val chatDatabase = Room
            .databaseBuilder(config.application, ChatDatabase::class.java, "ru_brirolor_chat.db")
            .fallbackToDestructiveMigration()
            .build()

        val chatFileDatabase = ChatFileDatabase(config.application)

        val chatStorage = ChatStorage(chatMapper, chatDatabase, chatFileDatabase, config.contextProvider)

        // The repository is the only consumer of both network APIs and the storage. The interactor
        // and the sync interactor reach data only through it.
        val chatRepository =
            ChatRepository(
                webSocketApi,
                httpApi,
                chatStorage,
                config.application
            )

        val chatInteractor = ChatInteractor(
            chatRepository,
            chatDateProvider,
            config.contextProvider
        )

        val chatTransformer = ChatTransformer(chatDateProvider)

        val chatSyncInteractor = ChatSyncInteractor(chatRepository, chatDateProvider)

        ChatCoordinator(chatInteractor, chatTransformer, chatSyncInteractor)
    }

    /**
     * Built lazily from the application, independently of the coordinator graph.
     */
    val chatFileProvider: ChatFileProvider by lazy {
        ChatFileProvider(config.application)
    }

    val contextProvider = config.contextProvider

    /**
     * Created on first use and passes the config logger and unauthorized listener straight
     * through.
     */
    val dataErrorHandler: DataErrorHandler by lazy {
        DataErrorHandler(config.logger, config.onUnauthorizedListener)
    }

    companion object : ChatScopeHolder<ChatConfig, ChatScope>(::ChatScope)
}
