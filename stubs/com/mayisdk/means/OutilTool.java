/* Stand-in for the com.mayisdk game-platform SDK, which can't be had. */
package com.mayisdk.means;

import android.content.Context;

public class OutilTool {
	public static int getIdByName(String name, String type, String packageName, Context context) {
		return context.getResources().getIdentifier(name, type, packageName);
	}
}
