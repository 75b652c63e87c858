/*
 * Renders a home-screen app widget from values stored through HomeWidgetPlugin and schedules a
 * periodic background refresh. onUpdate first enqueues a unique six-hour DataRefreshWorker job,
 * then calls updateAppWidget once for each widget id. updateAppWidget reads every key from the
 * shared preferences, picks the layout from the widget's provider info, and fills one RemoteViews
 * that is pushed at the very end. Color names are resolved through matchColor against
 * colorResourceMap to background and icon drawables. The big layout also fills four modules
 * through updateFourModuleWidget, which uses splitTextIntoParts and adjustTextLines to keep rows
 * aligned.
 */
package com.beldazo.lucky

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.LogUtils
import es.antonborri.home_widget.HomeWidgetPlugin
import java.util.concurrent.TimeUnit

/**
 * Declared open so it can be subclassed. Every instance shares the same unique work name, so all
 * subclasses feed the one refresh job.
 */
open class LuckyHomeWidgetProvider : AppWidgetProvider() {
    val TAG = "lucky_LuckyHomeWidgetProvider"
    /**
     * Used both as the unique work name and as the work tag, so the job can be found by either.
     */
    private val UNIQUE_WORK_NAME = "widget_data_refresh"

    /**
     * The periodic work is enqueued before any widget is drawn, so a failure while drawing one
     * widget cannot stop scheduling. Each id is rendered on its own, and an exception is caught
     * inside updateAppWidget, so one bad id does not stop the rest of the loop.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        
        // 启动定时数据刷新工作
        startPeriodicWork(context)
        
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * 启动定时数据刷新工作
     */
    private fun startPeriodicWork(context: Context) {
        // onUpdate runs each time the system asks for widget updates. Because the request below
        // uses KEEP, these repeated calls leave an already scheduled job and its six-hour timing
        // untouched rather than restarting it.
        val workManager = WorkManager.getInstance(context)
        
        // 创建约束条件：需要网络连接
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // 创建定期工作请求：每6小时刷新一次
        val refreshWorkRequest = PeriodicWorkRequest.Builder(
            DataRefreshWorker::class.java,
            6, TimeUnit.HOURS  // 6小时间隔
        )
            .setConstraints(constraints)
            .addTag(UNIQUE_WORK_NAME)
            .build()

        // 使用Unique Work确保只有一个实例
        workManager.enqueueUniquePeriodicWork(
            UNIQUE_WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,  // 如果已存在则保持现有的
            refreshWorkRequest
        )
    }

    /**
     * Decides which layout is inflated. The result is compared later against the big, small and
     * middle layout ids to switch features on and off, so a provider info that declares another
     * layout gets none of the size-specific branches.
     */
    private fun getWidgetLayoutResId(context: Context, appWidgetId: Int): Int {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // getAppWidgetInfo returns null for an id that is not bound to a widget. In that case the
        // middle layout is used.
        val providerInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
        var layoutId = R.layout.home_widget_layout_middle
        if (providerInfo !== null) {
            layoutId = providerInfo.initialLayout
        }
        return layoutId
    }

    /**
     * 调整文本行数，确保每个模块都有相同的行数
     * @param text 原始文本
     * @param targetLines 目标行数
     * @return 调整后的文本
     */
    private fun adjustTextLines(text: String, targetLines: Int): String {
        // 过滤掉空行
        val lines = text.lines().filter { it.isNotEmpty() }.toMutableList()
        LogUtils.dTag(TAG, "adjustTextLines lines:$lines")

        // With the empty lines already removed, the result has exactly targetLines lines. For
        // example, "a\n\nb" with a target of 3 becomes [a, b] plus one "", giving "a\nb\n". A
        // target of 0 always returns "".
        val currentLines = lines.size
        return when {
            currentLines >= targetLines -> {
                // 如果行数超过或等于目标行数，取前targetLines行
                lines.take(targetLines).joinToString("\n")
            }
            else -> {
                // 如果行数不足，填充空行
                val filledLines = lines.toMutableList()
                repeat(targetLines - currentLines) {
                    filledLines.add("")  // 添加空行
                }
                filledLines.joinToString("\n")
            }
        }
    }
    
