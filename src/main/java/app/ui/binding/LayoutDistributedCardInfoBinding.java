package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * The views of layout_distributed_card_info: the root (the banner itself) and its text.
 */
public final class LayoutDistributedCardInfoBinding {

    public final View root;
    public final TextView distributedCardInfoTextView;

    public LayoutDistributedCardInfoBinding(View root, TextView distributedCardInfoTextView) {
        this.root = root;
        this.distributedCardInfoTextView = distributedCardInfoTextView;
    }
}
