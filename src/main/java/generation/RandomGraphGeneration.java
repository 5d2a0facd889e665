package generation;

import java.util.ArrayList;

import jdg.conversion.GraphStreamConversion;
import jdg.graph.AdjacencyListGraph;

import org.graphstream.algorithm.Toolkit;
import org.graphstream.algorithm.generator.BarabasiAlbertGenerator;
import org.graphstream.algorithm.generator.DorogovtsevMendesGenerator;
import org.graphstream.algorithm.generator.Generator;
import org.graphstream.algorithm.generator.RandomGenerator;
import org.graphstream.algorithm.generator.WattsStrogatzGenerator;
import org.graphstream.graph.Edge;
import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;
import org.graphstream.graph.implementations.SingleGraph;

import tc.TC;

/**
 * This class is a wrapper for generating graphs using the GraphStream library.
 * 
 * It allows one to generate random graphs, to print their statistics
 * (computed with the {@link Toolkit} class) and to export them to Konect file
 * format.
 *
 */
public class RandomGraphGeneration{

	int verbosity=1;
        
        int n; //number of vertices
        int e; //number of edges per node
        double beta;
        Graph graph=null;
        String name="";
       
        public RandomGraphGeneration(String name, int n, int e)
        {
            this.name=name;
            this.n=n;
            this.e=e;
        }
        
        /**
         * Watts-Strogatz form: k is stored in e. Beta is checked after the fields are set; 1.5 is
         * rejected with an Error, while 0 and 1 are both accepted.
         */
        public RandomGraphGeneration(String name, int n, int k, double beta)
        {
            this.name=name;
            this.n=n;
            this.e=k;
            this.beta=beta;
            if(beta<0 || beta>1)throw new Error("Error: beta must be in [0, 1]");
        }

        /**
         * Dispatches on the exact name. An unknown name only prints a warning and leaves graph
         * null, which main then turns into an Error. The three iterative generators are stepped
         * this.n minus 2, 3 or 4 times, while smallWorld passes this.n to its generator, so
         * printStats reports the real vertex count.
         */
        public void generate()
        {
            if(name.equals("preferentialAttachment")) this.preferentialAttachment(this.n-2, this.e);
            else if(name.equals("smallWorld")) this.smallWorld(this.n, this.e, this.beta);
            else if(name.equals("dorogovtsevMendes")) this.dorogovtsevMendes(this.n-3);
            else if(name.equals("randomGraph")) this.randomGraph(this.n-4, this.e);
            else System.out.println("Warning: graph class not recognized");
        }
        /**
         * It generates a Barabàsi-Albert graph
         * 
         * @param n number of iterations of the Barabasi model
         * @param e parameter of the Barabasi-Albert generator (edges per new node)
         */
	public void preferentialAttachment(int n, int e) {
            System.out.println("Generating Barab\u00E0si-Albert graph of size " + this.n);
           
	    this.graph = new SingleGraph("Barab\u00E0si-Albert");
	    Generator gen = new BarabasiAlbertGenerator(e);
	    gen.addSink(this.graph);
	    gen.begin();
	    // Runs exactly n steps because the boolean from nextEvents() is ignored; n <= 0 leaves
	    // only what begin() created.
	    for(int i = 0; i < n; i++) {
	            gen.nextEvents(); // the gen.nextEvents() method returns a boolean value indicating that the graph changed or not
	    }
	    gen.end();
	}
        
        public void dorogovtsevMendes(int n)
        {
            this.graph = new SingleGraph("Dorogovtsev mendes");
	    Generator gen = new DorogovtsevMendesGenerator();
            
	    gen.addSink(this.graph);
	    gen.begin();
	    for(int i = 0; i < n; i++) 
            {
                    gen.nextEvents();              
            }
            gen.end();
        }
        
        public void randomGraph(int n, int d)
        {
            this.graph = new SingleGraph("Random");
	    Generator gen = new RandomGenerator(d);
	    gen.addSink(this.graph);
	    gen.begin();
	    for(int i = 0; i < n; i++) {
	            gen.nextEvents();
	    }
	    gen.end();
        }
        
        /**
         * It generates a small world graph (Watts-Strogatz model)
         */
	public void smallWorld(int n, int k, double beta) {
            System.out.println("Generating Watts-Strogatz graph of size " + this.n);
            
	    this.graph = new SingleGraph("This is a small world!");
	    // k and beta go straight to the generator; the constructor has already checked beta.
	    Generator gen = new WattsStrogatzGenerator(n, k, beta);
            
	    gen.addSink(this.graph);
	    gen.begin();
	    // Unlike the other methods, the step count is left to the generator, which is stepped
	    // until nextEvents() returns false.
	    while(gen.nextEvents()) {}
	    gen.end();
        }
        
