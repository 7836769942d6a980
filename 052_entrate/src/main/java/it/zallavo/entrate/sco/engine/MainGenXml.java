/*
 * Validates an XML supply file against an XSD chosen by codice fornitura followed by anno, builds
 * its Fornitura tree, and writes diagnostic XML files. elaboraFile loads the resources, reads the
 * file through toppaAeZ, parses it with FornituraHandler as content handler and ErrorDiagnostica
 * as error handler, and returns the tree only if no error was recorded. The ErrorDiagnostica it
 * creates stays in a field, so scriviDocumentHandlerDGN must run after elaboraFile. errorFiltro
 * and liquida work on a Fornitura already built, and every file this class writes goes through
 * scriviXML.
 */
package it.zallavo.entrate.sco.engine;

import it.zallavo.entrate.sco.archivio.ArchivioStrategy;
import it.zallavo.entrate.sco.archivio.XmlStrategy;
import it.zallavo.entrate.sco.data.DataElement;
import it.zallavo.entrate.sco.data.Fornitura;
import it.zallavo.entrate.sco.diagnostica.Diagnostica;
import it.zallavo.entrate.sco.diagnostica.ErrorDiagnostica;
import it.zallavo.entrate.sco.diagnostica.ErrorParser;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.schema.SchemaLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class MainGenXml {
	/**
	 * Set by each elaboraFile call and read by scriviDocumentHandlerDGN.
	 */
	private ErrorDiagnostica _diaHandler;
	private String _codiceFornitura;
	private String _anno;
	private String _versione;
	private String _data;
	
	public MainGenXml(String codiceFornitura, String anno, String versione, String data, Boolean multiDisk, boolean isBanchePosteAllowed){
		_codiceFornitura = codiceFornitura;
		_anno = anno;
		_versione = versione;
		_data = data;
	}
	
	public MainGenXml(String codiceFornitura, String anno, String versione, String data){
		this(codiceFornitura, anno, versione, data, new Boolean(false), true);
	}
	
	/**
	 * Returns null when resources fail to load, the parser cannot be set up or raises an
	 * exception, or any validation error is recorded; args[0] is the path of the file to read.
	 */
	public Fornitura elaboraFile(String[] args){
		ResourcesXSD rXSD;
		try{
			rXSD = resourcesLoader();
		}catch(Exception e){
			System.out.println("errore nel caricamento delle risorse XSD");
			return null;
		}
		FornituraHandler f = new FornituraHandler(rXSD);
		_diaHandler = new ErrorDiagnostica();
		String nameXSD = _codiceFornitura + _anno;
		String nameXML = args[0].trim();
		InputStream fileXml = toppaAeZ(nameXML);
			SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		spf.setValidating(true);
			try {
				// no external entities are resolved from the input file
				spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				SAXParser saxParser = spf.newSAXParser();
				saxParser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaLanguage",
				"http://www.w3.org/2001/XMLSchema");
				saxParser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaSource",
				new SchemaLoader().load(nameXSD));
				XMLReader xmlReader = saxParser.getXMLReader();
				xmlReader.setContentHandler(f);
				xmlReader.setErrorHandler(_diaHandler);
				xmlReader.parse(new InputSource(fileXml));
				fileXml.close();
				fileXml = null;
			} catch(SAXException e){
				System.out.println("SAXException metodi di SAXParser o caricamento delle risorse dell XSD sono andati male");
				return null;
			} catch (ParserConfigurationException e) {
				System.out.println("ParserConfigurationException newSAXParser() o caricamento delle risorse dell XSD sono andati male");
				return null;
			} catch (IOException e) {
				System.out.println("IOException File non esiste o caricamento delle risorse dell XSD sono andati male");
				return null;
			}
			// Errors passed to the handler are recorded instead of thrown, so they are checked
			// here; the collected messages stay available for scriviDocumentHandlerDGN.
			if(_diaHandler.getDIAMessage().size() != 0){
				return null;
			}
			return f.getFornitura();
	}
		
	/**
	 * Reads the whole file into memory; if the first byte is 65, 1900 bytes are cut from each end
	 * before parsing, e.g. a 5000-byte file keeps bytes 1900 to 3099, 1200 bytes in all. Otherwise
	 * the bytes are returned as read; a missing or unreadable file gives null.
	 */
	private InputStream toppaAeZ(String nameXML){
		FileInputStream fis;
		try {
			fis = new FileInputStream(new File(nameXML));
			byte[] file = new byte[fis.available()];
			fis.read(file);
			fis.close();
			fis = null;
			if(file[0] != 65){
				return new ByteArrayInputStream(file);
			}
			byte[] fileTrasformato = new byte[file.length - 3800];
			System.arraycopy(file,1900,fileTrasformato,0,fileTrasformato.length);
			System.out.println(new String(fileTrasformato));
			return new ByteArrayInputStream(fileTrasformato);
		} catch (FileNotFoundException e) {
			System.out.println("errore in toppaAeZ di MainGenXml");
			return null;
		} catch (IOException e) {
			System.out.println("errore in toppaAeZ di MainGenXml");
			return null;
		}
	}
	
	protected ResourcesXSD resourcesLoader() throws SAXException, ParserConfigurationException, IOException{
		ResourcesXSD rXSD = new ResourcesXSD(_codiceFornitura + _anno); 
		rXSD.load();
		return rXSD;
	}
	
	public void scriviDocumentHandlerDGN(String nameFile, String nameDGN){
		// Pairs each recorded message with the line at the same index, in the order the parser
		// reported them.
		int number = _diaHandler.getDIAMessage().size();
		Diagnostica dia = new Diagnostica(nameFile,_codiceFornitura + _anno,_versione,_data);
		for(int i=0; i<number; i++){
			dia.add(new ErrorParser((String)_diaHandler.getDIAMessage().elementAt(i),(String)_diaHandler.getDIALine().elementAt(i)));
		}
		scriviXML(nameDGN,dia);
	}

	/**
	 * Write failures are printed and not passed to the caller, so the caller gets no signal when
	 * the output file is not written.
	 */
	public void scriviXML(String nameFile, DataElement archivioXML){
		ArchivioStrategy strategy = new XmlStrategy();
		strategy.initXmlFile();
		archivioXML.write(strategy);
		FileOutputStream out;
		try {
			out = new FileOutputStream(nameFile);
			out.write(strategy.getStringBuffer().toString().getBytes("UTF-8"));
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true, after writing a diagnostic file with one error, when the supplier's codice
	 * fiscale under Identificativi fails Util.controlloCF.
	 */
	public boolean errorFiltro(Fornitura f, String nameFile, String fileDgn){
		String cfFornitore = f.get("Identificativi").get("CodiceFiscaleFornitore").S();
		if(!Util.controlloCF(cfFornitore)){
			Diagnostica d = new Diagnostica(nameFile,_codiceFornitura + _anno,_versione,_data);
			d.add(new ErrorParser("Codice Fiscale Fornitore non è corretto",""));
			scriviXML(fileDgn,d);
			return true;
		}
		return false;
	}
	
	public Diagnostica liquida(String nameFile, Fornitura f, Modello modello, Integer percentuale){
		// The Diagnostica is sized by the number of entries under ListaDocumenti, and the Modello
		// fills it in its liquida call.
		Diagnostica diag = new Diagnostica(nameFile,_codiceFornitura + _anno,_versione,_data, f.get("ListaDocumenti").size());
		modello.liquida(f,diag,percentuale);
		return diag;
	}
}
