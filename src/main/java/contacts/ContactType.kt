package contacts

/** What a contact line holds, and so what tapping it opens. */
enum class ContactType { PHONE, EMAIL, ADDRESS }
