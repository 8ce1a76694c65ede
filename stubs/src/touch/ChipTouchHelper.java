// Stand-in for Material's Chip.ChipTouchHelper (R8-renamed): the chip's virtual views, 0 the chip and 1 its close icon.
package touch;

import app.chip.ChipTouchHost;

import com.google.android.material.chip.Chip;

public class ChipTouchHelper extends ChipTouchHost {
    public final Chip chip;

    public ChipTouchHelper(Chip chip) {
        super(chip);
        this.chip = chip;
    }
}
