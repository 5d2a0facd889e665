package jdg.graph;

import java.util.ArrayList;

/**
 * A vertex of an undirected graph: an edge stands in the neighbors of both its ends
 */
public class Node {
    /**
     * Equals this node's position in AdjacencyListGraph.vertices, as the conversion test checks.
     */
    public int index;
    public ArrayList<Node> neighbors = new ArrayList<Node>();

    public Node(int index) {
        this.index = index;
    }
}
