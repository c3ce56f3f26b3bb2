package cn.zalvalia.cms.xiangli.utils;

import android.widget.PopupWindow;

/**
 * A bottom share popup; only declared as a field type so far.
 */
public class SharePopBottom extends PopupWindow {
}
