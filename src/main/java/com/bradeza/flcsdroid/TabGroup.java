package com.bradeza.flcsdroid;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * A tab whose screens replace one another: each screen's view is shown in place of the last and
 * kept, so back() can show the previous one again.
 */
public class TabGroup extends ActivityGroup {
	private final ArrayList<View> history = new ArrayList<View>();

	/** Starts the tab's first screen. */
	protected void start(Class<?> screen) {
		replaceView(getLocalActivityManager()
				.startActivity(screen.getSimpleName(), new Intent(this, screen))
				.getDecorView());
	}

	public void replaceView(View view) {
		history.add(view);
		setContentView(view);
	}

	/** In touch mode the back key reaches the tab rather than its screen: it goes back all the same. */
	@Override
	public void onBackPressed() {
		back();
	}

	/** Shows the previous screen; on the first screen the tab finishes. */
	public void back() {
		history.remove(history.size() - 1);
		if (history.isEmpty()) {
			finish();
		} else {
			setContentView(history.get(history.size() - 1));
		}
	}
}
