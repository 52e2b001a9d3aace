// Stand-in for the Facebook Audience Network ad SDK (no network): the ad's icon, a plain placeholder
// square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x00, 0x83, 0x8F));
    }
}
