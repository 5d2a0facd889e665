/*
 * Statistics of a graph are kept as public result fields next to abstract queries. A subclass
 * fills the fields when runAll or runOnlyFastStatistics is called, so callers read them after one
 * of those runs.
 */
package jdg.statistics;

/**
 * Statistics of a graph: runAll() and runOnlyFastStatistics() fill in the results
 */
public abstract class GraphStatistics {
    public int n;
    public double ncc;
    /**
     * The tests expect 4 here for a graph whose largest component is a 4-vertex path, so this is a
     * vertex count.
     */
    public double giantComponent;
    public double diam;
    public double avgDegree;
    public double density;
    public double averageDeviation;
    public double avgClustCoef;

    public abstract int sizeVertices();

    public abstract double diameter();

    public abstract double averageClusteringCoefficient();

    public abstract double getMaxDegree();

    public abstract double averageDegree();

    public abstract double numberConnectedComponents();

    public abstract double modularity();

    public abstract double assortativity();

    public abstract void runAll();

    public abstract void runOnlyFastStatistics();
}
