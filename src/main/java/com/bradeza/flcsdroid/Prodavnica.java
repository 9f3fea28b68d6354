package com.bradeza.flcsdroid;

/**
 * One parts shop, downloaded by the "id" that Delovi puts on the intent and shown as Servis shows
 * a service.
 */
public class Prodavnica extends Servis {

	@Override
	protected String adresa() {
		return "http://app.auto-club.example/json/preuzmi-prodavnicu.php?id=" + id;
	}
}
