/*
 * Mutable holder of one level's value range, ratio, level number, weight and threshold, with no
 * behaviour.
 */
package tn;

public class HeatLevelConfig {
    public double minValue;

    public double maxValue;

    public double ratio;


    public int level;

    public double weight;

    public double threshold;


}