        public AdjacencyListGraph convertGraph()
        {
            // generate() must have produced a graph first.
            if(this.graph==null) throw new Error("Warning: the graph is not defined");
            
            return GraphStreamConversion.convertGraph(this.graph);
        }
        
        public void printStats()
        {
            // Without a graph nothing is printed.
            if(this.graph==null) return;
            
            int n=this.graph.getNodeCount();
            int e=this.graph.getEdgeCount();
            
            double diam = Toolkit.diameter(graph);
            double avgDegree=Toolkit.averageDegree(graph);
            double density=Toolkit.density(graph);
            double avgDeviation=Toolkit.degreeAverageDeviation(graph);
            
            System.out.println("#vertices= "+n);
            System.out.println("#edges= "+e);
            System.out.println("diameter= "+diam);
            System.out.println("average degree= "+avgDegree);
            System.out.println("density= "+density);
            System.out.println("average deviation= "+avgDeviation);
        }
        
        /**
         * It writes the GraphStream graph as a Konect graph file
         * 
         * @param filename output Konect graph file
         */
        public void toFile(String filename)
        {
            System.out.print("Writing GraphStream graph to Konect format...");
            
            TC.ecritureDansNouveauFichier(filename);
            int maxNodeIndex = 0;
            int minNodeIndex = Integer.MAX_VALUE;
            int vertices = 0;
            int edges = 0;
            // This first pass only finds the index range. With an empty graph minNodeIndex stays
            // Integer.MAX_VALUE and no edge line is written.
            for (Node node : this.graph)
            {
                maxNodeIndex = Math.max(maxNodeIndex, node.getIndex());
                minNodeIndex = Math.min(minNodeIndex, node.getIndex());
                vertices++;
            }
            for (Edge e : this.graph.getEachEdge())
            {
                Node n0 = e.getNode0();
                Node n1 = e.getNode1();
                
                int id0;
                int id1;
                // The base is judged from getIndex(), but the written numbers come from getId(),
                // so ids must be decimal integers or parseInt throws. Written ids are 1-based: in
                // a zero-based graph an edge between ids "0" and "3" becomes the line "1 4".
                if(minNodeIndex==1)
                {
                    id0=Integer.parseInt(n0.getId());
                    id1=Integer.parseInt(n1.getId());
                }else // this is a graph where nodes are indexed starting from zero
                {
                    id0=Integer.parseInt(n0.getId())+1; // shift node ids on the reference
                    id1=Integer.parseInt(n1.getId())+1; // shift node ids on the reference
                }
                
                // note: we write each edge once
                if(id0<id1)
                {
                    TC.print(id0);
                    TC.println(" "+id1);
                }else
                {
                    TC.print(id1);
                    TC.println(" "+id0);
                }
                    
                edges++;            
            }
            TC.ecritureSortieStandard();
            System.out.println("done\n\t" + vertices + " vertices, " + edges + " edges. Vertex indices are in ["
                    + minNodeIndex + "..v" + maxNodeIndex + "]");
        }
        
        /**
         * It writes an isomorphic copy of the graph (with randomly permuted vertex indices) as a Konect graph file
         * 
         * @param filename output Konect graph file
         */
        public void permutedGraphToFile(String filename)
        {
            System.out.print("Writing isomorphic graph to Konect format...");
            // perm[i] is the new 1-based id for the vertex at 0-based position i.
            int[] perm=randomPermutation(this.graph.getNodeCount());
            
            TC.ecritureDansNouveauFichier(filename);
            int maxNodeIndex = 0;
            int minNodeIndex = Integer.MAX_VALUE;
            int vertices = 0;
            int edges = 0;
            for (Node node : this.graph)
            {
                maxNodeIndex = Math.max(maxNodeIndex, node.getIndex());
                minNodeIndex = Math.min(minNodeIndex, node.getIndex());
                vertices++;
            }
            for (Edge e : this.graph.getEachEdge())
            {
                Node n0 = e.getNode0();
                Node n1 = e.getNode1();
                
                int id0=Integer.parseInt(n0.getId()); 
                int id1=Integer.parseInt(n1.getId()); 
                int id0Perm, id1Perm;
                // compute new vertices indices
                if(minNodeIndex==1)
                {
                    id0Perm=perm[id0-1];
                    id1Perm=perm[id1-1];
                }else // this is a graph where nodes are indexed starting from zero
                {
                    id0Perm=perm[id0];
                    id1Perm=perm[id1];
                }
                // note: we write each edge once
                if(id0Perm<id1Perm)
                {
                    TC.print(id0Perm);
                    TC.println(" "+id1Perm);
                }else
                {
                    TC.print(id1Perm);
                    TC.println(" "+id0Perm);
                }
                    
                edges++;            
            }
            TC.ecritureSortieStandard();
            System.out.println("done\n\t" + vertices + " vertices, " + edges + " edges. Vertex indices are in ["
                    + minNodeIndex + "..v" + maxNodeIndex + "]");
        }
        
