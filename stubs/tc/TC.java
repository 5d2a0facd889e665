/*
 * Stand-in for the outside text-output class tc.TC: only the members that this project calls.
 */
package tc;

import java.io.FileNotFoundException;
import java.io.PrintStream;

public class TC {
    private static PrintStream out = System.out;

    /** From now on, what TC prints goes to a new file of that name */
    public static void ecritureDansNouveauFichier(String filename) {
        ecritureSortieStandard();
        try {
            out = new PrintStream(filename);
        } catch (FileNotFoundException e) {
            throw new Error("Error: cannot write to file " + filename);
        }
    }

    /** Closes the file that TC writes to, if any, and goes back to standard output */
    public static void ecritureSortieStandard() {
        if (out != System.out) out.close();
        out = System.out;
    }

    public static void print(int i) {
        out.print(i);
    }

    public static void println(String s) {
        out.println(s);
    }
}
