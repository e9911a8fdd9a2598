/*
 * Empty default for onCancel, so cancelling only dismisses the dialog.
 */
package com.lanrenor.lib_coin.account.withdraw.dialogs

val DefaultCancelAction: () -> Unit = {}
