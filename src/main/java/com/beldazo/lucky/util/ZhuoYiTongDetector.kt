/*
 * Decides whether the app runs in one particular environment by running three checks in order and
 * stopping at the first that succeeds. The checks are: cgroup lines of the current process
 * containing "isulad", the installing package matching one fixed name, and Build manufacturer,
 * brand or model containing a keyword. Each check returns false instead of throwing when its
 * source cannot be read. The object keeps no state, so every call repeats all reads.
 */
package com.beldazo.lucky.util

import android.content.Context
import android.os.Build
import java.io.BufferedReader
import java.io.FileReader

/**
 * 安卓设备【卓易通】环境检测工具类
 * 使用方式：调用 ZhuoYiTongDetector.isZhuoYiTongEnv(context) 判断是否为卓易通设备
 */
object ZhuoYiTongDetector {

    /**
     * 方法1：检测 Cgroup 中是否含有 isulad 标识
     * @return true=/proc/self/cgroup 中包含 isulad，false=不包含或读取失败
     */
    private fun checkCgroupHasIsulad(): Boolean {
        // If the file cannot be opened or read, the catch below reports false rather than an
        // error.
        try {
            val reader = BufferedReader(FileReader("/proc/self/cgroup"))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // The match is case-insensitive and may occur anywhere in the line, so a line like
                // 1:cpu:/ISULAD/x counts.
                if (line!!.contains("isulad", ignoreCase = true)) {
                    reader.close()
                    return true
                }
            }

            reader.close()
            return false
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 方法2：检测应用安装源
     * @param context 上下文对象
     * @return true=应用由卓易通商店安装，false=非卓易通商店安装
     */
    private fun checkInstallerIsZhuoYi(context: Context): Boolean {
        // getInstallSourceInfo throws NameNotFoundException for an unknown package, and the catch
        // turns that into false.
        try {
            val pm = context.packageManager
            val currentPackageName = context.packageName

            // 兼容不同版本的安装源获取方式
            val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11及以上使用新API
                pm.getInstallSourceInfo(currentPackageName).installingPackageName
            } else {
                // Android 10及以下沿用旧API
                @Suppress("DEPRECATION")
                pm.getInstallerPackageName(currentPackageName)
            }

            // 卓易通商店的安装源包名：com.zhuoyi.appstore.lite
            return installer?.equals("com.zhuoyi.appstore.lite", ignoreCase = true) ?: false
        } catch (e: Exception) {
            // 获取安装源失败时返回false
            return false
        }
    }

    /**
     * 方法3：检测Build硬件信息关键词
     * 说明：检查制造商/品牌/型号中是否包含“zhuoyi”相关关键词
     * @return true=硬件信息包含卓易通关键词，false=无特征
     */
    private fun checkBuildHasZhuoYiKeyword(): Boolean {
        // 卓易通关键词
        val zhuoYiKeywords = listOf("zhuoyi", "zhuoyitong")
        // 获取设备硬件信息（所有变量转为小写匹配）
        val manufacturer = Build.MANUFACTURER.lowercase()
        val brand = Build.BRAND.lowercase()
        val model = Build.MODEL.lowercase()

        // 遍历关键词，匹配任意一项即返回true
        for (keyword in zhuoYiKeywords) {
            // Substring match on lowercased values, so a model "ABC-ZhuoYi-1" becomes
            // "abc-zhuoyi-1" and matches the first keyword.
            if (manufacturer.contains(keyword) || brand.contains(keyword) || model.contains(keyword)) {
                return true
            }
        }
        return false
    }

    /**
     * 对外总判断方法：综合3重校验，判断是否为卓易通设备
     * 优先级：Cgroup标识 > 应用安装源 > 硬件关键词
     * @param context 上下文对象（Activity/Application均可）
     * @return true=是卓易通设备，false=非卓易通设备
     */
    fun isZhuoYiTongEnv(context: Context): Boolean {
        // 1. 先检测Cgroup容器标识
        if (checkCgroupHasIsulad()) return true

        // 2. 检测应用安装源
        if (checkInstallerIsZhuoYi(context)) return true

        // Reached only when both earlier checks fail, so the hardware keywords alone decide the
        // result.
        return checkBuildHasZhuoYiKeyword()
    }
}
