/*
 * A function object whose invoke does nothing, shared through NO_OP_REFRESH.
 */
package com.lanrenor.lib_coin.weather

class EmptyRefreshListener :() ->Unit{
    override fun invoke() {

    }
    companion object {
        val NO_OP_REFRESH = EmptyRefreshListener()
    }
}
