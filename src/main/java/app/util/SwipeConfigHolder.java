/*
 * Builds one shared swipe configuration object when the class loads and exposes it as a constant.
 */
package app.util;

import java.util.LinkedList;

import com.billy.android.swipe.c;
import com.billy.android.swipe.e_2;

public abstract class SwipeConfigHolder {
	
	public static final e_2 swipeConfig;

	static {
		e_2 config = new e_2();
		config.b = new LinkedList<>();
		config.d_3 = new c(config, 1);
		config.a = true;
		swipeConfig = config;
	}
}
