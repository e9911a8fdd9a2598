/*
 * Empty default for onConfirm, so confirming only dismisses the dialog.
 */
package com.lanrenor.lib_coin.account.withdraw.dialogs

val DefaultConfirmAction: () -> Unit = {}
