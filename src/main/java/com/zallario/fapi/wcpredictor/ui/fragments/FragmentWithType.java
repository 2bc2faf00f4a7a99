/*
 * Base for fragments that report an int type code and a screen name through two abstract methods.
 */
package com.zallario.fapi.wcpredictor.ui.fragments;

public abstract class FragmentWithType extends BaseFragment{

	public static final int EMPTY_FRAGMENT = 100;
	public static final int SINGLE_WEEK_MATCHES = 2;
	public static final int SINGLE_TABLE = 10;

	public abstract String getScreenName();

	public abstract int getType();
}
