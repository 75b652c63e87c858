package com.beldazo.lucky

// One receiver per widget size: each holds its own provider info, the drawing is shared.
class LuckyHomeWidgetBigProvider : LuckyHomeWidgetProvider()

class LuckyHomeWidgetSmallProvider : LuckyHomeWidgetProvider()
