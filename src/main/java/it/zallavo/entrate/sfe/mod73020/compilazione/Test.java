/*
 * Runs the document check end to end from a main method. It reads an XML file from a fixed local
 * path, turns it into a field map, checks it, and prints the rebuilt XML. If the check fails with
 * LIQ_ERR, it prints the diagnostics instead.
 */
package it.zallavo.entrate.sfe.mod73020.compilazione;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.diagnostica.v4.DocErrorCode;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.sfe.mod73020.controllo.ControlloDocumento;
import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.sfe.xml2020.NamespaceContextP73;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Classe di test del controllo del documento
 */
public class Test {

	/**
	 * @param args
	 * @throws DocException 
	 */
	public static void main(String[] args) throws ParserConfigurationException, SAXException, IOException, ServiceException, DocException {
	
		String filep73 = "D:\\archivi\\2015\\730\\AAAAAA00A00A000A.xml";
		
		FileInputStream fis = new FileInputStream(filep73);

		XMLReader reader = null;
		reader = XpathReaderFactory.getXMLReader(fis,new NamespaceContextP73());
		
		// Serialises the parsed DOM back to text, and then to bytes in the platform default
		// charset, because creaDocumentoMap takes raw bytes.
		byte[] inputFrag = XpathReaderFactory.toXMLString(reader.getDocument()).getBytes();

		ControlloDocumento controlloDoc = new ControlloDocumento();
		Map<String, String> documentoMap = controlloDoc.creaDocumentoMap(inputFrag);
		
		try {
			DiagnosticaDocumento dgnDoc = controlloDoc.controllaDocumento(documentoMap);
			// Rebuilds the XML from the map held by the diagnostics result, not from the input
			// map.
			byte[] p73Bytes = controlloDoc.creaDocumentoP73Xml(dgnDoc.getDocumentoMap());
			System.out.println(new String(p73Bytes));
		
		} catch (DocException e) {
			// Only LIQ_ERR produces output here; for any other error code the catch prints
			// nothing.
			if (e.getErrorCode() == DocErrorCode.LIQ_ERR) {
				System.out.println("--------------------Diagnostica relativa al documento------------------");
				// The check runs again on the same map so that its diagnostic list can be read.
				// Each entry is decoded against the model code "73020" and printed with its return
				// code.
				DiagnosticaDocumento dgnDoc = controlloDoc.controllaDocumento(documentoMap);
				ArrayList<IDiagnostico> dgnList = dgnDoc.getDgnList();
				for (int i = 0; i < dgnList.size(); i++) {
					IDiagnostico currDgn = dgnList.get(i);
					System.out.println(dgnDoc.decodificaDgn((DgnControllo)currDgn, "73020") + " return code = " + currDgn.getReturnCode());
				}
			} 
		}
	}

}
