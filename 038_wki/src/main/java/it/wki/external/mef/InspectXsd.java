/*
 * Runs the XSD inspector over the properties named "IRAP2021" and writes each collected FieldSpec
 * as its own newline-terminated line in a fixed output file.
 */
package it.wki.external.mef;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.tengine.inspector.xsd.FieldSpec;
import it.wki.sispac.carrier.tengine.inspector.xsd.XsdInspector;
import it.wki.sispac.carrier.tengine.properties.TProperties;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InspectXsd {

	public static void main(String[] args) throws CommandException, ClassNotFoundException, IOException {
		String outputFilePath = "c:\\wsiotemp\\IRAP2021.csv";
		
		TProperties properties = new TProperties("IRAP2021");
				
		XsdInspector dom = new XsdInspector();		
		
		List<FieldSpec> fieldSpecs = new ArrayList<FieldSpec>();
		
		// parseDom fills the list passed in, so fieldSpecs is only populated after this call
		// returns.
		dom.parseDom(properties, fieldSpecs);
		
		FileOutputStream fos = null;
		try {			
			fos = new FileOutputStream(outputFilePath);
			for(FieldSpec fieldSpec:fieldSpecs){
				fos.write(fieldSpec.toString().getBytes());
				fos.write("\n".getBytes() );
			}
		}
		finally{
			// Closing in finally releases the file handle even when a write throws.
			if(fos!=null)fos.close();
		}
		
	}	
}
