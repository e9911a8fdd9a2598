package app.scene

/** The scene (place in the app) an exec block runs for; [name] is null when none was given. */
class AdScene(val name: String?)
