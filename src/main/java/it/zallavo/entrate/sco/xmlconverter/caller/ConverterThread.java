/*
 * Reads an XML supply from a fixed file path into a DOM, then consumes the root element's children
 * one by one. Each ir:DichiarazioneIRAP element is validated and converted by the converter
 * ConverterFactory returns for IRA11, and its UID, or the identifier of an invalid declaration, is
 * printed. Each child is removed after it has been looked at, so the tree shrinks as the run goes
 * on. processItem is the per-node entry that ExecutorThread calls, and it shares the contatore
 * counter with run. getPath and getAllPaths build slash-separated element paths.
 */
package it.zallavo.entrate.sco.xmlconverter.caller;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.ScoNamespaceContex;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class ConverterThread extends Thread {
	
	/**
	 * Counts declarations in both run and processItem; it starts at 1 and is never reset, unlike
	 * processed.
	 */
	int contatore=1;
	
	ListaItem li=new ListaItem();
	
	List<ExecutorThread> pool=new ArrayList<ExecutorThread>();
	
	public void run()
	{
		Vector<Tag> paths=new Vector<Tag>();
		System.out.println("start: "+new Date());
		try
		{
			XMLReader xmlr=XpathReaderFactory.getXMLReader(new FileInputStream("C://IRAP//xml//prova_1302785961468.xml"),new ScoNamespaceContex());
			
			Node docNode=xmlr.getDocument().getDocumentElement();
			
			xmlr=null;
			Node firstChild=null;
			
			int count=1;
			
			Tag tag=null;
			
			int processed=0;
			
			// After this many IRAP declarations, run forces a garbage collection and prints free
			// memory before and after it.
			int soglia=1000;
			
			//ciclo il doc node per renderlo libero dai nodi processati
			for(int i=0;docNode.getChildNodes().getLength()>0;i++)
			{
				// i is forced back to 0, so each pass takes the current first child; the loop ends
				// only when removeChild has emptied the root.
				i=0;
				//prendo il primo elemento
				firstChild=docNode.getChildNodes().item(i);
				
				//ragiono solo se ho ricevuto un tag IRAP
				if(firstChild.getNodeType()==1 && firstChild.getNodeName().equals("ir:DichiarazioneIRAP"))
				{
					// The factory caches the converter, so its XSDs and mapping files are loaded
					// on the first IRAP declaration only.
					GenericConverter conv=ConverterFactory.getInstance("IRA11");
					try
					{
						//validazione di debug
						System.out.println(conv.getDichiarazioneMapFromNodeWithValidation(firstChild).get("UID"));

					}catch(ScoValidationException ex)
					{
						System.out.println("non valida: "+ex.getIdentificativo());
					}catch(Exception ex)
					{
						// Any other exception is printed and the loop continues.
						ex.printStackTrace();
					}
					processed++;
					// processed restarts at 0, so the report comes every 1000 declarations;
					// contatore is incremented afterwards, so at the 1000th declaration it prints
					// contatore 1000.
					if(processed==soglia)
					{
						System.out.println("before: "+Runtime.getRuntime().freeMemory());
						System.gc();
						System.out.println("after: "+Runtime.getRuntime().freeMemory());
						System.out.println("contatore: "+contatore);
						processed=0;
					}
					
					contatore++;
				}
				// Every child is removed, including text and non-IRAP nodes; without this, item(0)
				// would return the same node forever.
				docNode.removeChild(firstChild);
			}
			System.out.println("stop: "+new Date());
			
		}catch(ParserConfigurationException pcex)
		{
			pcex.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * converte il nodo passato tramite il converter IRAP 2011
	 * @param firstChild
	 * @throws Exception 
	 */
	public void processItem(Node firstChild) throws Exception
	{
		GenericConverter conv2=ConverterFactory.getInstance("IRA11");
		
		Map<String,String> mappa=null;
		try
		{
			//ora elaboro quel nodo
			mappa=conv2.getDichiarazioneMapFromNode(firstChild);

			System.out.println(contatore);
		}catch(Exception ex)
		{
		}
		
		contatore++;
		
	}
	
	/**
	 * Prepends each element ancestor's name; the document node is not an element and is skipped,
	 * so b under a gives a/b.
	 */
	private String getPath(Node n)
	{
		String res=n.getNodeName();
		try
		{
			while (n.getParentNode()!=null) 
			{
				n=n.getParentNode();
				if(n.getNodeType()==Node.ELEMENT_NODE)
				res=n.getNodeName()+"/"+res;
			}
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return res;
	}
	
	/**
	 * A leaf is an element whose single child has non-blank text, and path.substring(1) drops the
	 * leading slash. Example: for root r with child c holding 5, called with an empty path, it
	 * records r/c = 5.
	 */
	private void getAllPaths(Node n,Vector<Tag> v,String path)
	{
			if(n.getNodeType()==Node.ELEMENT_NODE && 
					n.getChildNodes().getLength()==1&&n.getChildNodes().item(0).getNodeValue().trim().length()>0)
			{
				Tag tmpT=new Tag();
				tmpT.setxPath(path.substring(1)+"/"+n.getNodeName());
				tmpT.setValue(n.getChildNodes().item(0).getNodeValue());
				System.out.println(tmpT.getxPath()+": "+tmpT.getValue());
				v.add(tmpT);
				path="";
			}
			else
			{
				if(n.getNodeType()!=Node.TEXT_NODE)
				{
					path=path+"/"+n.getNodeName();
					for(int i=0;i<n.getChildNodes().getLength();i++)
					{
						getAllPaths(n.getChildNodes().item(i),v,path);
					}
				}
			}
	}


}
