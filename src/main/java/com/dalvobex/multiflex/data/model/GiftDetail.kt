/*
 * Pairs one gift with its list of expenses.
 */
package com.dalvobex.multiflex.data.model

data class GiftDetail(val gift: Gift, val expenses: List<Expense>)
