package com.jalratix.app.items

import android.content.Context
import android.support.design.widget.BottomSheetDialog

/**
 * Filter sheet of the items tab; ItemsFragment builds it lazily and does not open it yet.
 */
class ItemsFilterDialog(context: Context) : BottomSheetDialog(context)