    /**
     * Always returns a key of colorResourceMap, which is why the three getters below can index the
     * map directly. Both a null or blank name and an unmatched name fall back to 紫色.
     */
    private fun matchColor(colorName: String?): String {
        // 处理 null 和空字符串的情况
        if (colorName.isNullOrBlank()) {
            return "紫色"  // 默认返回紫色
        }
        
        // 首先尝试精确匹配
        if (colorResourceMap.containsKey(colorName)) {
            return colorName
        }
        
        // 如果精确匹配失败，尝试模糊匹配
        // 遍历所有颜色名称，检查是否有包含关系
        for ((mappedColorName, _) in colorResourceMap) {
            // The check runs in one direction only: a key must contain the input. mapOf keeps
            // insertion order, so "红" picks the first hit, 红色, and "浅紫" picks 浅紫色. An input longer
            // than every key, such as "亮红色" or a hex string like "#8C59E9", matches nothing and
            // falls through to 紫色. ignoreCase has no effect on CJK characters.
            if (mappedColorName.contains(colorName, ignoreCase = true)) {
                return mappedColorName
            }
        }
        
        // 如果模糊匹配也失败，返回默认紫色
        return "紫色"
    }
    
    // 颜色背景资源数据类
    data class ColorResource(
        val backgroundRes: Int,    // 背景图资源ID
        val yiIconRes: Int,        // 宜图标资源ID
        val jiIconRes: Int         // 忌图标资源ID
    )
    
    // 建立颜色名称到资源的映射
    private val colorResourceMap = mapOf(
        "红色" to ColorResource(R.drawable.widget_background_hongse, R.drawable.color_yi_hongse, R.drawable.color_ji_hongse),
        "深红色" to ColorResource(R.drawable.widget_background_shenhongse, R.drawable.color_yi_shenhongse, R.drawable.color_ji_shenhongse),
        "橙色" to ColorResource(R.drawable.widget_background_chengse, R.drawable.color_yi_chengse, R.drawable.color_ji_chengse),
        "粉色" to ColorResource(R.drawable.widget_background_fense, R.drawable.color_yi_fenhongse, R.drawable.color_ji_fenhongse),
        "粉红色" to ColorResource(R.drawable.widget_background_fenhongse, R.drawable.color_yi_fenhongse, R.drawable.color_ji_fenhongse),
        "紫色" to ColorResource(R.drawable.widget_background_zise, R.drawable.color_yi_zise, R.drawable.color_ji_zise),
        "浅紫色" to ColorResource(R.drawable.widget_background_qianzise, R.drawable.color_yi_qianzise, R.drawable.color_ji_qianzise),
        "淡紫色" to ColorResource(R.drawable.widget_background_danzise, R.drawable.color_yi_qianzise, R.drawable.color_ji_qianzise),
        "棕色" to ColorResource(R.drawable.widget_background_zongse, R.drawable.color_yi_zongse, R.drawable.color_ji_zongse),
        "卡其色" to ColorResource(R.drawable.widget_background_kaqise, R.drawable.color_yi_kaqise, R.drawable.color_ji_kaqise),
        "黄色" to ColorResource(R.drawable.widget_background_huangse, R.drawable.color_yi_huangse, R.drawable.color_ji_huangse),
        "奶白色" to ColorResource(R.drawable.widget_background_naibaise, R.drawable.color_yi_naibaise, R.drawable.color_ji_naibaise),
        "白色" to ColorResource(R.drawable.widget_background_baise, R.drawable.color_yi_baise, R.drawable.color_ji_baise),
        "金色" to ColorResource(R.drawable.widget_background_jinse, R.drawable.color_yi_jinse, R.drawable.color_ji_jinse),
        "银色" to ColorResource(R.drawable.widget_background_yinse, R.drawable.color_yi_yinse, R.drawable.color_ji_yinse),
        "黑色" to ColorResource(R.drawable.widget_background_heise, R.drawable.color_yi_heise, R.drawable.color_ji_heise),
        "蓝色" to ColorResource(R.drawable.widget_background_lanse, R.drawable.color_yi_lanse, R.drawable.color_ji_lanse),
        "浅蓝色" to ColorResource(R.drawable.widget_background_qianlanse, R.drawable.color_yi_qianlanse, R.drawable.color_ji_qianlanse),
        "淡蓝色" to ColorResource(R.drawable.widget_background_danlanse, R.drawable.color_yi_qianlanse, R.drawable.color_ji_qianlanse),
        "深蓝色" to ColorResource(R.drawable.widget_background_shenlanse, R.drawable.color_yi_shenlanse, R.drawable.color_ji_shenlanse),
        "灰色" to ColorResource(R.drawable.widget_background_huise, R.drawable.color_yi_huise, R.drawable.color_ji_huise),
        "绿色" to ColorResource(R.drawable.widget_background_lvse, R.drawable.color_yi_lvse, R.drawable.color_ji_lvse),
        "深绿色" to ColorResource(R.drawable.widget_background_shenlvse, R.drawable.color_yi_shenlvse, R.drawable.color_ji_shenlvse),
        "青色" to ColorResource(R.drawable.widget_background_qingse, R.drawable.color_yi_qingse, R.drawable.color_ji_qingse),
        "碧绿色" to ColorResource(R.drawable.widget_background_bilvse, R.drawable.color_yi_bilvse, R.drawable.color_ji_bilvse),
        "薄荷绿色" to ColorResource(R.drawable.widget_background_bohelvse, R.drawable.color_yi_bohelvse, R.drawable.color_ji_bohelvse),
        "橙红色" to ColorResource(R.drawable.widget_background_chenghongse, R.drawable.color_yi_chenghongse, R.drawable.color_ji_chenghongse)
    )
    
