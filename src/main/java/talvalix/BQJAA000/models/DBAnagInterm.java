/*
 * Keeps an in-memory store of fixed-width text records for intermediaries, keyed by a trimmed tax
 * code or VAT number, and saves it as a windows-1252 ".DB" text file with one record per line. At
 * construction the field layout is built from a table: each field gets a start offset, a length, a
 * format (AN or NU) and an optional list of allowed values, and the lengths add up to recordLen.
 * apri reads a file and fills two grid models, setSelezionato rebuilds a Swing tree with PF and
 * PNF branches, setContenutoCampo splices values into records, and salva runs controlla before
 * writing. The stato field moves through CLOSED, OPENED, MODIFIED, CORRECT and SAVED as these
 * methods run; keys of 11 characters are treated as non-natural persons and every other key as a
 * natural person.
 */
package talvalix.BQJAA000.models;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class DBAnagInterm
{

	/**
	Flag modalita costanti
	*/
	public final static int GRID_TYPE_SELECT_PF = 1;
	public final static int GRID_TYPE_SELECT_PNF = 2;

	/**
	Stati possibili
	*/
	public final static int CLOSED	= 0;	//Database chiuso
	public final static int OPENED	= 1;	//Database aperto e consistente ma con dati non ancora salvati
	public final static int MODIFIED	= 2;	//Database aperto ma da controllare
	public final static int CORRECT	= 3;	//Database aperto e controllo formale corretto
	public final static int SAVED	= 4;	//Database appena salvato


	/**
	 * Total record width, set by loadStrutture to the sum of all field lengths (512 for the
	 * current table); RecordBase and NumericDefault are built to this width.
	 */
	private int recordLen = 0;
	private int stato = CLOSED;
	private String nomeFileOpened = new String("");
	/**
	 * Maps each key to its full record string; Hashtable enumeration order is unspecified, so grid
	 * rows and saved lines have no fixed order.
	 */
	private Hashtable<String,String> ListaAnagrafiche	= new Hashtable<String,String>();
	private Hashtable<String,StrProps> strRecord	= new Hashtable<String,StrProps>();
	/**
	 * All spaces, recordLen long; used as the padding source for AN values and short lines.
	 */
	private String RecordBase = new String("");
	/**
	 * All zeros, recordLen long; used to left-pad NU values.
	 */
	private String NumericDefault = new String("");
	
	private GridModel grdModPF              = null;
	private GridModel grdModPNF             = null;

	private DefaultTreeModel Modello = null;
	private DefaultMutableTreeNode Top = null;
	private DefaultMutableTreeNode CategPF = null;
	private DefaultMutableTreeNode CategPNF = null;
	private DefaultMutableTreeNode soggetto = null;

/**
 * The layout and both grid models are ready after this, but no file is open and stato stays
 * CLOSED.
 */
public DBAnagInterm()
	{
		inizialize();
	}


	/**
	 * Creates a record only for a key not yet stored; an existing key is left untouched. The new
	 * record starts as RecordBase, and each field is overwritten with its getDefault value, so
	 * SELEZIONATO becomes "0" and AN fields stay blank. A leaf is also appended to the branch
	 * nodes built by the last setSelezionato.
	 */
	public void addAnagrafica(String CF) throws Exception
	{
	if(ListaAnagrafiche == null)
		nuovo(nomeFileOpened);

	String Record = ListaAnagrafiche.get(CF);
	String fieldName = null;
	StrProps strField = null;
	if(Record == null)
	{
		// Nuova anagrafica
		soggetto = new DefaultMutableTreeNode(CF,false);
		if(CF.trim().length() == 11)
					CategPNF.add(soggetto);
		else
					CategPF.add(soggetto);
		Record = new String(RecordBase);
		Enumeration<String> e = strRecord.keys();
		while(e.hasMoreElements())
		{
			fieldName = e.nextElement();

			strField = strRecord.get(fieldName);

			// Splices the default between the prefix before the field and the rest after it; the
			// default has exactly the field's length, so the record keeps its width.
			Record = Record.substring(0,strField.getInizio()) +
				getDefault(strField.getFormato(),strField.getLunghezza(),strField.getValoriAmmessi()) +
				Record.substring(strField.getInizio() + strField.getLunghezza());
		}
		ListaAnagrafiche.put(CF,Record);
		stato = MODIFIED;
		return;
	}
	}

/**
 * chiudi runs first, so a failed open leaves the store closed and empty.
 */
public void apri(String nomeFile) throws Exception
	{
	chiudi();
	if(nomeFile == null)
		throw new Exception("Aprertura DB Anagrafiche: nome file obbligatorio.");
	String NomeFile = nomeFile.trim();
	if(!NomeFile.toUpperCase().endsWith(".DB"))
		throw new Exception("Aprertura DB Anagrafiche: Tipo file non congruente.");

	File myFile = new File(NomeFile);
	if (myFile == null)
		throw new Exception("Aprertura DB Anagrafiche: Errore nella fase di Allocazione.");
	// A missing file is treated as a new, empty store under that name, reached through nuovo.
	if (!myFile.exists())
	{
		//Il file non esiste, si procede come se fosse una nuova configurazione
		nuovo(NomeFile);
		return;
	}
		if (myFile.canRead())
		{
		if (!myFile.canWrite())
			throw new Exception("Aprertura DB Anagrafiche: Il file non puo' essere scritto.");
		} else
			throw new Exception("Aprertura DB Anagrafiche: Il file non puo' essere letto.");
		FileInputStream myFileIs = null;
		InputStreamReader myIs = null;
		try
		{
			myFileIs = new FileInputStream(myFile);
			myIs = new InputStreamReader(myFileIs,"windows-1252");
		String selezCF = "";
		String CF = "";
		String record = "";
			// Lines shorter than recordLen are padded with spaces: a 300-character line gets 212
			// spaces; longer lines are kept whole.
			while( (record = getLine(myIs)) != null)
			{
				if(record.length()< recordLen)
				{
					record = record + RecordBase;
					record = record.substring(0,recordLen);
				}
			// Characters 1 to 16 are the INTERM_CF field, because SELEZIONATO takes offset 0 with
			// length 1; if several lines start with '1', the last one read becomes the selection.
			CF = record.substring(1,17);	//Nota: SELEZIONATO occupa il primo carattere
			ListaAnagrafiche.put(CF.trim(),record);
			if( record.charAt(0) == '1')
				selezCF = CF;
			}
			// Rebuilds the tree and rewrites SELEZIONATO in every record, so afterwards at most
			// the chosen key holds "1".
			setSelezionato(selezCF);
		Vector<String> v = null;
			Enumeration<String> e = ListaAnagrafiche.keys();
			// Fills the grids: PNF rows show INTERM_DENOM, PF rows show surname and name, and each
			// row keeps its key as the hidden object.
			while(e.hasMoreElements())
			{
				CF = e.nextElement();
				v = new Vector<String>(2);
				v.addElement(CF);
			if(CF.trim().length() ==  11)
			{
					v.addElement(getContenutoCampo(CF,"INTERM_DENOM").trim());
					grdModPNF.addRow(new ItemGrid(v,CF));
			}
			else
			{
					v.addElement(getContenutoCampo(CF,"INTERM_COGN").trim() + " " + 
					getContenutoCampo(CF,"INTERM_NOME").trim() );
					grdModPF.addRow(new ItemGrid(v,CF));
				}
			}
	// The name and OPENED are set only after the whole file is read; I/O errors are rethrown as
	// plain Exceptions carrying a message.
	nomeFileOpened = NomeFile;
	stato = OPENED;
		}	catch (FileNotFoundException nf)
			{
				throw new Exception("Aprertura DB Anagrafiche: File non trovato.");
		} catch (IOException ie)
			{
				throw new Exception("Aprertura DB Anagrafiche: Errore durante la lettura del file.");
		} finally
			{
				try	{ if (myIs != null)	myIs.close(); }	catch (IOException e) { }
				try	{ if (myFileIs != null)	myFileIs.close(); }	catch (IOException e) { }
		}
	myFile = null;
	}

/**
 * Reads one character at a time up to '\n' and drops every '\r', so both CRLF and LF endings work.
 * It returns null only at end of stream with nothing read; a blank line inside the file returns
 * "", which apri pads into an all-space record stored under the empty key.
 */
private String getLine(InputStreamReader myIs) throws IOException
	{
		String line = "";
		int c = 0;
		while((c = myIs.read()) != -1 && c != '\n')
		{
			if(c != '\r')
				line = line + (char)c;
		}
		return ((c == -1 && line.equals(""))?null:line);
	}

	/**
	 * The grid models are emptied rather than replaced, so references already handed out by
	 * getModelloXGriglia stay in use; the tree model becomes null until setSelezionato runs.
	 */
	public void chiudi()
	{
	nomeFileOpened = "";
		ListaAnagrafiche = new Hashtable<String,String>();
	Modello = null;
	Top = null;
	CategPF = null;
	CategPNF = null;
	soggetto = null;
	grdModPF.removeAllRows();
	grdModPNF.removeAllRows();
		stato = CLOSED;
	}


	/**
	 * Checks each field of each record and stops at the first failure, leaving stato unchanged. A
	 * field with an allowed list must appear in it as "[value]": INTERM_SESSO "M" matches "[M]",
	 * and a blank matches "[ ]". A field without a list must be all digits if it is NU. An empty
	 * store passes and becomes CORRECT.
	 */
	public boolean controlla()
	{
	if(getStato() == CLOSED)
		return false;

		String CF = "";
		String Record = "";
		String fieldName = "";
		StrProps strField = null;
		String range = "";
		String valore = "";
	Enumeration<String> cfKeys = ListaAnagrafiche.keys();
	Enumeration<String> fieldKeys = null;
		while(cfKeys.hasMoreElements())
		{
		CF = cfKeys.nextElement();
		Record = ListaAnagrafiche.get(CF);
		fieldKeys = strRecord.keys();
			while(fieldKeys.hasMoreElements())
			{
			fieldName = fieldKeys.nextElement();
			strField = strRecord.get(fieldName);
				range = strField.getValoriAmmessi();
				valore = Record.substring(strField.getInizio(), strField.getInizio() + strField.getLunghezza());
				if(range.length() > 0)
				{
					if(range.indexOf("[" + valore + "]") == -1)
						{
						System.out.println("Valore fuori range nel campo: " + fieldName + "="+ valore);
							return false;
						}
				}
				else if (
				strField.getFormato().equalsIgnoreCase("NU") &&
				!isNumeric(valore))
					{
					System.out.println("Valore non numerico nel campo: " + fieldName + "="+ valore);
						return false;
					}
			}
		}
	stato = CORRECT;
		return true;
	}


	/**
	 * AN values are left-aligned, space-padded and cut to length: "ROSSI" for 24 becomes "ROSSI"
	 * followed by 19 spaces. NU values are right-aligned, zero-padded and keep the last digits:
	 * "123" for 5 becomes "00123", and "1234567" becomes "34567". Digits are not checked here;
	 * controlla does that later.
	 */
	private String formatta(String valore, int lunghezza, String formato) throws Exception
	{
	  String outValore = "";

	if (formato.equalsIgnoreCase("AN"))
		{
			outValore = valore + RecordBase;
			outValore = outValore.substring(0,lunghezza);
			return outValore;
		}

		if (formato.equalsIgnoreCase("NU"))
		{
		outValore = NumericDefault + valore;
		outValore = outValore.substring(outValore.length() - lunghezza);
			return outValore;
		}

		throw new Exception("Formato '" + formato + "' non previsto.");
	}

	/**
	 * Returns the raw slice with its padding, which is why callers trim it. The key must match the
	 * stored, trimmed key exactly.
	 */
	public String getContenutoCampo(String CF,String NomeCampo) throws Exception
	{
	String Record = ListaAnagrafiche.get(CF);
	if(Record == null)
		throw new Exception("Codice Fiscale '" + CF + "' non trovato.");

	StrProps strField = strRecord.get(NomeCampo);
	if(strField == null)
		throw new Exception("DBAnagrafiche: Campo '" + NomeCampo + "' sconosciuto.");

		return Record.substring(strField.getInizio(), strField.getInizio() + strField.getLunghezza());
	}

	/**
	 * If the allowed list is a single bracketed value exactly as wide as the field (for example
	 * "[X]" for length 1), that value is the default; otherwise AN gives spaces and NU gives
	 * zeros. The format match here is case-sensitive, unlike in formatta.
	 */
	private String getDefault(String tipo, int lunghezza, String range) throws Exception
	{
		if(range.trim().length() == lunghezza + 2 && range.substring(0,1).equals("["))
		{
			return range.substring(1,range.length() - 1);
	}
		else if (tipo.equals("AN"))
		return RecordBase.substring(0,lunghezza);
		else if (tipo.equals("NU"))
			return NumericDefault.substring(0,lunghezza);
		else
			throw new Exception("FlussoF24.getDefault(): Formato non previsto.");
	}


public TreeModel getModello()
	{
		return Modello;
	}

/**
 * Returns the same two instances for the object's whole life; any other code yields null.
 */
public GridModel getModelloXGriglia(int GridType)
	{
		if(GridType == GRID_TYPE_SELECT_PF)
			return grdModPF;
		else if(GridType == GRID_TYPE_SELECT_PNF)
			return grdModPNF;
	else
			return null; 
	}

	public String getNomeFile()
	{
		return nomeFileOpened;
	}
	
	/**
	 * A null map resets stato to 0, which is CLOSED.
	 */
	public int getNumCF()
	{
		if(ListaAnagrafiche == null)
	{
		stato = 0;
		return 0;
		}
	return ListaAnagrafiche.size();
	}


/**
 * Returns the first key, trimmed, whose SELEZIONATO field is "1"; it returns "" when the store is
 * closed or nothing is selected.
 */
public String getSelezionato() throws Exception
	{
	if( stato != CLOSED)
		{
			String k = "";
			Enumeration<String> e = ListaAnagrafiche.keys();
			while(e.hasMoreElements())
		{
			k = e.nextElement();
			if(getContenutoCampo(k,"SELEZIONATO").equals("1"))
					return k.trim();
		}
	}
	return "";
	}

	public int getStato()
	{
		return stato;
	}

	/**
	 * loadStrutture must run first, because the padding loop depends on the recordLen it sets.
	 */
	private void inizialize()
	{
		loadStrutture();
		for( int i=0; i< recordLen; i++)
		{
		RecordBase = RecordBase + " ";
		NumericDefault = NumericDefault + "0";
		}


		Vector<String> Testata = null;
	Testata = new Vector<String>(2);
	Testata.addElement("Codice Fiscale");
	Testata.addElement("Cognome e Nome");
	grdModPF = new GridModel();
	grdModPF.setColumnIdentifiers(Testata);
	Testata = new Vector<String>(2);
	Testata.addElement("Partita IVA");
	Testata.addElement("Denominazione");
	grdModPNF = new GridModel();
	grdModPNF.setColumnIdentifiers(Testata);
	}


public boolean isFound(String cf)
	{
		if(ListaAnagrafiche.get(cf) != null)
			return true;	//Trovato
		return false;
	}
	
	/**
	 * Only ASCII digits pass, so a NU field holding spaces, a sign or a decimal point fails
	 * controlla; null and empty strings fail as well.
	 */
	private boolean isNumeric(String valore)
	{
	if(valore == null)
	return false;
	int max = valore.length();
	if(max == 0)
	return false;


		for(int i=0; i< max; i++)
		{
			if(valore.charAt(i) < '0' || valore.charAt(i) > '9')
			return false;
		}
		return true;
	}

/**
 * Columns are name, length, format, allowed values, then print settings parsed as integers; the
 * order of the rows defines the field offsets.
 */
private void loadStrutture()
	{

//Struttura "INTERM" - Dichiarazione Intermediario - (Lunghezza 512)
String[][] strRec =
{
/*								Tipo		Valori			Tipo		Tipo					Tipo		Tipo	*/
/*	Nome							Lun.	Tipo	Ammessi			Printer	Y-Print		Printer	X-Print	Printer	FontSize	Printer	Formatt */
{"SELEZIONATO",			  "0001",	"NU",	"",					"000",	"000",		"00",	""},
{"INTERM_CF",					"0016",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_COGN",				"0024",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_NOME",				"0020",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_SESSO",				"0001",	"AN",	"[ ],[M],[F]",	"000",	"000",		"00",	""},
{"INTERM_DT_NASC",			"0008",	"NU",	"",					"000",	"000",		"00",	""},
{"INTERM_COM_NASC",			"0040",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_PROV_NASC",			"0002",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_COM_RESID",			"0040",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_PROV_RESID",		"0002",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_INDIR_RESID",		"0035",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_CAP_RESID",			"0005",	"NU",	"",					"000",	"000",		"00",	""},
{"INTERM_DENOM",			  "0060",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_COM_SEDE",			"0040",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_PROV_SEDE",			"0002",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_INDIR_SEDE",		"0035",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_CAP_SEDE",			"0005",	"NU",	"",					"000",	"000",		"00",	""},
{"INTERM_COM_DOMFISC",	"0040",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_PROV_DOMFISC",	"0002",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_INDIR_DOMFISC","0035",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_CAP_DOMFISC",	"0005",	"NU",	"",					"000",	"000",		"00",	""},
{"INTERM_TELEFONO",		"0012",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_EMAIL",		  "0055",	"AN",	"",					"000",	"000",		"00",	""},
{"INTERM_IBAN",		  "0027",	"AN",	"",					"000",	"000",		"00",	""},
};

	StrProps strField = null;
	int absPos = 0;
	int lun = 0;
		int max = strRec.length;
		// Offsets build up in table order: SELEZIONATO sits at 0 and INTERM_CF at 1 for 16
		// characters, which apri relies on to read the key.
		for( int r=0; r< max; r++)
		{
		strField = new StrProps();
			lun = Integer.parseInt(strRec[r][1]);
		strField.setInizio(absPos);
		strField.setLunghezza(lun);
		strField.setFormato(strRec[r][2]);
		strField.setValoriAmmessi(strRec[r][3]);
		strField.setYPrint(Integer.parseInt(strRec[r][4]));
		strField.setXPrint(Integer.parseInt(strRec[r][5]));
		strField.setFontsizePrint(Integer.parseInt(strRec[r][6]));
		strField.setFormatPrint(strRec[r][7]);
		
		strRecord.put(strRec[r][0],strField);

			absPos = absPos + lun;
		}
	recordLen = absPos;
	}


/**
 * Appends ".DB" when it is missing ("clienti" becomes "clienti.DB"); nothing is written to disk
 * until salva.
 */
public void nuovo(String nomeFile)
	{
		chiudi();
	String NomeFile = (nomeFile==null)?"":nomeFile.trim();
	if(!NomeFile.toUpperCase().endsWith(".DB"))
			NomeFile = NomeFile + ".DB";
		nomeFileOpened = NomeFile;
	  	// Builds the empty tree holding only the two "<nuovo>" leaves; an exception here is
	  	// ignored.
	  	try { setSelezionato(""); } catch (Exception e) {;}
			stato = OPENED;
	}


/**
 * Stores each line at its field's start offset, so printing in index order lists fields by
 * position, for example "Pos=0001 Lung=0016 campo=INTERM_CF".
 */
public void printListField()
	{
	String[] stampa = new String[recordLen];
	String fieldName = "";
	StrProps strField = null;
	Enumeration<String> e = strRecord.keys();
	while(e.hasMoreElements())
	{
		fieldName = e.nextElement();
		strField = strRecord.get(fieldName);
		String start = "0000" + Integer.toString(strField.getInizio());
		start = start.substring(start.length() - 4);
		String lung = "0000" + Integer.toString(strField.getLunghezza());
		lung = lung.substring(lung.length() - 4);
		stampa[strField.getInizio()] = "Pos=" + start + " Lung=" + lung + " campo=" + fieldName;
		}
	for( int i=0; i< recordLen; i++)
		if(stampa[i] != null && stampa[i].trim().length() > 0)
		System.out.println(stampa[i]);

	}

	/**
	 * After the removal the tree is rebuilt around the current selection; if the removed key was
	 * the selection, getSelezionato returns "" and no record stays selected.
	 */
	public void removeAgagrafica(String CF)
	{
	if(ListaAnagrafiche == null)
		return;
	if(getNumCF() == 0)
		return;
	ListaAnagrafiche.remove(CF);
	stato = MODIFIED;
	try
		{
		setSelezionato(getSelezionato());
	} catch (Exception e)
			{
			System.out.println(e.toString());
	}
	}


	/**
	 * Returns "" on success; otherwise it returns a message prefixed with "1", and the file on
	 * disk is left as it was whenever the write fails before the old file is deleted.
	 */
	public String salva()
	{
	String cf = "";
	String record = "";
	File myFile = null;
	FileOutputStream myFileOs = null;
	OutputStreamWriter myOs = null;

	String msg = "";
		if(!controlla())
			return "1Errore durante il controllo formale del DB Anagrafiche.";
		if(getStato() != CORRECT )
			return "1Errore durante il controllo formale del DB Anagrafiche.";

	// Records go to a ".tmp" file with CRLF endings, matching getLine; then the old file is
	// deleted and the temporary file is renamed in its place.
	myFile = new File(nomeFileOpened);
	File tmpFile = new File(nomeFileOpened + ".tmp");
	// Data is written to a temporary file first; the old file is replaced only after writing succeeds.
	try
		{
			myFileOs = new FileOutputStream(tmpFile);
		myOs = new OutputStreamWriter(myFileOs,"windows-1252");

			Enumeration<String> e = ListaAnagrafiche.keys();
			while(e.hasMoreElements())
			{
			cf = e.nextElement();
			record = ListaAnagrafiche.get(cf);
				myOs.write(record + "\r\n");
			myOs.flush();
			}
			myOs.close();
			// If the old file cannot be deleted, the temporary file is removed and the store stays
			// unsaved.
			if (myFile.exists() && !myFile.delete())
			{
				tmpFile.delete();
				msg = "Il file '" + nomeFileOpened + "' e' in uso da un'altra applicazione, impossibile continuare.";
				System.out.println(msg);
				return "1" + msg;
			}
			if (!tmpFile.renameTo(myFile))
				throw new IOException("Impossibile rinominare il file '" + tmpFile.getPath() + "'.");
			// SAVED is set only after the rename succeeds.
			stato = SAVED;
		} catch (IOException e)
		{
			msg = "Salvataggio interrotto!\n" + e.toString();
			System.out.println(msg);
			msg = "1" + msg;
		} catch (Exception e1)
		{
			msg = "1"+((e1.getMessage() == null)?e1.toString():e1.getMessage());
		} finally
		{
			try { if (myOs != null) myOs.close(); } catch (IOException e) {}
			try { if (myFileOs != null) myFileOs.close(); } catch (IOException e) {}
		}

	myFile = null;

	return msg;
	}

/**
 * An unknown key is first created with defaults through addAnagrafica, so setting any field of a
 * new key also creates its record.
 */
public void setContenutoCampo(String CF, String NomeCampo, String Valore)
		throws Exception
	{
	String Record = "";
	int inizio = 0;
	int fine = 0;
	
	Record = ListaAnagrafiche.get(CF);
	if(Record == null)
	{
		addAnagrafica(CF);
	Record = ListaAnagrafiche.get(CF);
	}

	// "ADD_TO_GRID" is a command, not a value: the record is not changed. A grid row is built from
	// the stored names, any row with the same hidden key (compared case-insensitively) is removed,
	// and the new row is appended, so a repeated call moves the row to the end.
	if(NomeCampo.equalsIgnoreCase("SELEZIONATO") && Valore.equals("ADD_TO_GRID"))
	{
		GridModel mod = null;
		Vector<String> v = new Vector<String>(2);
		v.addElement(CF);
		if(CF.trim().length() ==  11)
			{
				v.addElement(getContenutoCampo(CF,"INTERM_DENOM").trim());
			mod = grdModPNF;
		}
		else
			{
				v.addElement(getContenutoCampo(CF,"INTERM_COGN").trim() + " " + 
				getContenutoCampo(CF,"INTERM_NOME").trim() );
			mod = grdModPF;
		}

			for( int r=0; r< mod.getRowCount(); r++)
			{
				if(((String)mod.getItemRow(r).getHideObject()).equalsIgnoreCase(CF))
				{
					mod.removeRow(r);
					break;
			}
			}
		mod.addRow(new ItemGrid(v,CF));
		return;
	}
		StrProps strField = strRecord.get(NomeCampo);
		if(strField == null)
			throw new Exception("DBAnagrafiche: Campo '" + NomeCampo + "' sconosciuto.");
		inizio = strField.getInizio();
		fine = inizio + strField.getLunghezza();
		// The formatted value has exactly the field's length, so the record keeps its width.
		Record = Record.substring(0,inizio) + formatta(Valore,strField.getLunghezza(),strField.getFormato()) + 
					Record.substring(fine);
		ListaAnagrafiche.put(CF,Record);
	}

	/**
	 * Rebuilds the whole tree on each call and replaces Modello, so views must fetch getModello
	 * again. Each branch starts with a "<nuovo>" leaf. The key that matches CF, trimmed and
	 * ignoring case, gets SELEZIONATO "1" and the " (Predefinito)" label; every other key gets
	 * "0". An empty CF therefore clears the selection, unless a record is stored under the empty
	 * key.
	 */
	public void setSelezionato(String CF) throws Exception
	{
	String k = "";

	Top = new DefaultMutableTreeNode("Archivio Anagrafiche",true);
		//PF
	CategPF = new DefaultMutableTreeNode("Persona Fisica (PF)",true);
	soggetto = new DefaultMutableTreeNode("<nuovo>",false);
	CategPF.add(soggetto);
		//PNF
	CategPNF = new DefaultMutableTreeNode("Persona non Fisica (PNF)",true);
	soggetto = new DefaultMutableTreeNode("<nuovo>",false);
	CategPNF.add(soggetto);

	Enumeration<String> e = ListaAnagrafiche.keys();
	while(e.hasMoreElements())
	{
		k = e.nextElement();
		if(k.trim().equalsIgnoreCase(CF.trim()))
		{
			setContenutoCampo(k,"SELEZIONATO","1");
			soggetto = new DefaultMutableTreeNode(k + " (Predefinito)",false);
		}
		else
		{
			soggetto = new DefaultMutableTreeNode(k,false);
			setContenutoCampo(k,"SELEZIONATO","0");
		}
		if(k.trim().length() == 11 )	//Persona non fisica dispone di 11 caratteri (Formato P.IVA)
			CategPNF.add(soggetto);
		else
			CategPF.add(soggetto);
	}

	Top.add(CategPF);
	Top.add(CategPNF);
	Modello = new DefaultTreeModel(Top);
	}

}
