/*
 * Wraps a runtime instance (MWMCR) and exposes two functions, ES3 and JQ_kuosan, each through
 * three overloads that forward to fMCR.invoke with a fixed signature. Constructors get the runtime
 * from RalvaRaMCRFactory, using default options, a path or caller options. Each instance is then
 * added to a static registry. dispose removes it again, and disposeAllInstances disposes every
 * registered instance. main runs ES3 as a program entry point on a fresh runtime.
 */
package RalvaRa;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class KS extends MWComponentInstance<KS> {
   /**
    * Registry of live instances; each access is synchronized on KS.class so constructors, dispose
    * and disposeAllInstances can run on different threads.
    */
   private static final Set<Disposable> sInstances = new HashSet<>();
   private static final MWFunctionSignature sES3Signature = new MWFunctionSignature(3, false, "ES3", 7, false);
   private static final MWFunctionSignature sJQ_kuosanSignature = new MWFunctionSignature(3, false, "JQ_kuosan", 3, false);

   /**
    * Every public constructor funnels here, so each instance is registered once, after the
    * superclass has taken the runtime.
    */
   private KS(MWMCR mcr) throws MWException {
      super(mcr);
      synchronized(KS.class) {
         sInstances.add(this);
      }
   }

   public KS() throws MWException {
      this(RalvaRaMCRFactory.newInstance());
   }

   /**
    * The same path serves both as the extraction location and as the directory the CTF is read
    * from.
    */
   private static MWComponentOptions getPathToComponentOptions(String path) {
      return new MWComponentOptions(new MWCtfExtractLocation(path), new MWCtfDirectorySource(path));
   }

   public KS(String path) throws MWException {
      this(RalvaRaMCRFactory.newInstance(getPathToComponentOptions(path)));
   }

   public KS(MWComponentOptions options) throws MWException {
      this(RalvaRaMCRFactory.newInstance(options));
   }

   /**
    * The finally block removes the instance from the registry even when the superclass dispose
    * throws.
    */
   public void dispose() {
      try {
         super.dispose();
      } finally {
         synchronized(KS.class) {
            sInstances.remove(this);
         }
      }

   }

   /**
    * Any failure, including runtime creation, is only printed and not rethrown.
    */
   public static void main(String[] args) {
      try {
         MWMCR mcr = RalvaRaMCRFactory.newInstance();
         mcr.runMain(sES3Signature, args);
         mcr.dispose();
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   public static void disposeAllInstances() {
      synchronized(KS.class) {
         // Iterates over a copy because each dispose call removes its own instance from
         // sInstances, which would otherwise change the set during iteration; the lock is
         // reentrant, so dispose can take it again here.
         Iterator<Disposable> iterator = new HashSet<>(sInstances).iterator();

         while(iterator.hasNext()) {
            iterator.next().dispose();
         }

         sInstances.clear();
      }
   }

   /**
    * Results are placed into lhs by invoke, so the caller reads outputs from the list it passed
    * in.
    */
   public void ES3(List lhs, List rhs) throws MWException {
      this.fMCR.invoke(lhs, rhs, sES3Signature);
   }

   /**
    * Arrays.asList wraps the arrays without copying, so results written into the lhs list land in
    * the caller's array.
    */
   public void ES3(Object[] lhs, Object[] rhs) throws MWException {
      this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sES3Signature);
   }

   /**
    * Allocates nargout slots for invoke to fill. For example, nargout 2 returns a two-element
    * array. getRhsCompat adapts the varargs inputs to the signature before the call.
    */
   public Object[] ES3(int nargout, Object... rhs) throws MWException {
      Object[] lhs = new Object[nargout];
      this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sES3Signature), sES3Signature);
      return lhs;
   }

   /**
    * The JQ_kuosan overloads mirror the ES3 ones and differ only in the signature they pass.
    */
   public void JQ_kuosan(List lhs, List rhs) throws MWException {
      this.fMCR.invoke(lhs, rhs, sJQ_kuosanSignature);
   }

   public void JQ_kuosan(Object[] lhs, Object[] rhs) throws MWException {
      this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sJQ_kuosanSignature);
   }

   public Object[] JQ_kuosan(int nargout, Object... rhs) throws MWException {
      Object[] lhs = new Object[nargout];
      this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sJQ_kuosanSignature), sJQ_kuosanSignature);
      return lhs;
   }
}
