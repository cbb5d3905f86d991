// Stand-in for EmojiTextView of androidx.emoji2:emoji2-views, which the registry does not serve: the served
// AppCompatTextView (appcompat 1.6) already hands its text on to emoji2 through EmojiTextViewHelper.
package androidx.emoji2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
