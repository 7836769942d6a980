/*
 * Drives a conversion run. ConverterThread parses one XML file into a DOM, then repeatedly takes
 * and removes the first child of the root. Each ir:Dichiarazione element goes to the IRA13
 * converter from ConverterFactory with XSD validation. processItem is the entry point
 * ExecutorThread uses, feeding it nodes from a ListaItem. Both paths advance the same contatore
 * counter.
 */
package it.zallavo.entrate.sco.xmlconverter.caller2013;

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

/**
 * Reads one supply file, converts and validates each Dichiarazione child element in turn, and
 * prints progress and memory figures.
 */
public class ConverterThread extends Thread {

	/**
	 * Counts Dichiarazione elements, starting at 1. It is incremented after each one whether or
	 * not conversion succeeded.
	 */
	int contatore=1;
	ListaItem li=new ListaItem();
	List<ExecutorThread> pool=new ArrayList<ExecutorThread>();

	public void run(){
		System.out.println("start: "+new Date());
		try {
			XMLReader r=XpathReaderFactory.getXMLReader(
					new FileInputStream("C://IRAP//xml//prova_1302785961468.xml"),
					new NamespaceContextIRA()
			);
			Node fornituraNode=
				r.getDocument().getDocumentElement();

			// Only the root node is needed from here on.
			r=null;

			Node n=null;
			int processed=0;
			int soglia=1000;
			// ogni nodo elaborato viene rimosso, quindi si legge sempre il primo figlio
			for(int i=0;fornituraNode.getChildNodes().getLength()>0;i++){
				i=0;
				n=fornituraNode.getChildNodes().item(0);


				// Whitespace text, comments and other elements are skipped, but they are still
				// removed at the bottom of the loop.
				if(n.getNodeType()==Node.ELEMENT_NODE && n.getNodeName().equals("ir:Dichiarazione")){

					// The factory returns its cached instance, so after the first declaration this
					// is a map lookup.
					GenericConverter converter=
						ConverterFactory.getInstance("IRA13");

					// compongo la mappa
					try{
						// Prints the UID entry of the converted map. A validation failure prints
						// the declaration's identificativo instead.
						System.out.println(
								converter.getDichiarazioneMapFromNodeWithValidation(n)
								.get("UID"));
					}catch(ScoValidationException e){
						System.out.println("non valida: "+e.getIdentificativo());
					}catch(Exception e){
						// Any other exception is printed and the loop continues.
						e.printStackTrace();
					}

					processed++;
					// processed resets to 0 here, so memory figures and the counter are printed
					// after the 1000th, 2000th and later declarations, with a GC request in
					// between.
					if(processed==soglia){
						System.out.println("before: "+Runtime.getRuntime().freeMemory());
						System.gc();
						System.out.println("after: "+Runtime.getRuntime().freeMemory());

						System.out.println("contatore: "+contatore);
						processed=0;
					}

					contatore++;
				}

				// Removing the handled child is what moves item(0) to the next node and lets the
				// loop end once the root is empty.
				fornituraNode.removeChild(n);

			}

			System.out.println("stop: "+new Date());

		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		} catch (SAXException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}catch (Exception e1) {
			e1.printStackTrace();
		}


	}

	/**
	 * Converts without validation and prints the counter only on success. Any conversion error is
	 * silently dropped, yet the counter still increments.
	 */
	public void processItem(Node n) throws Exception{

		GenericConverter converter=ConverterFactory.getInstance("IRA13");

		// compongo la mappa
		try{
			converter.getDichiarazioneMapFromNode(n);
			System.out.println(contatore);
		}catch(Exception e){

		}

		contatore++;
	}
}
