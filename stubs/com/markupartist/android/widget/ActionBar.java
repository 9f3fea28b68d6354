/*
 * Stand-in for the action-bar widget library, which no package registry serves. A small working
 * replacement with only the members the app calls: a row with the home button, the title and the
 * action buttons.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {

	public interface Action {
		int getDrawable();

		void performAction(View view);
	}

	/** An action that starts its intent. */
	public static class IntentAction implements Action {
		private final Context context;
		private final Intent intent;
		private final int drawable;

		public IntentAction(Context context, Intent intent, int drawable) {
			this.context = context;
			this.intent = intent;
			this.drawable = drawable;
		}

		public int getDrawable() {
			return drawable;
		}

		public void performAction(View view) {
			context.startActivity(intent);
		}
	}

	private final TextView title;
	private final LinearLayout actions;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		title = new TextView(context);
		title.setTextSize(18);
		title.setMaxLines(2);
		title.setEllipsize(TextUtils.TruncateAt.END);
		title.setTextColor(0xFF212121);
		title.setPadding(12, 0, 12, 0);
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		actions = new LinearLayout(context);
		addView(actions);
	}

	public void setTitle(CharSequence text) {
		title.setText(text);
	}

	public void setHomeAction(Action action) {
		addView(button(action), 0);
	}

	public void addAction(Action action) {
		actions.addView(button(action));
	}

	/** A small button showing the action's drawable over a word taken from the drawable's name. */
	private Button button(final Action action) {
		Button button = new Button(getContext());
		button.setCompoundDrawablesWithIntrinsicBounds(0, action.getDrawable(), 0, 0);
		button.setAllCaps(false);
		button.setTextSize(12);
		button.setMinWidth(0);
		button.setMinimumWidth(0);
		button.setPadding(6, 4, 6, 4);
		String[] name = getResources().getResourceEntryName(action.getDrawable()).split("_");
		button.setText(name[Math.min(1, name.length - 1)]);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				action.performAction(view);
			}
		});
		return button;
	}
}
