// Stand-in for AppCompat's AppCompatTextClassifierHelper: the helper bound to one TextView.
package widget;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
