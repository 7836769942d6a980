/*
 * Command-line driver that runs one XML declaration file through ControlloDocumento and prints the
 * outcome. The file is parsed with the P73 namespace context, written back to bytes and turned
 * into a field map. The map is then checked and, on success, rebuilt as P73 XML and printed.
 */
package it.zallavo.entrate.sfe.mod73021.compilazione;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.diagnostica.v4.DocErrorCode;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloDocumento;
import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.sfe.xml2021.NamespaceContextP73;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class Test {


	 public static void main(String args[]) throws ParserConfigurationException, SAXException, IOException, ServiceException, DocException{ 
			
			String filep73 = "D:\\archivi\\2015\\730\\AAABBB00A00A000A.xml";
			
			FileInputStream fis = new FileInputStream(filep73);
			XMLReader reader;
			Map<String, String> documentoMap;
			
			reader = XpathReaderFactory.getXMLReader(fis, new NamespaceContextP73());
			// creaDocumentoMap takes a byte array, so the parsed DOM is serialized back to an XML
			// string first; getBytes uses the platform default charset.
			byte[] inputFrag = XpathReaderFactory.toXMLString(reader.getDocument()).getBytes();
			
			ControlloDocumento controlloDoc = new ControlloDocumento();
			
			documentoMap = controlloDoc.creaDocumentoMap(inputFrag);
			
			try
			{
				DiagnosticaDocumento dgnDoc = controlloDoc.controllaDocumento(documentoMap);
				
				
				byte[] p73Bytes = controlloDoc.creaDocumentoP73Xml(dgnDoc.getDocumentoMap());
				
				System.out.println(new String (p73Bytes));		
			}
			catch(DocException e)
			{							
				// Only DocErrorCode.LIQ_ERR produces output; a DocException with any other code
				// ends the run silently.
				if(e.getErrorCode()==DocErrorCode.LIQ_ERR)
				{
					System.out.println("--------------------Diagnostica relativa al documento------------------");
					// The same map is checked again to obtain a DiagnosticaDocumento; each entry
					// in its list is cast to DgnControllo, decoded with the model code 73021 and
					// printed with its return code.
					DiagnosticaDocumento dgnDoc = controlloDoc.controllaDocumento(documentoMap);
					ArrayList<IDiagnostico> dgnList= dgnDoc.getDgnList();
					
					for(int i=0;i<dgnList.size();i++)
					{
						IDiagnostico currDgn = dgnList.get(i);

						System.out.println(dgnDoc.decodificaDgn((DgnControllo) currDgn, "73021") +  " return code = " + currDgn.getReturnCode());

					}
				}	
			}
	}
}
