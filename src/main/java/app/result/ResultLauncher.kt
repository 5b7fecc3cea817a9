package app.result

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** The launcher the SMS User Consent receiver starts the consent intent with. */
typealias ResultLauncher = ActivityResultLauncher<Intent>
