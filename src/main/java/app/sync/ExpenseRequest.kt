package app.sync

/** What the expense calls (create, with sub-products, approve) answer: no body. */
typealias ExpenseRequest = Unit
