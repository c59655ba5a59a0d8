package com.tornevo.core.model

/** A new comment on a doubt as doubt/add_doubt_comment takes it (Api.addNewDoubtComment's fields, in order). */
class AddDoubtCommentModel(
    val doubtId: String?,
    val comment: String,
    val userId: String?,
    val userName: String?,
    val image: String
)
