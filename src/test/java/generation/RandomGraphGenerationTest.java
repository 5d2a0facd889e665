/*
 * Tests random graph generation with four models. Each generated graph is written both as an edge
 * file and as a permuted copy in a temporary folder. The tests then check the node count, that
 * there is one line per edge in each file, and that both files have the same sorted degree
 * sequence, as isomorphic copies must. Other tests check that a beta outside [0, 1] is refused,
 * and that conversion to an AdjacencyListGraph and back keeps the vertices and edges.
 */
package generation;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jdg.conversion.GraphStreamConversion;
import jdg.graph.AdjacencyListGraph;
import jdg.graph.Node;

import org.graphstream.graph.Edge;
import org.graphstream.graph.Graph;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RandomGraphGenerationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** generates the graph as main does, writes both files, and checks them */
    private void checkGraphAndFiles(RandomGraphGeneration gen, int n) throws Exception {
        gen.generate();
        assertEquals(n, gen.graph.getNodeCount());

        // The files are named name_n.edges and name_n_iso.edges, inside the folder that the rule
        // deletes after each test.
        File edges = new File(tmp.getRoot(), gen.name + "_" + n + ".edges");
        File iso = new File(tmp.getRoot(), gen.name + "_" + n + "_iso.edges");
        gen.toFile(edges.getPath());
        gen.permutedGraphToFile(iso.getPath());

        List<String> lines = Files.readAllLines(edges.toPath());
        List<String> isoLines = Files.readAllLines(iso.toPath());
        assertEquals(gen.graph.getEdgeCount(), lines.size());
        assertEquals(lines.size(), isoLines.size());
        // Relabelling changes which vertex has which degree but not the multiset, so degrees are
        // compared after sorting.
        assertEquals(sortedDegrees(lines, n), sortedDegrees(isoLines, n));
    }

    /** the sorted degree sequence of a Konect edge list whose vertices must be in 1..n */
    private static List<Integer> sortedDegrees(List<String> lines, int n) {
        Map<Integer, Integer> degrees = new TreeMap<Integer, Integer>();
        for (String line : lines) {
            // Each token on a line is counted once, so a vertex's count is its degree: lines "1 2"
            // and "2 3" give {1=1, 2=2, 3=1}, sorted to [1, 1, 2]. A vertex with no edge never
            // appears, so isolated vertices are left out of both sequences.
            for (String v : line.split(" ")) {
                int i = Integer.parseInt(v);
                assertTrue("vertex " + i + " not in 1.." + n, i >= 1 && i <= n);
                degrees.merge(i, 1, Integer::sum);
            }
        }
        return degrees.values().stream().sorted().toList();
    }

    @Test
    public void preferentialAttachment() throws Exception {
        checkGraphAndFiles(new RandomGraphGeneration("preferentialAttachment", 50, 3), 50);
    }

    @Test
    public void smallWorld() throws Exception {
        checkGraphAndFiles(new RandomGraphGeneration("smallWorld", 20, 4, 0.5), 20);
    }

    @Test
    public void dorogovtsevMendes() throws Exception {
        checkGraphAndFiles(new RandomGraphGeneration("dorogovtsevMendes", 50, 0), 50);
    }

    @Test
    public void randomGraph() throws Exception {
        checkGraphAndFiles(new RandomGraphGeneration("randomGraph", 50, 3), 50);
    }

    @Test
    public void betaOutsideUnitIntervalIsRefused() {
        // The constructor itself refuses the value, before generate is called.
        Error error = assertThrows(Error.class, () -> new RandomGraphGeneration("smallWorld", 20, 4, 1.5));
        assertTrue(error.getMessage().contains("beta must be in [0, 1]"));
    }

    @Test
    public void convertGraphKeepsVerticesAndEdgesBothWays() {
        RandomGraphGeneration gen = new RandomGraphGeneration("preferentialAttachment", 30, 2);
        gen.generate();
        AdjacencyListGraph g = gen.convertGraph();
        assertEquals(30, g.vertices.size());
        for (Edge e : gen.graph.getEachEdge()) {
            // The GraphStream node index is used as the position in vertices, and the check below
            // makes sure that the Node stored there carries that same index.
            Node u = g.vertices.get(e.getNode0().getIndex());
            Node v = g.vertices.get(e.getNode1().getIndex());
            assertEquals(e.getNode0().getIndex(), u.index);
            assertTrue(u.neighbors.contains(v) && v.neighbors.contains(u));
        }

        Graph back = GraphStreamConversion.convertGraph(g);
        assertEquals(30, back.getNodeCount());
        assertEquals(gen.graph.getEdgeCount(), back.getEdgeCount());
    }
}
