package app.menu

import app.menu.model.Variant

/**
 * This class is used to asynchronously insert variants related to menuItems to database
 *
 * @property repository It has the required methods to insert variants to database
 * @property variants The list of variants which we need to insert to database
 */
class InsertVariantsJob(private val repository: VariantRepository, private val variants: List<Variant>) {

    /**
     * The variants are fixed at construction, so each invoke inserts the same list.
     */
    suspend operator fun invoke() {
        repository.variantDao.insertVariants(variants)
    }
}
