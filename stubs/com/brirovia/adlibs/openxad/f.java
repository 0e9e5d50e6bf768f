package com.brirovia.adlibs.openxad;

import android.content.Context;

/**
 * Stand-in for the ad SDK's initializer (an ad service, not rebuilt here). It contacts no server.
 */
public class f {
	public f(Context context) {
	}

	public void a(String packageName, Context context, int id, boolean test) {
	}
}
