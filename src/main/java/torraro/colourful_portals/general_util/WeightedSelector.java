package torraro.colourful_portals.general_util;

import java.util.ArrayList;
import java.util.List;

import org.joml.Random;

/**
 * Draws one of its values at random, each as often as its weight says: with weights 3 and 1, the
 * first comes three times as often as the second. A value with weight 0 or less is never drawn.
 */
public class WeightedSelector<T> {
    private final List<T> values = new ArrayList<>();
    private final List<Integer> weights = new ArrayList<>();
    private int totalWeight;

    public void clear() {
        values.clear();
        weights.clear();
        totalWeight = 0;
    }

    public void add(T value, int weight) {
        if (weight > 0) {
            values.add(value);
            weights.add(weight);
            totalWeight += weight;
        }
    }

    /**
     * @return a value drawn by weight, or null when no value has a positive weight
     */
    public T getWeighted(Random random) {
        if (totalWeight <= 0) {
            return null;
        }
        int roll = random.nextInt(totalWeight);
        for (int i = 0; i < values.size(); i++) {
            roll -= weights.get(i);
            if (roll < 0) {
                return values.get(i);
            }
        }
        return values.get(values.size() - 1);
    }
}
