package lib.kit.main.ui

import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.sign.remind.model.ApiRequestBuilder
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.app.core.user.MainPresenterGate
import app.ui.widget.toast.ToastUtil
import app.base.util.MoneyFormatter

/** Work of the main screen: the new user's automatic withdrawal of the first option the coins allow. */
class MainPresenter : BasePresenter<BaseLoadListener>() {

    fun withdrawCash() {
        exec {
            val list = ApiRequestBuilder.create().path("/withdraw/list").request(JsonObject::class.java).execute()
            // status 1 = may withdraw now
            val option = list.getAsJsonArray("items")?.map { it.asJsonObject }
                ?.firstOrNull { it.get("status")?.asInt == 1 } ?: return@exec
            ApiRequestBuilder.create().path("/withdraw/apply").param("id", option.get("id").asInt)
                .request(JsonObject::class.java).execute()
            MainPresenterGate.setPaid()
            withContext(Dispatchers.Main) {
                // "money" is in fen, as the withdraw screen's WithdrawItem reads it.
                ToastUtil.show("提现成功，${MoneyFormatter.format(option.get("money").asLong)}元已到账")
            }
        }
    }
}
