package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of layout_box_details that BoxDetailsView shows a box in: the plain box row, and the
 * generated and old box rows of a box that was renumbered.
 */
public final class BoxDetailsBinding {

    public final LinearLayout boxContainer;
    public final TextView boxNumber;
    public final LinearLayout generatedBoxContainer;
    public final TextView generatedBoxNumber;
    public final LinearLayout oldBoxContainer;
    public final TextView oldBoxNumber;

    public BoxDetailsBinding(LinearLayout boxContainer, TextView boxNumber, LinearLayout generatedBoxContainer,
                             TextView generatedBoxNumber, LinearLayout oldBoxContainer, TextView oldBoxNumber) {
        this.boxContainer = boxContainer;
        this.boxNumber = boxNumber;
        this.generatedBoxContainer = generatedBoxContainer;
        this.generatedBoxNumber = generatedBoxNumber;
        this.oldBoxContainer = oldBoxContainer;
        this.oldBoxNumber = oldBoxNumber;
    }
}
