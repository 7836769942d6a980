/*
 * Runs XsdInspector over the properties named BILANCIO and writes each resulting FieldSpec's
 * toString to a fixed file path, one per line.
 */
package it.wki.external.mef;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.tengine.inspector.xsd.FieldSpec;
import it.wki.sispac.carrier.tengine.inspector.xsd.XsdInspector;
import it.wki.sispac.carrier.tengine.properties.TProperties;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InspectXsd {

	/**
	 * Writes the field specs found by the XSD inspector for the "BILANCIO"
	 * properties to a file, one per line.
	 */
	public static void main(String[] args) throws CommandFailure, ClassNotFoundException, IOException {
		
		String fileSpec = "c:\\wsiotemp\\bilancio.csv";
		
		TProperties props = new TProperties("BILANCIO");
		XsdInspector inspector = new XsdInspector();
		List<FieldSpec> result = new ArrayList<FieldSpec>();
		// parseDom fills the passed list in place; if it adds nothing, the output file is still
		// created, empty.
		inspector.parseDom(props,result);
		
		FileOutputStream fos =null;
		try {
			fos = new FileOutputStream(fileSpec); 
			for(FieldSpec fs: result) {
				// getBytes uses the platform default charset, and the separator is a bare line
				// feed on every OS.
				fos.write(fs.toString().getBytes());
				fos.write("\n".getBytes());
			}
		}
		finally {
			// Closing in finally releases the file even when a write throws; that exception still
			// propagates out of main.
			if(fos!=null) 
				fos.close();
		}

	}

}
