// Stand-in for the store SDK's signed-in account; none is signed in here.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
