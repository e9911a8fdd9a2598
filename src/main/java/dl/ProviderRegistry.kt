package dl

import com.alibaba.android.arouter.facade.template.IProvider
import com.rallebex.app.crazyvideo.core.providers.IConfigProvider
import com.rallebex.app.crazyvideo.core.providers.ILoginProvider

/** The app-wide providers, registered by the parts of the app that implement them. */
object ProviderRegistry {
    private var configProvider: IConfigProvider? = null
    private var loginProvider: ILoginProvider? = null

    @JvmStatic
    fun register(provider: IProvider) {
        if (provider is IConfigProvider) configProvider = provider
        if (provider is ILoginProvider) loginProvider = provider
    }

    @JvmStatic
    fun getConfigProvider(): IConfigProvider? = configProvider

    @JvmStatic
    fun getLoginProvider(): ILoginProvider? = loginProvider
}
