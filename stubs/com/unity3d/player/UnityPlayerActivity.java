// Stand-in for Unity's player activity, which the engine supplies in a real build.
package com.unity3d.player;

public class UnityPlayerActivity extends android.app.Activity {
}
