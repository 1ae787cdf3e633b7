package app.scanner.preview;

import com.journeyapps.barcodescanner.E_2;

import java.util.Comparator;

/**
 * Sort by descending score
 */
class PreviewSizeComparator implements Comparator<E_2> {
    final PreviewSizeStrategy strategy;
    final E_2 target;

    PreviewSizeComparator(PreviewSizeStrategy strategy, E_2 target) {
        this.strategy = strategy;
        this.target = target;
    }

    @Override
    public int compare(E_2 a, E_2 b) {
        // Sort by descending score
        float aScore = strategy.computeScore(a, target);
        float bScore = strategy.computeScore(b, target);
        // The swapped arguments put the highest score first. Ties keep list order because
        // Collections.sort is stable.
        return Float.compare(bScore, aScore);
    }
}
