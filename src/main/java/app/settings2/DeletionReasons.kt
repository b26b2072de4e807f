package app.settings2

/** Причины удаления аккаунта для выбора на экране удаления; value уходит на сервер. */
val deleteReasons = listOf(
    DeletionReason("not_needed", "Больше не пользуюсь приложением"),
    DeletionReason("other_account", "Есть другой аккаунт"),
    DeletionReason("privacy", "Беспокоюсь о личных данных"),
    DeletionReason("other", "Другая причина"),
)
