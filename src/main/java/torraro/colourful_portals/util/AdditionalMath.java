/*
 * Takes real nth roots, keeping the sign for odd roots of negative x and giving NaN for
 * non-positive nThRoot.
 */
package torraro.colourful_portals.util;

public class AdditionalMath {
    /**
     * Works with negative <code>x</code>
     */
    public static float root(float x, int nThRoot) {
        if (nThRoot <= 0)
            return Float.NaN;
        
        if (x < 0 && nThRoot % 2 == 1)
            return -(float) Math.pow(-x, 1/((double) nThRoot));
        
        return (float) Math.pow(x, 1/((double) nThRoot));
    }
}
