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

/**   Classe che costituisce lo strato intermedio, all'interno del quale
 *    avviene il controllo e la liquidazione della fornitura.
 *    Il costruttore riceve il <i>codiceFornitura</i>, l'<i>anno</i>, la
 *    <i>versione</i> e la <i>data</i>.
 *    Lo strato ha il compito di leggere le risorse in base al <b>codice</b> e
 *    all'<b>anno</b>, di costruire la {@link Fornitura} dal file .XML e di
 *    scrivere la Diagnostica nel file .DGN.
 */
public class MainGenXml
{
	private ErrorDiagnostica _diaHandler;
	
	private String _codiceFornitura;
	private String _anno;
	private String _versione;
	private String _data;
	
	/**   Costruttore del controllore della fornitura.
	 *    @param codiceFornitura Il tipo di fornitura dei dati.
	 *    @param anno L'anno di riferimento (fiscale).
	 *    @param versione La versione attuale della fornitura.
	 *    @param data La data attuale della fornitura.
	 *    @param multiDisk Non usato.
	 *    @param isBanchePosteAllowed Non usato.
	 */
	public MainGenXml(String codiceFornitura, String anno, String versione, String data,
				Boolean multiDisk, boolean isBanchePosteAllowed)
	{
		_codiceFornitura = codiceFornitura;
		_anno = anno;
		_versione = versione;
		_data = data;	
	}

	/**   Costruttore del controllore della fornitura. Il costruttore
	 *    elementare chiama il precedente passandogli valori di default per
	 *    multiDisk (false) e per isBanchePosteAllowed (true).
	 *    Come su specificato, i dati sono il <b>tipo</b> di fornitura,
	 *    l'<b>anno</b>, la <b>versione</b> e la <b>data</b>.
	 */
	public MainGenXml(String codiceFornitura, String anno, String versione, String data)
	{
		// The two extra arguments are ignored by the main constructor.
		this(codiceFornitura, anno, versione, data, new Boolean(false), true);
	}

/**   Metodo di elaborazione della fornitura: carica le risorse, valida il
 *    file .XML con lo schema e costruisce l'oggetto {@link Fornitura}.
 *    @param args Il primo elemento &egrave; il nome del file .XML.
 *    @return La fornitura costruita, oppure <code>null</code> in caso di errori.
 */
	public Fornitura elaboraFile(String[] args)
	{
		//estrazioni di risorse
		ResourcesXSD rXSD;
		try
		{
			// The XSD name is codiceFornitura followed by anno; the same name is used for the
			// validating schema below.
			rXSD = resourcesLoader();
		}
		catch(Exception e)
		{
			System.out.println("errore nel caricamento delle risorse XSD");
			return null;
		}
		//handler che costruisce la fornitura
		FornituraHandler f = new FornituraHandler(rXSD);
		//raccolta degli errori di parsing
		_diaHandler = new ErrorDiagnostica();
		//controllo della fornitura
		String nameXSD = _codiceFornitura+_anno;
		// Only args[0] is read; it must be present.
		String nameXML = args[0].trim();
		// Returns null when the file cannot be read, so the InputSource below gets a null stream.
		InputStream fileXml = toppaAeZ(nameXML);	//elimina il record di testa 'A' e quello di coda 'Z'
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		spf.setValidating(true);
		try
		{
			// External entities are switched off before the parser is created, so the document
			// cannot pull in outside content.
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
		}
		catch(SAXException e)
		{
			System.out.println("SAXException metodi di SAXParser o caricamento " +
							   "delle risorse dell XSD sono andati male");
			return null;
		}
		catch(ParserConfigurationException e)
		{
			System.out.println("ParserConfigurationException newSAXParser() o " +
							   "caricamento delle risorse dell XSD sono andati male");
			return null;
		}
		catch(IOException e)
		{
			System.out.println("IOException File non esiste o caricamento " +
							   "delle risorse dell XSD sono andati male");
			return null;
		}
		//se ci sono stati errori di parsing non faccio controlli
		if(_diaHandler.getDIAMessage().size() != 0)
			return null;
		return f.getFornitura();
	}
	
	/**   Legge il file .XML della fornitura; se inizia con 'A' vengono
	 *    rimossi i primi e gli ultimi 1900 byte.
	 *    @param nameXML Nome del file .XML complessivo.
	 *    @return file selezionato, tipo InputStream.
	 */
	private InputStream toppaAeZ(String nameXML)
	{
		try
		{
			FileInputStream fis = new FileInputStream(new File(nameXML));
			// available() is used as the file length, and a single read is assumed to fill the
			// array. An empty file fails at file[0].
			byte[] file = new byte[fis.available()];
			fis.read(file);
			fis.close();
			fis = null;
			// A file that starts with 'A' has 1900 bytes removed from each end. For 10000 bytes,
			// bytes 1900 to 8099 are kept, 6200 in all. A file shorter than 3800 bytes makes the
			// array size negative.
			if(file[0] != 'A')
				return new ByteArrayInputStream(file);
			byte[] fileTrasformato = new byte[file.length-3800];
			System.arraycopy(file, 1900, fileTrasformato, 0, fileTrasformato.length);
			// Prints the whole trimmed content to standard output.
			System.out.println(new String(fileTrasformato));
			return new ByteArrayInputStream(fileTrasformato);
		}
		catch(FileNotFoundException e)
		{
			System.out.println("errore in toppaAeZ di MainGenXml");
			return null;
		}
		catch(IOException e)
		{
			System.out.println("errore in toppaAeZ di MainGenXml");
			return null;
		}
	}
	
