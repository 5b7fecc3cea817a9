package app.gifts

/**
 * Posted to the activity-wide view model's state when a conversion of an indefinite gift has
 * succeeded and the supply notice is shown (TaldeRixResultCallback, TaldeRixRefreshCallback).
 */
object SupplyViewEnabled
