package com.bradeza.flcsdroid;

/**
 * One promotion, shown as Vest shows a news item, inside the promotions tab.
 */
public class Promocija extends Vest {

	@Override
	protected int layout() {
		return R.layout.promocija;
	}

	@Override
	protected TabGroup group() {
		return PromocijeTab.group;
	}
}