	/**   Metodo di preparazione delle risorse in base al codice di
	 *    fornitura e all'anno.
	 *    @return Le risorse lette dallo schema .XSD.
	 */
	protected ResourcesXSD resourcesLoader() throws SAXException, ParserConfigurationException, IOException
	{
		ResourcesXSD rXSD = new ResourcesXSD(_codiceFornitura+_anno);
		rXSD.load();
		return rXSD;
	}
	

/**   Scrive nel file .DGN una Diagnostica contenente gli errori di parsing
 *    raccolti durante {@link #elaboraFile(String[])}.
 *    @param nameFile Nome del file .XML della fornitura.
 *    @param nameDGN Nome del file .DGN da scrivere.
 */
	public void scriviDocumentHandlerDGN(String nameFile, String nameDGN)
	{
		// Must be called after elaboraFile, which creates _diaHandler. Messages and lines are
		// matched by index.
		int number = _diaHandler.getDIAMessage().size();
		Diagnostica dia;
		dia = new Diagnostica(nameFile, _codiceFornitura+_anno, _versione, _data);
		for(int i=0; i<number; i++)
			dia.add(new ErrorParser(_diaHandler.getDIAMessage().elementAt(i),
									_diaHandler.getDIALine().elementAt(i)));
		scriviXML(nameDGN, dia);
	}
	
/**   Si presume che l'archivio stia lavorando su file e come
 *    tale si gestisce:
 *    <ul><li>la scrittura all'interno del file;</li>
 *    <li>la chiusura del file.</li></ul>
 *    @param nameFile Nome del file unico, nel quale andr&agrave;
 *    a scrivere.
 */
	public void scriviXML(String nameFile, DataElement archivioXML)
	{
		ArchivioStrategy as = new XmlStrategy();
		as.initXmlFile();
		archivioXML.write(as);
		try
		{
			FileOutputStream out = new FileOutputStream(nameFile);
			// The output is always written as UTF-8 bytes. Write errors are only printed, and the
			// stream is not closed if write throws.
			out.write(as.getStringBuffer().toString().getBytes("UTF-8"));
			out.close();
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e1)
		{
			e1.printStackTrace();
		}
	}

/**   Controlla il CodiceFiscaleFornitore contenuto nella fornitura.
 *    Se non &egrave; corretto predispone un oggetto di tipo Diagnostica,
 *    basandosi sugli argomenti ricevuti, e lo scrive nel file dgn.
 *    @param f L'oggetto Fornitura.
 *    @param nameFile Il nome del file .XML della fornitura.
 *    @param fileDgn Il nome del file .DGN del documento Diagnostica.
 *    @return <code>true</code> se il codice fiscale non &egrave; corretto,
 *    <code>false</code> in caso contrario.
 */
	public boolean errorFiltro(Fornitura f, String nameFile, String fileDgn)
	{
		// The supply must contain Identificativi/CodiceFiscaleFornitore.
		String cfFornitore  = f.get("Identificativi").get("CodiceFiscaleFornitore").S();
		if(!Util.controlloCF(cfFornitore))
		{
			//creazione
			Diagnostica d;
			d = new Diagnostica(nameFile, _codiceFornitura+_anno, _versione, _data);
			d.add(new ErrorParser("Codice Fiscale Fornitore non è corretto", ""));
			//scrittura
			scriviXML(fileDgn, d);
			return true;
		}
		return false;
	}

/**   Crea una Diagnostica per la fornitura e vi fa scrivere dal modello
 *    gli errori riscontrati durante la liquidazione.
 *    @param nameFile Nome del File .XML sotto elaborazione.
 *    @param f La fornitura acquisita durante il controllo.
 *    @param modello La procedura di liquidazione.
 *    @param percentuale La percentuale da passare alla liquidazione.
 *    @return La Diagnostica della liquidazione.
 */
	public Diagnostica liquida(String nameFile, Fornitura f, Modello modello, Integer percentuale)
	{
		//creazione
		Diagnostica diag;
		// The number of entries in ListaDocumenti seeds DocumentiControllati and
		// DocumentiCorretti, which the model's errors then decrement.
		diag = new Diagnostica(nameFile, _codiceFornitura+_anno, _versione, _data,
							   f.get("ListaDocumenti").size());
		//operativo
		modello.liquida(f, diag, percentuale);
		return diag;
	}
}
