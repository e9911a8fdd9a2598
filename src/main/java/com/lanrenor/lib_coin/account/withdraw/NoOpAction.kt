/*
 * Empty callback, passed where a completion action is required.
 */
package com.lanrenor.lib_coin.account.withdraw

val NoOpAction: () -> Unit = {}
