// Stand-in for the outside image library's view: a plain ImageView.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZSImageView extends ImageView {
	public ZSImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
