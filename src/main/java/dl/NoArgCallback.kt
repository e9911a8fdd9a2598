package dl

/** The old screens' name for a Kotlin function of no arguments. */
interface NoArgCallback<out R> : () -> R
