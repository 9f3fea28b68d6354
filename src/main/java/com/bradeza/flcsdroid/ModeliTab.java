/*
 * Publishes itself in the static group field, then starts Modeli as its first screen.
 */
package com.bradeza.flcsdroid;

import android.os.Bundle;

public class ModeliTab extends TabGroup {
	public static ModeliTab group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;
		start(Modeli.class);
	}
}
