/*
 * Stand-in for FancyButton (mehdi.sakout.fancybuttons), which no registry here serves:
 * a plain button usable from XML, its label given by android:text.
 */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {

    public FancyButton(Context context) {
        super(context);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
