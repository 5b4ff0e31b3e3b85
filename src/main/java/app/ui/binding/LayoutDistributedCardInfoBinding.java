package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * The views of layout_distributed_card_info: k = the root (the banner itself), m = its text.
 */
public final class LayoutDistributedCardInfoBinding {

    public final View k;
    public final TextView m;

    public LayoutDistributedCardInfoBinding(View root, TextView distributedCardInfoTextView) {
        this.k = root;
        this.m = distributedCardInfoTextView;
    }
}