    // 获取背景资源ID
    private fun getBackgroundResId(colorName: String): Int {
        // matchColor only returns map keys, and 紫色 is one of them, so the elvis default below
        // gives the same drawable as the 紫色 entry.
        val mappedColorName = matchColor(colorName)
        return colorResourceMap[mappedColorName]?.backgroundRes ?: R.drawable.widget_background_zise
    }
    
    // 获取宜图标资源ID
    private fun getYiColorDrawableResId(colorName: String): Int {
        val mappedColorName = matchColor(colorName)
        return colorResourceMap[mappedColorName]?.yiIconRes ?: R.drawable.color_yi_zise
    }
    
    // 获取忌图标资源ID
    private fun getJiColorDrawableResId(colorName: String): Int {
        val mappedColorName = matchColor(colorName)
        return colorResourceMap[mappedColorName]?.jiIconRes ?: R.drawable.color_ji_zise
    }

    /**
     * Splits text into exactly maxParts strings, one per module. Separators are tried in list
     * order, and the first one that yields at least two non-blank pieces wins.
     */
    private fun splitTextIntoParts(text: String, maxParts: Int): List<String> {
        // 如果文本为空，返回 maxParts 个空字符串
        if (text.isEmpty()) {
            return List(maxParts) { "" }
        }

        // 定义分隔符列表，优先使用中文标点
        val separators = listOf("、", "，", ",", "。", ".", "；", ";", "：", ":")

        var parts: List<String> = listOf()
        for (separator in separators) {
            if (text.contains(separator)) {
                // Pieces are trimmed and blank ones dropped. "a、" therefore leaves only ["a"],
                // which is too few, so the loop moves on to the next separator.
                val candidate = text.split(separator).map { it.trim() }.filter { it.isNotEmpty() }
                if (candidate.size >= 2) {
                    parts = candidate
                    break
                }
            }
        }

        // 如果没有分隔符能分出至少两段，将整个文本作为一个部分
        if (parts.isEmpty()) {
            parts = listOf(text)
        }

        when {
            // Overflow is folded into the last slot and always rejoined with "、", whatever the
            // original separator was. "a，b，c，d，e" with 4 parts gives [a, b, c, "d、e"].
            parts.size > maxParts -> {
                // 如果分段数超过最大数，将前 maxParts-1 段保留，剩余内容合并到最后一段
                val result = parts.take(maxParts - 1).toMutableList()
                result.add(parts.subList(maxParts - 1, parts.size).joinToString("、"))
                return result
            }
            else -> {
                // 如果分段数小于等于最大数，用空字符串补齐
                val result = parts.toMutableList()
                // With fewer pieces than slots, the list is padded. "a、b" with 4 parts gives [a,
                // b, "", ""], so callers can index 0..3 safely.
                repeat(maxParts - parts.size) {
                    result.add("")
                }
                return result
            }
        }
    }

