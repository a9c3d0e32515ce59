// Stand-in for the ad SDK's spot ad callback.
package com.lejn.iwlv.wuii.std;

public interface ISpotListener {
	void onLoadSucc();

	void onLoadFail(int errCode);

	void onShow();

	void onShowFail(int errCode);

	void onClose();

	void onClick();
}
