/*
 * Draws each widget size from stored data the way a launcher would, then checks texts, colours,
 * icons, row visibility and bars. Through draw, each test stores a map, places a widget, sends its
 * update and reads the view. setUp installs the test WorkManager first because updates enqueue
 * work. Stored keys are never cleared within a test, so a later map only adds or overrides keys.
 */
package com.beldazo.lucky

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LuckyHomeWidgetProviderTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        WidgetHost.useTestWorkManager(context)
    }

    /**
     * Each call places a new widget id and leaves earlier widgets untouched.
     */
    private fun draw(receiver: Class<*>, data: Map<String, Any>): View {
        WidgetHost.store(context, data)
        val id = WidgetHost.place(context, receiver)
        WidgetHost.update(context, id)
        return WidgetHost.view(context, id)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.visibility(id: Int) = findViewById<View>(id).visibility
    /**
     * Robolectric records the drawable resource id that the ImageView was given.
     */
    private fun View.imageRes(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
    /**
     * The root background must be a plain ColorDrawable, or the cast throws.
     */
    private fun View.backgroundColor() = (findViewById<View>(R.id.widget_root).background as ColorDrawable).color
    private fun colorOf(drawable: Int) = (context.getDrawable(drawable) as ColorDrawable).color

    /**
     * The percentages are Ints so that store keeps them as ints. Every other value is stored as a
     * string.
     */
    private val day = mapOf(
        "tv_title" to "今日综合", "tv_score" to "86", "tv_chuxing" to "宜出行", "tv_da_xiao_hao" to "小耗",
        "tv_xueguang" to "无血光", "yi_color" to "红色", "ji_color" to "蓝色", "text_color" to "#FF000000",
        "background_color" to "绿色", "yi_text" to "嫁娶", "ji_text" to "动土",
        "bar_item1_name" to "财运", "bar_item1_percentage" to 50,
        "bar_item2_name" to "事业", "bar_item2_percentage" to 0
    )

    @Test
    fun middleWidgetShowsStoredDayWithBars() {
        val view = draw(LuckyHomeWidgetProvider::class.java, day)

        // The stored background_color name selects the drawable whose colour the root shows.
        assertEquals(colorOf(R.drawable.widget_background_lvse), view.backgroundColor())
        assertEquals("今日综合", view.text(R.id.tv_title))
        assertEquals("86", view.text(R.id.tv_score))
        assertEquals(Color.BLACK, view.findViewById<TextView>(R.id.tv_title).currentTextColor)
        assertEquals("宜出行", view.text(R.id.tv_chuxing))
        assertEquals(R.drawable.chu_xing_yi, view.imageRes(R.id.iv_chuxing))
        assertEquals(View.VISIBLE, view.visibility(R.id.ll_da_xiao_hao))
        assertEquals("小耗", view.text(R.id.tv_da_xiao_hao))
        assertEquals(View.GONE, view.visibility(R.id.ll_xueguang))
        // The yi and ji texts are shown with a fixed prefix added before the stored text.
        assertEquals("宜嫁娶", view.text(R.id.tv_yi))
        assertEquals(R.drawable.color_yi_hongse, view.imageRes(R.id.iv_yi))
        assertEquals("忌动土", view.text(R.id.tv_ji))
        assertEquals(R.drawable.color_ji_lanse, view.imageRes(R.id.iv_ji))

        // Bar fill heights are dp scaled by density. 50 percent gives 44 dp, and 0 percent still
        // gives 4 dp, so an empty bar keeps a visible stub.
        val density = context.resources.displayMetrics.density
        assertEquals(View.VISIBLE, view.visibility(R.id.bar_item_1))
        assertEquals("50", view.text(R.id.bar_percentage_1))
        assertEquals("财运", view.text(R.id.bar_name_1))
        assertEquals((44 * density).toInt(), view.findViewById<View>(R.id.bar_fill_1).minimumHeight)
        assertEquals((4 * density).toInt(), view.findViewById<View>(R.id.bar_fill_2).minimumHeight)
        // Items 3 and 4 have no stored name or percentage and are hidden.
        assertEquals(View.GONE, view.visibility(R.id.bar_item_3))
        assertEquals(View.GONE, view.visibility(R.id.bar_item_4))
    }

    @Test
    fun bigWidgetShowsFourDaysFromYiAndJiOrFromEachDaysOwnText() {
        val third = listOf(R.id.text_3_1, R.id.text_3_2, R.id.text_3_3, R.id.text_3_4)
        val fifth = listOf(R.id.text_5_1, R.id.text_5_2, R.id.text_5_3, R.id.text_5_4)
        val split = draw(
            LuckyHomeWidgetBigProvider::class.java,
            day + mapOf("yi_text" to "嫁娶、出行、开市、动土、祭祀", "ji_text" to "安葬，破土")
        )

        assertEquals(colorOf(R.drawable.big_widget_bg), split.backgroundColor())
        assertEquals(Color.WHITE, split.findViewById<TextView>(R.id.tv_title).currentTextColor)
        assertEquals(View.VISIBLE, split.visibility(R.id.bar_item_2))
        // Five yi items over four slots put the leftover items, still joined by their separator,
        // into the last slot. The two ji items split on the full-width comma and leave two slots
        // empty.
        assertEquals(listOf("嫁娶", "出行", "开市", "动土、祭祀"), third.map { split.text(it) })
        assertEquals(listOf("安葬", "破土", "", ""), fifth.map { split.text(it) })

        val own = draw(
            LuckyHomeWidgetBigProvider::class.java,
            mapOf("module_1_third_text" to "祭祀\n祈福", "module_2_third_text" to "出行", "module_1_fifth_text" to "动土")
        )

        // The module texts are shown although yi_text from the earlier draw is still stored. A
        // third text without its own newline gets one appended, and a missing one shows just a
        // newline. Fifth texts get no padding.
        assertEquals(listOf("祭祀\n祈福", "出行\n", "\n", "\n"), third.map { own.text(it) })
        assertEquals(listOf("动土", "", "", ""), fifth.map { own.text(it) })
    }

    @Test
    fun smallWidgetHasNoBarsAndHidesEmptyRows() {
        // Empty strings count as missing, so the chuxing row and the second line are hidden.
        val view = draw(
            LuckyHomeWidgetSmallProvider::class.java,
            day + mapOf("tv_chuxing" to "", "tv_xueguang" to "有血光", "yi_text" to "", "ji_text" to "")
        )

        assertEquals("86", view.text(R.id.tv_score))
        assertEquals(View.GONE, view.visibility(R.id.ll_chuxing))
        assertEquals(View.VISIBLE, view.visibility(R.id.ll_xueguang))
        assertEquals("有血光", view.text(R.id.tv_xueguang))
        assertEquals(View.GONE, view.visibility(R.id.ll_da_xiao_hao))
        assertEquals(View.GONE, view.visibility(R.id.ll_second_line))
        // Null means the small layout has no bars or cha_ri_yun block at all, rather than hiding
        // them.
        assertNull(view.findViewById(R.id.bar_item_1))
        assertNull(view.findViewById(R.id.ll_cha_ri_yun))
    }

    @Test
    fun tapOpensTheAppAtChariyun() {
        val view = draw(LuckyHomeWidgetProvider::class.java, day)

        // Robolectric records the intent fired by the click as the next started activity.
        view.findViewById<View>(R.id.widget_root).performClick()

        val started = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("open_chariyun", started.getStringExtra("widget_action"))
    }

    @Test
    fun launcherStartsMainActivity() {
        // The manifest's launcher intent must resolve to MainActivity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        assertEquals(Intent.ACTION_MAIN, activity.intent.action)
        // After setup the activity is still running and has not finished itself.
        assertEquals(false, activity.isFinishing)
    }
}
