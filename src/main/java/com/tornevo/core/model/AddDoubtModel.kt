package com.tornevo.core.model

/** A new doubt as doubt/add_doubt takes it (Api.addNewDoubt's fields, in order). */
class AddDoubtModel(
    val doubt: String,
    val examId: String?,
    val studentId: String?,
    val studentName: String?,
    val batchId: String,
    val teacherId: String?,
    val fileLink: String,
    val teacherName: String?
)