    /**
     * Fills the four third-row and fifth-row TextViews of the big layout. Per-module preference
     * texts take priority. Only when all eight of them are empty are yiText and jiText split
     * across the modules instead.
     */
    private fun updateFourModuleWidget(context: Context, views: RemoteViews, yiText: String, jiText: String) {
        val prefs = HomeWidgetPlugin.getData(context)
        
        // 定义模块对应的TextView ID
        val thirdTextIds = listOf(R.id.text_3_1, R.id.text_3_2, R.id.text_3_3, R.id.text_3_4)
        val fifthTextIds = listOf(R.id.text_5_1, R.id.text_5_2, R.id.text_5_3, R.id.text_5_4)
        
        // 首先获取所有模块的原始文本
        val thirdTexts = (0..3).map { index ->
            prefs.getString("module_${index + 1}_third_text", "") ?: ""
        }
        val fifthTexts = (0..3).map { index ->
            prefs.getString("module_${index + 1}_fifth_text", "") ?: ""
        }
        
        // 检查是否有模块存在独立文案
        val hasAnyModuleText = thirdTexts.any { it.isNotEmpty() } || fifthTexts.any { it.isNotEmpty() }
        
        // 如果有独立文案，按独立文案的行数计算最大行数
        val maxLinesThird = if (hasAnyModuleText) {
            // lines() counts empty lines too, and "" still counts as one line. Every module is
            // then padded to the tallest text in its row, so the rows line up across modules.
            thirdTexts.maxOfOrNull { it.lines().size } ?: 0
        } else 0
        
        val maxLinesFifth = if (hasAnyModuleText) {
            fifthTexts.maxOfOrNull { it.lines().size } ?: 0
        } else 0
        
        // 更新每个模块的文本
        for (index in 0..3) {
            // 从preferences中获取每个模块的文本
            val thirdText = prefs.getString("module_${index + 1}_third_text", "") ?: ""
            val fifthText = prefs.getString("module_${index + 1}_fifth_text", "") ?: ""
            
            // 调整文本行数（如果有独立文案则使用其最大行数）
            val adjustedThirdText = adjustTextLines(thirdText, maxLinesThird)
            val adjustedFifthText = adjustTextLines(fifthText, maxLinesFifth)
            
            // 设置文本到TextView
            views.setTextViewText(thirdTextIds[index], adjustedThirdText)
            views.setTextViewText(fifthTextIds[index], adjustedFifthText)
        }
        
        // 如果所有模块都没有独立文案，则使用默认的yiText和jiText
        if (!hasAnyModuleText) {
            val yiParts = splitTextIntoParts(yiText, 4)
            val jiParts = splitTextIntoParts(jiText, 4)
            
            for (index in 0..3) {
                val yiPart = if (index >= 0 && index < yiParts.size) yiParts[index] else ""
                val jiPart = if (index >= 0 && index < jiParts.size) jiParts[index] else ""
                
                // 确保模块内行数一致
                val maxLines = minOf(maxOf(
                    yiPart.lines().size,
                    jiPart.lines().size
                ), 3)

                // 调整文本行数
                val adjustedYiPart = adjustTextLines(yiPart, maxLines)
                val adjustedJiPart = adjustTextLines(jiPart, maxLines)
                
                // 设置文本到TextView
                views.setTextViewText(thirdTextIds[index], adjustedYiPart)  // 使用yiText
                views.setTextViewText(fifthTextIds[index], adjustedJiPart)  // 使用jiText
            }
        }
    }

