/*
 * Stores a key-value info view and two tile views passed in by the caller. The ConstraintLayout
 * argument is accepted but not kept, so there is no root field.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;
import pl.velvenix.wfppit.ui.common.customviews.TileView;

public final class TilesScreenBinding {

    public final KeyValueInfoView keyValueInfo;
    public final TileView tileFirst;
    public final TileView tileSecond;

    public TilesScreenBinding(ConstraintLayout layout, KeyValueInfoView keyValueInfo, TileView tileFirst, TileView tileSecond) {
        this.keyValueInfo = keyValueInfo;
        this.tileFirst = tileFirst;
        this.tileSecond = tileSecond;
    }
}
