/*
 * Converts graphs between GraphStream and the jdg adjacency-list form, and loads GraphStream
 * graphs from files. Going to GraphStream, each non-null vertex becomes a node named by its index,
 * and each adjacency is kept in one direction only. Coming back, node indices are shifted so that
 * vertex list positions start at zero. Loading picks a file source from the path and reads the
 * whole file into a new graph.
 */
package jdg.conversion;

import java.io.IOException;

import jdg.graph.AdjacencyListGraph;
import jdg.graph.Node;

import org.graphstream.graph.Edge;
import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.DefaultGraph;
import org.graphstream.stream.file.FileSource;
import org.graphstream.stream.file.FileSourceFactory;

public class GraphStreamConversion{
    
    
    public static int verbosity=1;
    
    /**
     * Convert an AdjacencyListGraph to a GraphStream graph
     * 
     * @param g the input graph
     */
    public static Graph convertGraph(AdjacencyListGraph g)
    {
        Graph graph = new DefaultGraph("GS Graph from AdjacencyListGraph");
        // Null slots in the vertex list are counted as isolated and get no GraphStream node.
        int countIsolated=0;
        
        for (Node u: g.vertices)
        {
            if(u!=null)graph.addNode(u.index+"");
             else countIsolated++;
        }

        for(Node u: g.vertices)
        {
            if(u==null) continue;
            for(Node v: u.neighbors)
            {
                // Only the direction with the smaller index first is added, so the mirrored entry
                // in v's neighbor list does not try to add the same edge id a second time.
                if(u.index<v.index)
                graph.addEdge(u.index+"-"+v.index, u.index+"", v.index+"");
            }
        }
        System.out.print("["+countIsolated+" isolated nodes] ");
        System.out.println("done [" + graph.getNodeCount() + " nodes, " + graph.getEdgeCount() + " arcs]");
        
        return graph;
    }
    
    /**
     * Convert a GraphStream graph to an AdjacencyListGraph
     * 
     * @param g the input graphstream graph
     */
    public static AdjacencyListGraph convertGraph(Graph g)
    {
        if(verbosity >0)System.out.println("Creating Jdg graph from GraphStream graph");
        AdjacencyListGraph result=new AdjacencyListGraph();
        
        int maxNodeIndex = 0;
        int minNodeIndex = Integer.MAX_VALUE;
        int vertices = 0;
        int edges = 0;
        int shift = 0;
        
        // compute the interval of node indices
        for (org.graphstream.graph.Node node : g)
        {
            maxNodeIndex = Math.max(maxNodeIndex, node.getIndex());
            minNodeIndex = Math.min(minNodeIndex, node.getIndex());
            vertices++;
        }
        // When the smallest index is 1, the shift of -1 maps indices to list positions, e.g.
        // indices 1..5 become positions 0..4.
        if (minNodeIndex == 1) shift = -1;
        // The edge loop below fetches vertices by shifted index as a list position, so it relies
        // on nodes being appended in index order.
        for (org.graphstream.graph.Node node : g)
            result.vertices.add(new Node(node.getIndex() + shift)); // nodes come in the order of their indices

        for (Edge e : g.getEachEdge())
        {
            Node u = result.vertices.get(e.getNode0().getIndex() + shift);
            Node v = result.vertices.get(e.getNode1().getIndex() + shift);
            // Both directions are stored so that every vertex's neighbor list reflects the
            // undirected edge.
            u.neighbors.add(v);
            v.neighbors.add(u);
            edges++;
        }
        System.out.println("G has " + vertices + " vertices, " + edges + " edges. Vertex indices are in ["
                + minNodeIndex + "..v" + maxNodeIndex + "]");
        
        return result;
    }
    
    /**
     * To read a GraphStream graph from a file
     * 
     * @param inputFile the input file path
     */
    public static Graph  loadGraph(String inputFile)
    {
        if(verbosity>0)System.out.print("Loading GraphStream graph from file: "+inputFile+"...");
           Graph graph = new DefaultGraph("g");
            FileSource fs;
            try {
                    // An IOException from choosing the source is rethrown as an unchecked Error.
                    fs = FileSourceFactory.sourceFor(inputFile);
            } catch (IOException e) {
                    throw new Error("Error: input file not found");
            }
            fs.addSink(graph);
            try {
                    fs.readAll(inputFile);
            } catch (IOException e) {
                    throw new Error("Reading input file: loading error");
            } finally {
                    // The sink is detached in finally, so the graph stops receiving events from
                    // the source even when reading fails.
                    fs.removeSink(graph);
            }
            if(verbosity>0)System.out.println("ok\nGraph loaded: "+graph.getNodeCount() + " vertices, " + graph.getEdgeCount() + " edges");
            
            return graph;
    }



}
