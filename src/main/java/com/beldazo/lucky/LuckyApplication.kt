package com.beldazo.lucky

import android.app.Application
import androidx.work.Configuration

/**
 * Lets WorkManager initialise itself on its first use.
 */
class LuckyApplication : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
