package com.cynetor.vnorderui.stands

/** The menu screen's menu view model, under the name its coroutines use. */
internal val MenuFragment.menuViewModel: MenuViewModel
    get() = viewModel
