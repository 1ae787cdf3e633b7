package menu

/** The menu, its items and its store as the menu load's pieces (stands/) name them. */
typealias Menu = app.menu.model.Menu
typealias MenuItem = app.menu.model.MenuItem
typealias MenuRepository = app.menu.MenuRepository
