/*
 * Records whether the expense-item showcase has already been shown.
 */
package com.dalvobex.multiflex.data.model

data class ShowcasePresentation(
  val isExpenseItemShowcaseShowed: Boolean
) {
  companion object {
    fun expenseItemShowcase(isShowed: Boolean) = ShowcasePresentation(isShowed)
  }
}
