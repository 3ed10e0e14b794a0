/* Stand-in for the com.mayisdk game-platform SDK, which can't be had. Code 1 means success. */
package com.mayisdk.msdk.api.listener;

import android.os.Bundle;

public interface TgPlatFormListener {
	void InitCallback(int code, Bundle bundle);

	void LoginCallback(int code, Bundle bundle);

	void LoginOutCallback(int code, Bundle bundle);

	void ChangeAccountCallback(int code, Bundle bundle);

	void payCallback(int code, Bundle bundle);

	void ExitCallback(int code, Bundle bundle);
}