    /**
     * The result is truncated toward zero. 3dp at density 1.5 gives 4.5, which becomes 4px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val prefs = HomeWidgetPlugin.getData(context)
        // Any exception thrown before the final updateAppWidget call is logged and ends the
        // method, so the widget keeps whatever it showed before.
        try {
            // 获取所有需要显示的数据
            val title = prefs.getString("tv_title", "今日综合") ?: "今日综合"
            val score = prefs.getString("tv_score", "0") ?: "0"
            val chuxing = prefs.getString("tv_chuxing", "") ?: ""
            val xueguang = prefs.getString("tv_xueguang", "") ?: ""
            val daXiaoHao = prefs.getString("tv_da_xiao_hao", "") ?: ""
            val yiColor = prefs.getString("yi_color", "") ?: ""
            val jiColor = prefs.getString("ji_color", "") ?: ""
            val textColor = prefs.getString("text_color", "") ?: "#FFFFFFFF"  // 默认为白色带不透明度
            val yiText = prefs.getString("yi_text", "") ?: ""
            val jiText = prefs.getString("ji_text", "") ?: ""
            // The default hex string is not a color name. getBackgroundResId resolves it through
            // matchColor, which finds no key containing it, so the background becomes the 紫色
            // drawable.
            val backgroundColor = prefs.getString("background_color", "#8C59E9") ?: "#8C59E9"
            // 选择布局资源
            val layoutId = getWidgetLayoutResId(context, appWidgetId)
            // All later calls only record actions on this RemoteViews. Nothing reaches the home
            // screen until appWidgetManager.updateAppWidget runs at the end.
            val views = RemoteViews(context.packageName, layoutId)

            LogUtils.dTag(TAG, "score:$score,chuxing:$chuxing,xueguang:$xueguang,daXiaoHao:$daXiaoHao,yiColor:$yiColor,jiColor:$jiColor,yiText:$yiText,jiText:$jiText")

            // 设置背景图片
            try {
                // 对于大尺寸小部件，始终使用 big_widget_bg 作为背景
                if (layoutId == R.layout.home_widget_layout_big) {
                    views.setInt(R.id.widget_root, "setBackgroundResource", R.drawable.big_widget_bg)
                } else {
                    // 对于其他尺寸，根据颜色使用对应的背景
                    views.setInt(R.id.widget_root, "setBackgroundResource", getBackgroundResId(backgroundColor))
                }
            } catch (e: Exception) {
                // 如果设置背景失败，使用默认紫色背景
                try {
                    views.setInt(R.id.widget_root, "setBackgroundResource", R.drawable.widget_background_zise)
                } catch (e1: Exception) {}
            }
            
            // 解析文本颜色
            val colorInt = try {
                // parseColor accepts forms such as #RRGGBB and #AARRGGBB. Anything it rejects ends
                // up as white.
                Color.parseColor(textColor)
            } catch (e: IllegalArgumentException) {
                Color.WHITE  // 默认为白色
            } catch (e: IndexOutOfBoundsException) {
                // 空字符串时 parseColor 会越界
                Color.WHITE
            }
            
            // 仅当不是大尺寸布局时，应用文本颜色到各个TextView
            if (layoutId != R.layout.home_widget_layout_big) {
                views.setTextColor(R.id.tv_title, colorInt)
                views.setTextColor(R.id.tv_score, colorInt)
                views.setTextColor(R.id.tv_score_text, colorInt)
                views.setTextColor(R.id.tv_chuxing, colorInt)
                views.setTextColor(R.id.tv_da_xiao_hao, colorInt)
                views.setTextColor(R.id.tv_xueguang, colorInt)
                views.setTextColor(R.id.tv_yi, colorInt)
                views.setTextColor(R.id.tv_ji, colorInt)
            }

            // 设置标题和评分
            views.setTextViewText(R.id.tv_title, title)
            views.setTextViewText(R.id.tv_score, score)

            // 设置出行建议
            views.setTextViewText(R.id.tv_chuxing, chuxing)
            // The da_xiao_hao row is shown here but may be hidden again by the xueguang branch
            // below, so xueguang takes precedence when both are set.
            if (daXiaoHao.length > 0) {
                views.setViewVisibility(R.id.ll_da_xiao_hao, View.VISIBLE)
                views.setTextViewText(R.id.tv_da_xiao_hao, daXiaoHao)
            } else {
                views.setViewVisibility(R.id.ll_da_xiao_hao, View.GONE)
            }

            if (chuxing.length > 0) {
                // 确保自定义布局的出行建议显示
                views.setViewVisibility(R.id.ll_chuxing, View.VISIBLE)
                views.setTextViewText(R.id.tv_chuxing, chuxing)

                // 设置出行建议图标
                val chuxingIconRes = when {
                    // 宜 is tested first, so text that contains both 宜 and 忌 gets the 宜 icon.
                    chuxing.contains("宜") -> R.drawable.chu_xing_yi
                    chuxing.contains("忌") -> R.drawable.chu_xing_ji
                    else -> R.drawable.chu_xing_shen
                }
                views.setImageViewResource(R.id.iv_chuxing, chuxingIconRes)
            } else {
                // 隐藏出行建议
                views.setViewVisibility(R.id.ll_chuxing, View.GONE)
            }
            // The literal 无血光 is handled like an empty value and hides the row.
            if (xueguang.length > 0 && xueguang != "无血光") {
                // 确保血光部分显示
                views.setViewVisibility(R.id.ll_xueguang, View.VISIBLE)
                views.setTextViewText(R.id.tv_xueguang, xueguang)
                views.setViewVisibility(R.id.ll_da_xiao_hao, View.GONE)
            } else {
                // 隐藏血光
                views.setViewVisibility(R.id.ll_xueguang, View.GONE)
            }

            // 设置宜忌内容
            if (yiText.length > 0 || jiText.length > 0) {
                // 确保第二行显示
                views.setViewVisibility(R.id.ll_second_line, View.VISIBLE)

                // 设置宜内容
                if (yiText.length > 0) {
                    // 确保宜部分显示
                    views.setViewVisibility(R.id.ll_yi, View.VISIBLE)
                    views.setTextViewText(R.id.tv_yi, "宜$yiText")
                    // Without a yi_color value, the icon set in the layout XML stays. Any failure
                    // during the lookup is swallowed, so only the icon is skipped.
                    if (yiColor.length > 0) {
                        try {
                            val yiDrawableRes = getYiColorDrawableResId(yiColor)
                            views.setImageViewResource(R.id.iv_yi, yiDrawableRes)
                        } catch (e: Exception) {}
                    }
                } else {
                    // 隐藏宜部分
                    views.setViewVisibility(R.id.ll_yi, View.INVISIBLE)
                }

                // 设置忌内容
                if (jiText.length > 0) {
                    // 确保忌部分显示
                    views.setViewVisibility(R.id.ll_ji, View.VISIBLE)
                    views.setTextViewText(R.id.tv_ji, "忌$jiText")
                    if (jiColor.length > 0) {
                        try {
                            val jiDrawableRes = getJiColorDrawableResId(jiColor)
                            views.setImageViewResource(R.id.iv_ji, jiDrawableRes)
                        } catch (e: Exception) {}
                    }
                } else {
                    // 隐藏忌部分
                    views.setViewVisibility(R.id.ll_ji, View.INVISIBLE)
                }
            } else {
                // 如果宜和忌部分都没有内容，隐藏第二行
                views.setViewVisibility(R.id.ll_second_line, View.GONE)
            }

            // 设置入口点击（open_chariyun）
            val pluginIntent = Intent(context, MainActivity::class.java).apply {
                // NEW_TASK is needed because the activity is started from outside an activity
                // context. The widget_action extra tells MainActivity which entry point was
                // tapped.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("widget_action", "open_chariyun")
            }
            // Request code 0 keeps this PendingIntent apart from the one with request code 1
            // below. FLAG_UPDATE_CURRENT replaces the extras of an existing match, and
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            val pluginPendingIntent = PendingIntent.getActivity(
                context, 0, pluginIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The small layout gets neither this entry click nor the bar chart below.
            if (layoutId != R.layout.home_widget_layout_small) {
                views.setOnClickPendingIntent(R.id.ll_cha_ri_yun, pluginPendingIntent)
            }
            // 处理柱状图
            if (layoutId != R.layout.home_widget_layout_small) {
                // 定义4个完整的柱状图ID列表
                val barItemIds = listOf(
                    R.id.bar_item_1, R.id.bar_item_2, R.id.bar_item_3, R.id.bar_item_4
                )
                val barFillIds = listOf(
                    R.id.bar_fill_1, R.id.bar_fill_2, R.id.bar_fill_3, R.id.bar_fill_4
                )
                val barPercentageIds = listOf(
                    R.id.bar_percentage_1, R.id.bar_percentage_2, R.id.bar_percentage_3, R.id.bar_percentage_4
                )
                val barNameIds = listOf(
                    R.id.bar_name_1, R.id.bar_name_2, R.id.bar_name_3, R.id.bar_name_4
                )
                val density = context.resources.displayMetrics.density
                // 遍历四个柱状图
                for (i in 1..4) {
                    val barName = prefs.getString("bar_item${i}_name", "") ?: ""
                    // getInt throws ClassCastException if the key was stored with another type.
                    // The outer catch then aborts the whole update.
                    val barPercentage = prefs.getInt("bar_item${i}_percentage", 0)
                    prefs.getString("bar_item${i}_color", "#FF6B6B")

                    // 数组索引从0开始
                    val barItemId = barItemIds[i - 1]
                    val barFillId = barFillIds[i - 1]
                    val barPercentageId = barPercentageIds[i - 1]
                    val barNameId = barNameIds[i - 1]

                    // A bar is shown only when it has a name. Its percentage alone does not make
                    // it visible.
                    if (barName.length > 0) {
                        // 显示柱状图容器
                        views.setViewVisibility(barItemId, View.VISIBLE)

                        // 设置百分比文本
                        views.setTextViewText(barPercentageId, barPercentage.toString())

                        // 设置颜色标识文本
                        views.setTextViewText(barNameId, barName)

                        // 根据布局类型设置颜色
                        if (layoutId == R.layout.home_widget_layout_middle) {
                            // 设置百分比文字颜色
                            views.setTextColor(barPercentageId, colorInt)
                            // 设置名称文字颜色
                            views.setTextColor(barNameId, colorInt)
                        }

                        // 动态设置柱状图高度
                        // 基于百分比计算高度，最小为4dp
                        val containerHeightDp = 88  // 容器总高度88dp
                        val minHeightDp = 4.0    // 最小高度4dp
                        // The height is taken as a share of the 88dp container, with at least 4dp.
                        // For example, 50% gives 44dp, which is 88px at density 2.0, and 0% gives
                        // 4dp, which is 8px.
                        val heightPx = (maxOf(containerHeightDp * barPercentage / 100.0, minHeightDp) * density).toInt()

                        // 设置填充部分高度
                        views.setInt(barFillId, "setMinimumHeight", heightPx)
                    } else {
                        // 如果该柱状图没有数据，确保它是隐藏的
                        views.setViewVisibility(barItemId, View.GONE)
                    }
                }

            }

            // 为大尺寸小部件更新四日模块
            if (layoutId == R.layout.home_widget_layout_big) {
                // This runs after the shared yi/ji rows are set, so the four-module TextViews are
                // filled from the same yiText and jiText when no module texts exist.
                updateFourModuleWidget(context, views, yiText, jiText)
                
            }

            // 创建跳转到主应用的 PendingIntent
            val intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("widget_action", "open_main")
            }

            PendingIntent.getActivity(
                context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // 整个小部件点击使用入口的 PendingIntent
            views.setOnClickPendingIntent(R.id.widget_root, pluginPendingIntent)
            // 更新小部件
            appWidgetManager.updateAppWidget(appWidgetId, views)

        } catch (e: Exception) {
            LogUtils.dTag(TAG, "error:$e")
        }
    }
}
