package app.common

import android.content.Context
import android.content.Intent
import com.dalvobex.multiflex.ui.splash.SplashActivity

/** Starts the app again from its start screen, in a fresh task. */
fun restartApp(context: Context) {
    context.startActivity(
        Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}
