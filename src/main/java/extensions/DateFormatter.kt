package extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the app shows them, day first: "05.03.2024".
 */
object DateFormatter {

    @JvmStatic
    fun formatDate(date: Long): String =
        SimpleDateFormat("dd.MM.yyyy", Locale("tr", "TR")).format(Date(date))
}