        // randomly pick (and remove) an element of the list
    private static int getNum(ArrayList<Integer> v) 
    {
	// Requires a non-empty list. Math.random() lies in [0, 1), so index is in 0..n-1.
	int index, num, n;
	n = v.size();
	index = (int) (Math.random() * n);
	num = v.get(index);
	// Filling the hole with the last element makes removal constant time; the remaining order
	// changes, which does not matter for a random draw.
	v.set(index, v.get(n-1)); // move last element into the current position
	v.remove(n-1);            // remove last element
	return num;
    }

    // random permutation of the values 1..n
    private static int[] randomPermutation(int n) 
    {
	int[] result= new  int[n];
	ArrayList<Integer> v = new  ArrayList<Integer>(n);

	for(int i=0; i<n; i++)
	{
	    v.add(i+1);
	}
		
	// Each of the n values is drawn exactly once, so result is a permutation of 1..n; n = 0 gives
	// an empty array.
	int count=0;
	while(v.size()>0)
	{	   
	    result[count]=getNum(v);
	    count++;
	}
	return result;
    }
	
	public static void main(String []args)
	{
            RandomGraphGeneration gen=null;
            
            System.out.println("Random graph generation (Jane Doe, 2020)");
            // Fewer than two arguments prints usage and exits with status 0. Class flags match by
            // substring, so any first argument containing "-pa", "-sm", "-dm" or "-rg" is
            // accepted, tested in that order.
            if(args.length < 2)
            {
                System.out.println("Error: wrong arguments, at least two parameters required: -graphclass");
                System.out.println("\tavailable parameters:\n "
                        + "\t-pa\t preferential attachment\n "
                        + "\t-sm\t small world\n "
                        + "\t-dm\t Dorogovtsev-Mendes");
                
                System.out.println("\tUsage example (preferential attachment):\t java -jar RandomGraphGeneration "
                        + "-pa 100 3");
                System.out.println("\tUsage example (small world):\t java -jar RandomGraphGeneration "
                        + "-sm 100 4 0.5");
                System.out.println("\tUsage example (Dorogovtsev-Mendes):\t java -jar RandomGraphGeneration "
                        + "-dm 100");
                System.out.println("\tUsage example (random graph with a given average node degree):\t java -jar RandomGraphGeneration "
                        + "-rg 10 3");
                System.exit(0);
            }else if(args[0].contains("-pa"))
            {
                if(args.length!=3)throw new Error("Error: wrong number of parameters: two integers required");
                gen=new RandomGraphGeneration("preferentialAttachment", Integer.parseInt(args[1]), Integer.parseInt(args[2]));
            }else if(args[0].contains("-sm"))
            {
                if(args.length!=4)throw new Error("Error: wrong number of parameters: two integers and one double required");
                gen=new RandomGraphGeneration("smallWorld", Integer.parseInt(args[1]), Integer.parseInt(args[2]),
                    Double.parseDouble(args[3]));
            }else if(args[0].contains("-dm"))
            {
                if(args.length!=2)throw new Error("Error: wrong number of parameters: one integer requires");
                // Dorogovtsev-Mendes takes only the vertex count; e is set to 0 and not used.
                gen=new RandomGraphGeneration("dorogovtsevMendes", Integer.parseInt(args[1]), 0);
            }else if(args[0].contains("-rg"))
            {
                if(args.length!=3)throw new Error("Error: wrong number of parameters: two integers requires");
                // The second integer becomes the degree argument of RandomGenerator.
                gen=new RandomGraphGeneration("randomGraph", Integer.parseInt(args[1]), Integer.parseInt(args[2]));
            }else
            {
                System.out.println("Warning: graph class not recognized");
                System.exit(0);
            }
            
            gen.generate();
            
            // This catches an unrecognized name in generate(), which leaves graph null.
            if(gen.graph==null) throw new Error("Error: graph not defined");
            
            gen.printStats(); // print graph statistics
            
            System.out.println();
            
            // File names use the actual node count, which can differ from the requested one.
            String filename=gen.name+"_"+gen.graph.getNodeCount()+".edges"; // output Konect file for the input graph
            String filenameIso=gen.name+"_"+gen.graph.getNodeCount()+"_iso.edges"; // output Konect file for the isomorphic graph
            
             // comment the following lines to skip file writing
            gen.toFile(filename); // writing the graph in Konect format to 'filename'
            System.out.println("Output graph file: "+filename);
            gen.permutedGraphToFile(filenameIso); // writing the isomorphic graph in Konect format to 'filenameIso'
            System.out.println("Output isomorphic graph file: "+filenameIso);
            // end writing file
	}
}
