/*
 * Holds a map from field name to description text, read from an XML resource that
 * DescrizioniLoader picks by type. load parses it once per instance, and the inner LoadHandler
 * stores each element's trimmed text under its local name. getDescrizione reads from that map, so
 * load must run first.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.xml.DescrizioniLoader;

import java.io.IOException;
import java.util.Hashtable;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class Descrizioni
{
	private Hashtable<String,String> _resourse = null;


	public class LoadHandler extends DefaultHandler
	{
		private String _tag = "";
		/**
		 * Collects one element's text across character chunks.
		 */
		private StringBuilder _testo = new StringBuilder();


		public void characters(char [] ch,int start, int length) throws SAXException
		{
			_testo.append(ch, start, length);
			String valore = _testo.toString().trim();
			if(valore.length()<=0) return;

			// Each chunk re-puts the whole accumulated text, so the last put holds the complete
			// trimmed value.
			_resourse.put(_tag,valore);
		}

		public void endElement(String uri,String localName,String qName) throws SAXException
		{
			// Cleared so that whitespace after a closing tag starts from empty and is skipped.
			_testo.setLength(0);
			return;
		}

		public void startElement(String uri,String localName,String qName,Attributes attributes) throws SAXException
		{

			_tag=localName;
			_testo.setLength(0);
		}
	};



	public void load(String nameTipo)
	{
		// Repeated calls are ignored, even with a different type name; the map is created before
		// parsing, so a failed parse is not retried.
		if(_resourse!=null)
			return;

		_resourse = new Hashtable<String,String>();
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		try
		{
			SAXParser saxParser = spf.newSAXParser();

			saxParser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaLanguage",
								  "http://www.w3.org/2001/XMLSchema"
			);

			XMLReader xmlReader = saxParser.getXMLReader();

			xmlReader.setContentHandler(new LoadHandler());
			// The parser is namespace-aware, so localName carries the tag without its prefix.
			xmlReader.parse(new InputSource(new DescrizioniLoader().load(nameTipo)));
		}
		catch(SAXException e)
		{

			System.out.println("SAXException Impossibile leggere il file " + nameTipo +"descrizioni");
			// Each parse failure is reported as IllegalArgumentException naming the type.
			throw new IllegalArgumentException("Impossibile leggere il file " + nameTipo +"descrizioni");

		}
		catch(ParserConfigurationException e)
		{
			System.out.println("ParserConfigurationException Impossibile leggere il file " + nameTipo +"descrizioni");
			throw new IllegalArgumentException("Impossibile leggere il file " + nameTipo +"descrizioni");
		}
		catch(IOException e)
		{

			System.out.println("IOException Impossibile leggere il file " + nameTipo +"descrizioni");
			throw new IllegalArgumentException("Impossibile leggere il file " + nameTipo +"descrizioni");

		}
	}


	public String getDescrizione(String nameCampo)
	{
		
		if(_resourse==null)
			throw new  IllegalArgumentException("Impossibile restituire una descrizione se le risorse non sono state caricate.");

		String valore = _resourse.get(nameCampo);
		// Unknown field names give an empty string, never null.
		if (valore == null)  valore = "";

		return valore;
	}



}
