/*
 * Builds runtime instances (MWMCR) for this component and passes a fixed component name and id to
 * MWMCR.newInstance. When the caller gives no CTF source, it fills one in from the default
 * options. Those defaults extract to the cache and load the CTF through this class's class loader.
 */
package RalvaRa;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class RalvaRaMCRFactory {
   private static final String sComponentId = "KS_Index_7F373BFE9397F82F3FD2902323913467";
   private static final String sComponentName = "RalvaRa";
   private static final MWComponentOptions sDefaultComponentOptions;

   private RalvaRaMCRFactory() {
   }

   public static MWMCR newInstance(MWComponentOptions options) throws MWException {
      // Fall back to the CTF bundled with this class when no source is given
      if (null == options.getCtfSource()) {
         // Sets the source on a copy, so the caller's options object stays as it was.
         options = new MWComponentOptions(options);
         options.setCtfSource(sDefaultComponentOptions.getCtfSource());
      }

      return MWMCR.newInstance(options, RalvaRaMCRFactory.class, sComponentName, sComponentId, new int[]{9, 2, 0});
   }

   public static MWMCR newInstance() throws MWException {
      // The default options already carry a source, so the fallback branch in newInstance is not
      // taken.
      return newInstance(sDefaultComponentOptions);
   }

   static {
      sDefaultComponentOptions = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, new MWCtfClassLoaderSource(RalvaRaMCRFactory.class));
   }
}
