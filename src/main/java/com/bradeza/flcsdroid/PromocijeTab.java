/*
 * Publishes itself in the static group field, then starts Promocije as its first screen.
 */
package com.bradeza.flcsdroid;

import android.os.Bundle;

public class PromocijeTab extends TabGroup {
	public static PromocijeTab group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;
		start(Promocije.class);
	}
}
