// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.input.touch.controller;

import android.content.Context;
import android.content.pm.PackageManager;

public final class MultiTouch {
	private MultiTouch() {
	}

	/** Whether the device's touchscreen follows two or more fingers. */
	public static boolean isSupported(final Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
