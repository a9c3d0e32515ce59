// Stand-in for the ad SDK's set-up callback.
package com.lejn.iwlv.wuii;

public interface IStdListener {
	void notifyPreInitDone();

	void notifyInitDone();

	void notifyInitFail();

	void notifyFirstInit();
}
