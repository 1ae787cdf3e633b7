package snackbar

/** The snackbar helper under the package the add-to-cart sheet imports it from. */
typealias SnackbarHelper = helpers.SnackbarHelper
