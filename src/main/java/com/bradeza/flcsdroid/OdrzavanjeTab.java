/*
 * Publishes itself in the static group field, then starts Odrzavanje as its first screen.
 */
package com.bradeza.flcsdroid;

import android.os.Bundle;

public class OdrzavanjeTab extends TabGroup {
	public static OdrzavanjeTab group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;
		start(Odrzavanje.class);
	}
}
