/*
 * Computes statistics of a GraphStream graph by handing each measure to the library's Toolkit and
 * ConnectedComponents algorithms. The runAll and runOnlyFastStatistics methods call the individual
 * measures in turn and store each result in fields inherited from GraphStatistics. The fast
 * variant differs only in skipping the diameter. When no graph is held, the measures return a
 * sentinel instead of using it: -1 for vertex count, diameter and clustering, and 0 for the
 * others.
 */
package jdg.statistics;

import org.graphstream.algorithm.ConnectedComponents;
import org.graphstream.algorithm.Toolkit;
import org.graphstream.graph.Graph;

/**
 * Wrapper for graph statistics taken from the GraphStream library
 */
public class GraphStreamGraphStatistics extends GraphStatistics {
    /**
     * May be null; each implemented measure checks it first and returns its sentinel rather than
     * touching the graph.
     */
    Graph graph = null;

    public GraphStreamGraphStatistics(Graph g) {
        graph = g;
    }

    @Override
    public int sizeVertices() {
        if (graph == null) {
            return -1;
        } else {
            return graph.getNodeCount();
        }
    }

    @Override
    public double diameter() {
        if (graph == null) {
            return -1;
        } else {
            return Toolkit.diameter(graph);
        }
    }

    @Override
    public double averageClusteringCoefficient() {
        if (graph == null) {
            return -1;
        } else {
            return Toolkit.averageClusteringCoefficient(graph);
        }
    }

    @Override
    public double getMaxDegree() {
        throw new Error("Not implemented for this class");
    }

    @Override
    public double averageDegree() {
        if (graph == null) {
            return 0;
        }
        return Toolkit.averageDegree(graph);
    }

    public double getDensity() {
        if (graph == null) {
            return 0;
        } else {
            return Toolkit.density(graph);
        }
    }

    public double getAverageDeviation() {
        if (graph == null) {
            return 0;
        } else {
            return Toolkit.degreeAverageDeviation(graph);
        }
    }

    @Override
    public double numberConnectedComponents() {
        if (graph == null) {
            return 0;
        } else {
            // A new ConnectedComponents is built and initialized on every call, so the components
            // are recomputed each time; init must run before the count is read.
            ConnectedComponents cc = new ConnectedComponents();
            cc.init(graph);
            return cc.getConnectedComponentsCount();
        }
    }

    public double giantComponentSize() {
        if (graph == null) {
            return 0;
        } else {
            // Repeats the component computation from numberConnectedComponents; the size of the
            // giant component is its node count.
            ConnectedComponents cc = new ConnectedComponents();
            cc.init(graph);
            return cc.getGiantComponent().size();
        }
    }

    @Override
    public double modularity() {
        throw new Error("Not implemented for this class");
    }

    @Override
    public double assortativity() {
       throw new Error("Not implemented for this class");
    }

    @Override
    public void runAll() {
        n = this.sizeVertices();
        ncc = this.numberConnectedComponents();
        giantComponent = this.giantComponentSize();
        // Only runAll computes the diameter; runOnlyFastStatistics leaves diam at whatever value
        // it already held.
        diam = this.diameter();
        avgDegree = this.averageDegree();
        density = this.getDensity();
        averageDeviation = this.getAverageDeviation();
        avgClustCoef = this.averageClusteringCoefficient();
    }

    @Override
    public void runOnlyFastStatistics() {
        n = this.sizeVertices();
        ncc = this.numberConnectedComponents();
        giantComponent = this.giantComponentSize();
        avgDegree = this.averageDegree();
        density = this.getDensity();
        averageDeviation = this.getAverageDeviation();
        avgClustCoef = this.averageClusteringCoefficient();
    }

    @Override
    public String toString() {
        return "Graph statistics: GraphStream library";
    }
}
