/*
 * Reads the property file into widget storage, storing keys that end in _percentage as ints and
 * every other value as a string. print then walks each widget's view tree depth first and indents
 * only below views that have an id.
 */
package com.beldazo.lucky

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Properties

/**
 * Starts the app as a phone would, with the widget data of the file that -Dwidget.data names
 * (see README): launches MainActivity, places one widget of each size, updates them and prints
 * what each one shows.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetExample {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        val properties = Properties()
        // Precondition: -Dwidget.data must name a readable UTF-8 properties file, or the test
        // fails before storing anything.
        File(System.getProperty("widget.data")).reader(Charsets.UTF_8).use { properties.load(it) }
        WidgetHost.store(context, properties.stringPropertyNames().associateWith { key ->
            val value = properties.getProperty(key)
            // A percentage that isn't a whole number, such as "50%", makes toInt throw
            // NumberFormatException.
            if (key.endsWith("_percentage")) value.trim().toInt() else value
        })

        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        println("started ${activity.javaClass.name}")

        for (receiver in listOf(
            LuckyHomeWidgetProvider::class.java,
            LuckyHomeWidgetBigProvider::class.java,
            LuckyHomeWidgetSmallProvider::class.java
        )) {
            // Each size gets its own new id, so all three widgets exist side by side.
            val id = WidgetHost.place(context, receiver)
            WidgetHost.update(context, id)
            println("\n== ${receiver.simpleName}")
            print(WidgetHost.view(context, id), "")
        }
    }

    private fun print(view: View, indent: String) {
        var next = indent
        // Views without an id are not printed and add no indent. Their children are still printed,
        // at the parent's indent.
        if (view.id != View.NO_ID) {
            val visibility = when (view.visibility) {
                View.VISIBLE -> "visible"
                View.INVISIBLE -> "invisible"
                else -> "gone"
            }
            // Newlines are escaped so each view prints on one line. A view that isn't a TextView
            // prints no text.
            val text = (view as? TextView)?.text?.toString()?.replace("\n", "\\n")?.let { " \"$it\"" } ?: ""
            println("$indent${context.resources.getResourceEntryName(view.id)} [$visibility]$text")
            next = "$indent  "
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), next)
        }
    }
}
