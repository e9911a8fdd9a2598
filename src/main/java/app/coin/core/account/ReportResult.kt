package app.coin.core.account

/** The server's answer to a reward reported for an [AccountView]. */
class ReportResult
