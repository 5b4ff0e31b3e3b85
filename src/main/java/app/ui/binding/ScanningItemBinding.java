/*
 * Holds five views of a scanning item as final fields that the constructor sets once. It looks
 * nothing up, so whoever builds it supplies the views, and null views are not checked.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

/**
 * The views of layout_scanning_item that ScanningItemView keeps. No root is kept (the view
 * inflates into itself).
 */
public final class ScanningItemBinding {

    public final TextView documentLabel;
    public final TextView documentMatchedDescription;
    /**
     * Setting a ConstraintLayout Group's visibility applies that visibility to each view the group
     * references.
     */
    public final Group documentMatchedGroup;
    public final Group documentUnmatchedGroup;
    public final TextView documentValue;

    public ScanningItemBinding(TextView documentLabel, TextView documentMatchedDescription, Group documentMatchedGroup,
                               Group documentUnmatchedGroup, TextView documentValue) {
        this.documentLabel = documentLabel;
        this.documentMatchedDescription = documentMatchedDescription;
        this.documentMatchedGroup = documentMatchedGroup;
        this.documentUnmatchedGroup = documentUnmatchedGroup;
        this.documentValue = documentValue;
    }
}
