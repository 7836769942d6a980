/*
 * Converts every ir:Dichiarazione element under the root of a fixed XML file into a map, with
 * validation, and prints each UID or the identifier of an invalid declaration. The root's children
 * are consumed destructively, one at a time. Every 1000 declarations it forces a garbage
 * collection and prints the free memory before and after it. processItem offers the same
 * conversion without validation for ExecutorThread workers and shares the contatore counter.
 */
package it.zallavo.entrate.sfe.xmlconverter.caller2013;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.NamespaceContextIRA;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class ConverterThread extends Thread{

	int contatore = 1;
	it.zallavo.entrate.sco.xmlconverter.caller2013.ListaItem li = new it.zallavo.entrate.sco.xmlconverter.caller2013.ListaItem();
	List<ExecutorThread> pool = new ArrayList<ExecutorThread>();
	
	/**
	 * This supply type is passed to ConverterFactory. It is already upper case, so the cached
	 * definition is reused after the first lookup.
	 */
	private String testMod = "IRA13";
	@Override
	public void run() {
		
		System.out.println("start: "+new Date());
		try {
			XMLReader r = XpathReaderFactory.getXMLReader(new FileInputStream("C://IRAP//xml//prova_1302785961468.xml"), new NamespaceContextIRA());
			Node fornituraNode = r.getDocument().getDocumentElement();
			
			
			// From here on, only fornituraNode keeps the parsed document reachable.
			r = null;
			Node n = null;
			int processed = 0;
			int soglia = 1000;
			
			// ogni nodo letto viene rimosso, quindi si riparte sempre dal primo figlio
			for (int i =0; fornituraNode.getChildNodes().getLength()>0; i++){
				i = 0;
				n = fornituraNode.getChildNodes().item(0);
				// Any other child, including whitespace text, is simply removed at the end of the
				// iteration.
				if (n.getNodeType() == Node.ELEMENT_NODE &&	(n.getNodeName().equals("ir:Dichiarazione"))) {
					GenericConverter converter = ConverterFactory.getInstanceToMAP(testMod);
					try {
						System.out.println (converter.getDichiarazioneMapFromNodeWithValidation(n).get("UID"));
					} catch (Exception e) {
						// Validation failures report the identifier; any other exception type
						// is printed and the loop continues.
						if (e instanceof ScoValidationException) {
							System.out.println("non valida: "+((ScoValidationException)e).getIdentificativo());
						} else {
							e.printStackTrace();
						}
					}
					
					processed++;
					// At the 1000th declaration, processed reaches 1000 and contatore, which
					// starts at 1 and is incremented after the report, prints 1000; processed then
					// restarts from 0.
					if (processed == soglia) {
						System.out.println("before: "+Runtime.getRuntime().freeMemory());
						System.gc();
						System.out.println("after: "+Runtime.getRuntime().freeMemory());
						System.out.println("contatore: "+contatore);
						processed = 0;
					}					
					contatore++;
				}
				fornituraNode.removeChild(n);
			}
		System.out.println("stop: "+new Date());
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void processItem(Node n) throws Exception {
		
			GenericConverter converter = ConverterFactory.getInstanceToMAP(testMod);
			try {
				// The result is discarded and exceptions are swallowed, but contatore still
				// advances.
				converter.getDichiarazioneMapFromNode(n);
				System.out.println(contatore);
			} catch (Exception e) {
			}		
		
			contatore++;
	}

}
