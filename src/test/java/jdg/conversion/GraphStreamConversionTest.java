/*
 * Checks that loadGraph reads a space-separated edge list, making one node per distinct label, and
 * that a missing file raises an Error mentioning that it was not found.
 */
package jdg.conversion;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.graphstream.graph.Graph;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GraphStreamConversionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void loadGraphReadsAnEdgeListAndRefusesAMissingFile() throws Exception {
        File file = tmp.newFile("path.edge");
        Files.writeString(file.toPath(), "1 2\n2 3\n3 4\n");
        Graph graph = GraphStreamConversion.loadGraph(file.getPath());
        // The three edges of the path 1-2-3-4 give four nodes.
        assertEquals(4, graph.getNodeCount());
        assertEquals(3, graph.getEdgeCount());
        // Nodes are looked up by the labels from the file, so those labels become the node ids.
        assertNotNull(graph.getNode("2").getEdgeBetween("3"));

        Error error = assertThrows(Error.class,
                () -> GraphStreamConversion.loadGraph(new File(tmp.getRoot(), "missing.edge").getPath()));
        assertTrue(error.getMessage().contains("input file not found"));
    }
}
