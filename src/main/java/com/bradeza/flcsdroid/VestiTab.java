/*
 * Publishes itself in the static group field, then starts Vesti as its first screen.
 */
package com.bradeza.flcsdroid;

import android.os.Bundle;

public class VestiTab extends TabGroup {
	public static VestiTab group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;
		start(Vesti.class);
	}
}
