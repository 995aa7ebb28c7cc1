/* A stand-in for the Google Mobile Ads SDK's ad sizes: only the banner that the app asks for. */
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Carries no 320x50 dimensions, unlike the SDK's banner.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
