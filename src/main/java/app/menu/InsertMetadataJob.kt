package app.menu

/**
 * This class is used to asynchronously insert metadata related to menu to database
 *
 * @property repository It has the required methods to insert metadata to database
 * @property metadata The metadata which we need to insert
 */
class InsertMetadataJob(private val repository: MetadataRepository, private val metadata: List<app.menu.model.ItemModifier>) {

    /**
     * The metadata list is fixed at construction, so each invoke inserts it again.
     */
    suspend operator fun invoke() {
        repository.metadataDao.insertAll(metadata)
    }
}
