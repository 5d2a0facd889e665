/*
 * Tests the GraphStream statistics on a fixed two-component graph. runAll must fill every
 * statistic with the expected value. runOnlyFastStatistics fills the component and clustering
 * results but leaves the diameter at 0.
 */
package jdg.statistics;

import static org.junit.Assert.*;

import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.SingleGraph;
import org.junit.Test;

public class GraphStreamGraphStatisticsTest {
    /** a triangle 0-1-2 and a path 3-4-5-6 */
    private static Graph twoComponents() {
        Graph g = new SingleGraph("two components");
        // Non-strict mode with auto-creation lets addEdge create both end nodes from their id
        // strings.
        g.setStrict(false);
        g.setAutoCreate(true);
        int[][] edges = { { 0, 1 }, { 1, 2 }, { 2, 0 }, { 3, 4 }, { 4, 5 }, { 5, 6 } };
        for (int[] e : edges)
            g.addEdge(e[0] + "-" + e[1], e[0] + "", e[1] + "");
        return g;
    }

    @Test
    public void runAllComputesEachStatistic() {
        GraphStreamGraphStatistics stats = new GraphStreamGraphStatistics(twoComponents());
        stats.runAll();
        assertEquals(7, stats.n);
        assertEquals(2, stats.ncc, 0);
        assertEquals(4, stats.giantComponent, 0);
        // The diameter is 3, the longest shortest path within a component (3 to 6), since the two
        // components are not joined.
        assertEquals(3, stats.diam, 0);
        // There are 6 edges, so the degree sum is 12 over 7 vertices. Density is 6 of 21 possible
        // edges, which is 2/7. The degrees 2,2,2,1,2,2,1 have a population standard deviation of
        // sqrt(10)/7. The three triangle vertices each have clustering 1 and the path vertices
        // have 0, giving 3/7.
        assertEquals(12.0 / 7, stats.avgDegree, 1e-6);
        assertEquals(2.0 / 7, stats.density, 1e-6);
        assertEquals(Math.sqrt(10.0) / 7, stats.averageDeviation, 1e-6);
        assertEquals(3.0 / 7, stats.avgClustCoef, 1e-6);
    }

    @Test
    public void runOnlyFastStatisticsLeavesTheDiameterUncomputed() {
        GraphStreamGraphStatistics stats = new GraphStreamGraphStatistics(twoComponents());
        stats.runOnlyFastStatistics();
        assertEquals(0, stats.diam, 0);
        assertEquals(4, stats.giantComponent, 0);
        assertEquals(3.0 / 7, stats.avgClustCoef, 1e-6);
    }
}
