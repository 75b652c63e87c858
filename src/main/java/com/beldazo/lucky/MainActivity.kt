/*
 * The activity the launcher starts, adding nothing to FlutterActivity.
 */
package com.beldazo.lucky

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
