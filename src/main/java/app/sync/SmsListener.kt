package app.sync

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Where the SMS User Consent receiver (app.broadcast.EventBroadcastReceiver kind 3) sends the
 * consent intent of an incoming SMS: the OTP screen's [launcher].
 */
class SmsListener(val launcher: ActivityResultLauncher<Intent>)
