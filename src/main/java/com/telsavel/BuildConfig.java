package com.telsavel;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
