// Stand-in for the ad SDK's settings.
package com.lejn.iwlv.wuii;

public class Cfg {
	public String mChannelID;
}
