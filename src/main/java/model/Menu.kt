package model

/** A stand's menu, as the menu load's pieces (UpdateMenuCoroutine, SyncModifierCategoriesCoroutine) name it. */
typealias Menu = app.menu.model.Menu
