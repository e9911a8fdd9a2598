/*
 * Empty default for onClose, so the close icon only dismisses the dialog.
 */
package com.lanrenor.lib_coin.account.withdraw.dialogs

val DefaultCloseAction: () -> Unit = {}
