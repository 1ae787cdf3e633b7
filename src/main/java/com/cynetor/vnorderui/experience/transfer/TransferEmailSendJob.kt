/*
 * Asks the repository to create one transfer for the given id, from sender to recipient, with the
 * message.
 */
package com.cynetor.vnorderui.experience.transfer

internal suspend fun transferEmailSendJob(id: String, data: ExperienceTransferFragment.Data, viewModel: ExperienceTransferViewModel) {
    viewModel.melvoliaRepository.createTransfer(
        id,
        data.senderEmail,
        data.recipientEmail!!,
        data.message
    )
}
