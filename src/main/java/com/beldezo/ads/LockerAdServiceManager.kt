package com.beldezo.ads

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * description ： 对外暴露接口
 */
class LockerAdServiceManager  constructor (@JvmField val service: IAdService) :
    IAdService by service {
    // init runs the interface's default implementation instead of forwarding to the wrapped service
    override fun init(context: Context?) {
        super.init(context)
    }

    companion object {
        /**
         * Built once on first access, under a lock, so all callers share one wrapper around the
         * ARouter-resolved service.
         */
        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LockerAdServiceManager(ARouter.getInstance().navigation(IAdService::class.java))
        }

        @JvmStatic
        val instance: LockerAdServiceManager
            get() {
                return instanceLazy
            }
    }
}
