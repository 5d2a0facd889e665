package jdg.graph;

import java.util.ArrayList;

/**
 * An undirected graph stored as adjacency lists
 */
public class AdjacencyListGraph {
    /** the vertices, in the order of their indices (a null entry is an isolated node) */
    public ArrayList<Node> vertices = new ArrayList<Node>();
}
