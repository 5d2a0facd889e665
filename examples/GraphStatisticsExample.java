/*
 * Loads the graph file named by the first argument, computes every statistic with runAll and
 * prints them, then converts the graph to an AdjacencyListGraph and back and prints the sizes of
 * both. The statistic fields are read only after runAll has filled them in. The round trip lets a
 * user compare the vertex count and the node and edge counts with those of the loaded graph.
 */
import jdg.conversion.GraphStreamConversion;
import jdg.graph.AdjacencyListGraph;
import jdg.statistics.GraphStreamGraphStatistics;

import org.graphstream.graph.Graph;

/**
 * Loads a graph file, prints its statistics, and converts it to an AdjacencyListGraph and back.
 *
 * java -cp target/RandomGraphGeneration.jar examples/GraphStatisticsExample.java FILE
 */
public class GraphStatisticsExample {
    public static void main(String[] args) {
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException before anything is
        // printed.
        Graph graph = GraphStreamConversion.loadGraph(args[0]);

        GraphStreamGraphStatistics stats = new GraphStreamGraphStatistics(graph);
        stats.runAll();
        System.out.println(stats);
        System.out.println("#vertices= " + stats.n);
        System.out.println("connected components= " + stats.ncc);
        System.out.println("giant component size= " + stats.giantComponent);
        System.out.println("diameter= " + stats.diam);
        System.out.println("average degree= " + stats.avgDegree);
        System.out.println("density= " + stats.density);
        System.out.println("average deviation= " + stats.averageDeviation);
        System.out.println("average clustering coefficient= " + stats.avgClustCoef);

        AdjacencyListGraph jdgGraph = GraphStreamConversion.convertGraph(graph);
        System.out.println("AdjacencyListGraph: " + jdgGraph.vertices.size() + " vertices");
        // The overload that takes an AdjacencyListGraph goes the other way and builds a new
        // GraphStream graph.
        Graph back = GraphStreamConversion.convertGraph(jdgGraph);
        System.out.println("GraphStream graph: " + back.getNodeCount() + " nodes, " + back.getEdgeCount() + " edges");
    }
}
