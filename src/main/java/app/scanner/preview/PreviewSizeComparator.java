/*
 * Orders preview sizes by the strategy's score against a single target, highest first.
 */
package app.scanner.preview;

import com.journeyapps.barcodescanner.Size;

import java.util.Comparator;

/**
 * Sort by descending score
 */
class PreviewSizeComparator implements Comparator<Size> {
    final PreviewSizeStrategy strategy;
    final Size target;

    PreviewSizeComparator(PreviewSizeStrategy strategy, Size target) {
        this.strategy = strategy;
        this.target = target;
    }

    @Override
    public int compare(Size a, Size b) {
        // Sort by descending score
        float aScore = strategy.computeScore(a, target);
        float bScore = strategy.computeScore(b, target);
        // The arguments are swapped so that a higher score sorts earlier; equal scores compare as
        // 0.
        return Float.compare(bScore, aScore);
    }
}
