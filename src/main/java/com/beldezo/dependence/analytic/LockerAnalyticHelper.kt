/*
 * Routed analytics provider that hands each event name, with or without string parameters, to
 * EventReporter. init is empty, so no setup has to come before events.
 */
package com.beldezo.dependence.analytic

import android.content.Context
import dl.EventReporter
import com.alibaba.android.arouter.facade.annotation.Route
import com.b.common.service.analytic.IAnalyticService

@Route(path = "/analytic/service")
class LockerAnalyticHelper : IAnalyticService{
    override fun onEvent(keyName: String) {
        EventReporter.report(keyName)
    }

    override fun onEvent(keyName: String, vararg params: String) {
        EventReporter.report(keyName, *params)
    }

    override fun init(context: Context?) {
    }
}
