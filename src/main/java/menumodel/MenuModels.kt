package menumodel

/** The menu's models as the stand menu's view model (StandViewModel) names them. */
typealias Event = app.menu.model.Event
typealias Menu = app.menu.model.Menu
typealias MenuItem = app.menu.model.MenuItem
