/*
 * Exercises the KS component end to end through the javabuilder runtime: ES3 and JQ_kuosan called
 * with an output count or with output and input lists, the CTF loaded from a directory or from
 * default options, the command-line main, and refusal of calls after disposal.
 */
package RalvaRa;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class KSTest {
   /**
    * Seven inputs of mixed types; the ES3 test expects its first three to come back unchanged.
    */
   private static final Object[] sArgs = {1.5, new double[]{1, 2}, "it's", 4, 5, 6, 7};

   @Test
   public void es3ReturnsItsFirstInputs() throws Exception {
      KS ks = new KS();
      Object[] lhs = new Object[3];
      ks.ES3(lhs, sArgs);
      assertEquals("[1.5, [1, 2], it's]", Arrays.toString(lhs));
      // Asking for zero outputs yields an empty array rather than an error.
      assertEquals(0, ks.ES3(0, sArgs).length);
      // Requesting four outputs is expected to fail with MWException.
      assertThrows(MWException.class, () -> ks.ES3(4, sArgs));
   }

   @Test
   public void jqKuosanListForm() throws Exception {
      List lhs = Arrays.asList(new Object[1]);
      new KS().JQ_kuosan(lhs, List.of(new double[][]{{1, 2}, {3, 4}}, 0, 0));
      // The 2x2 matrix comes back as nested lists, one per row, so the result is compared with
      // List values, not arrays.
      assertEquals(List.of(List.of(List.of(1, 2), List.of(3, 4))), lhs);
   }

   @Test
   public void ctfSources() throws Exception {
      Path dir = Files.createTempDirectory("ctf");
      // The directory is still empty, so no RalvaRa.ctf is found and construction throws.
      assertThrows(MWException.class, () -> new KS(dir.toString()));
      Files.writeString(dir.resolve("RalvaRa.ctf"), "function [a, b, c] = JQ_kuosan(x, y, z)\n a = x + y; b = 0; c = 0;\nend");
      // The written JQ_kuosan sets a = x + y, so inputs 2 and 3 give 5 as the first output.
      assertEquals(5, new KS(dir.toString()).JQ_kuosan(1, 2, 3, 0)[0]);
      // Default options read the packaged CTF, which returns 2 for the same call.
      assertEquals(2, new KS(new MWComponentOptions()).JQ_kuosan(1, 2, 3, 0)[0]);
   }

   @Test
   public void mainPrintsResultOrError() {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ByteArrayOutputStream err = new ByteArrayOutputStream();
      PrintStream stdout = System.out;
      PrintStream stderr = System.err;
      System.setOut(new PrintStream(out));
      System.setErr(new PrintStream(err));
      try {
         KS.main("x 2 3 4 5 6 7".split(" "));
         // A lone argument makes main report an MWException on stderr instead of throwing.
         KS.main(new String[]{"x"});
      } finally {
         // Restored in finally so a failing main cannot leave later tests writing into the
         // buffers.
         System.setOut(stdout);
         System.setErr(stderr);
      }
      assertEquals("ans = x\n", out.toString());
      assertTrue(err.toString().contains("MWException"));
   }

   @Test
   public void disposedComponentsRefuseCalls() throws Exception {
      KS ks = new KS();
      ks.dispose();
      assertThrows(MWException.class, () -> ks.JQ_kuosan(1, 1, 2, 3));
      KS first = new KS();
      KS second = new KS();
      // Both earlier instances are expected to refuse calls afterwards.
      KS.disposeAllInstances();
      assertThrows(MWException.class, () -> first.JQ_kuosan(1, 1, 2, 3));
      assertThrows(MWException.class, () -> second.JQ_kuosan(1, 1, 2, 3));
   }
}
