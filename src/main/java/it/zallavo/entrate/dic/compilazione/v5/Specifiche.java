package it.zallavo.entrate.dic.compilazione.v5;

import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.Modello;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.Campo;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.resources.v5.ResourceLoaderRecLenght;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Specifiche Generiche di formattazione per un tipo di modello
 */
public class Specifiche
{
	/**
	 * a capo usato nella stampa del file di trasmissione
	 */
	public static final String A_CAPO = "\r\n";

	  public int valueInternet = 0;
	  
	/**
	 * l'anno di validità delle specifiche
	 */
	protected String ANNO =     "";
	
	/**
	 * il codice del modello attuale
	 */
	protected String TIPO_MODELLO =    "";

	/**
	 * campo del tipo di allineamento 'R'estra a destra oppure
	 * 'L'eft a sinistra, o '0' se il campo non ha un formato
	 */
	protected char ALLINEAMENTO;

	/**
	 * I tipi di record necessari per la dichiarazione del tipo di modello
	 */
	protected char[] TIPI_RECORD =      null;

	/**
	 * le lunghezze caratteristiche di ogni record, derivata dai files di risorsa
	 */
	protected ResourceLoaderRecLenght lungTracciatoRecA  =     null;
	protected ResourceLoaderRecLenght lungTracciatoRecB  =     null;
	protected ResourceLoaderRecLenght lungTracciatoRecZ  =     null;

	/**
	 * costruttroe dati
	 * @param _TIPO_MODELLO modello
	 * @param _ANNO anno di validità
	 * @param tipi_rec i tipi di record dichiarati
	 */
	public Specifiche(String _TIPO_MODELLO, String _ANNO, char[] tipi_rec)
	{
		this.TIPO_MODELLO = _TIPO_MODELLO;	
		this.ANNO =          _ANNO;
		this.TIPI_RECORD = tipi_rec;
		lungTracciatoRecA = new ResourceLoaderRecLenght();
		lungTracciatoRecB = new ResourceLoaderRecLenght();
		lungTracciatoRecZ = new ResourceLoaderRecLenght();
		// The loaders need TIPO_MODELLO and ANNO to build the resource names, so the fields must
		// be set before these calls.
		riempiLunghezzaA();
		riempiLunghezzaB();
		riempiLunghezzaZ();
	}
	/**
	 * @return modello di questa istanza
	 */
	public String getTIPO_MODELLO() {
		return TIPO_MODELLO;
	}
	/**
	 * @param string
	 */
	public void setTIPO_MODELLO(String string) {
		TIPO_MODELLO = string;
	}

	/**
	 * 
	 * @return l'anno attuale di validità di questa istanza
	 */
	public String getANNO() {
		return ANNO;
	}

	/**
	 * @param string
	 */
	public void setANNO(String string) {
		ANNO = string;
	}

	
	/**
	 * Determina l'allineamento di un campo dati
	 * @param tipoModello il modello di validità
	 * @param campo il campo di cui determinare l'allineamento
	 * @return '0'=nessun formato, 'R'estra a destra, 'L'eft a sinistra
	 */
	protected char determinaAllineamento
	(String tipoModello,
	 Campo campo) 
	 throws FileNotFoundException, IOException
	{
	   // Only the first 8 characters of the field code select the format, so codes shorter than 8
	   // throw StringIndexOutOfBoundsException.
	   int tipoDato =
		BaseTelem.getInstance().getControlli(tipoModello, ANNO)
			.getFormato(campo.getCodice().substring(0, 8)); 

	  char allineamento;
	   // A format of -1 means the field has no format; getRecordVariabile then returns '\0'
	   // instead of a record type.
	   if (tipoDato == -1)
		  allineamento = '0';
	   else if (
		tipoDato == 1
		|| tipoDato == 2
		|| tipoDato == 12
		|| tipoDato == 3
		|| tipoDato == 4
		|| tipoDato == 15
		|| tipoDato == 16)
		 allineamento = 'R';
	   else
		 allineamento = 'L';
		return  allineamento;
	}

	/**
	 * 
	 * @param bufferFissaA il buffer di fissaa A da formattare
	 * @param codiceFornitura il codice fornitura della dichiarazione
	 * @param tipoFornitore il tipo di fornitore
	 * @param cfFornitore il CF del fornitore
	 * @param vers_data la data di compilazione
	 * @param recordB il record B se disponibile
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void fissaA
	(
	 StringBuffer bufferFissaA,
	 String codiceFornitura,
	 String tipoFornitore,
	 String cfFornitore,
	 String vers_data,
	 RecordParser recordB
	)
	 throws FileNotFoundException, IOException
	{
	  String[] valoreA =
		 getValoreA(codiceFornitura,tipoFornitore,cfFornitore,vers_data, recordB);

	   // Field indices run from 1 while the format table is indexed from 0, hence getFormatoAt(i -
	   // 1) against prendiValore(i) and valoreA[i].
	   for( int i = 1;i <= getRecALength(); i++)
	   {
		   int tipodato =
		BaseTelem.getInstance().getRecordAcontrolli(TIPO_MODELLO, ANNO)
			 .getFormatoAt(i - 1);

		 // Format codes in this list are padded as text with 'R'; any other code, including -1,
		 // goes through formNum.
		 if (    tipodato == 1
		  || tipodato == 2
		  || tipodato == 12
		  || tipodato == 3
		  || tipodato == 8
		  || tipodato == 4
		  || tipodato == 15
		  || tipodato == 16)
				bufferFissaA.append(Util.formStr(lungTracciatoRecA.prendiValore(i),valoreA[i],'R'));
			else
				bufferFissaA.append(Util.formNum(lungTracciatoRecA.prendiValore(i),valoreA[i]));
	   }
	}

	/**
	 * @return un array di tipi di record o null
	 */
	public char[] getTIPI_RECORD() {
		return TIPI_RECORD;
	}

	/**
	 * @param cs
	 */
	public void setTIPI_RECORD(char[] cs) {
		TIPI_RECORD = cs;
	}

	/**
	 * @param bufferFissaB
	 * @param valoreB
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void fissaB(StringBuffer bufferFissaB,
					   RecordParser valoreB) 
					   throws FileNotFoundException, IOException
	{
	   for( int i = 1;i <= getRecBLength(); i++)
	   {
		 int tipodato =
		 BaseTelem.getInstance().getRecordBcontrolli(TIPO_MODELLO, ANNO)
			 .getFormatoAt(i - 1);
		 // Record B splits the codes differently from A and Z: 12 and 3 are numeric here, 199 is
		 // text with 'L', and every other code is numeric on a trimmed value.
		 if (    tipodato == 1
		  || tipodato == 2
		  || tipodato == 8
		  || tipodato == 4
		  || tipodato == 15
		  || tipodato == 16)
		   bufferFissaB.append(Util.formStr(lungTracciatoRecB.prendiValore(i),
		   valoreB.prendiValore(i) ,'R'));
		 else
		 { 
		   if (tipodato == 12 || tipodato == 3)
			   bufferFissaB.append(Util.formNum(lungTracciatoRecB.prendiValore(i),
			   valoreB.prendiValore(i) ));
		   else {			
		 	if (tipodato == 199 ) {			
			      bufferFissaB.append(Util.formStr(lungTracciatoRecB.prendiValore(i),valoreB.prendiValore(i),'L'));
		   } else {
				 // The value is trimmed only on this branch, so surrounding blanks never reach
				 // formNum for unlisted codes.
				 bufferFissaB.append(Util.formNum(lungTracciatoRecB.prendiValore(i),
				 valoreB.prendiValore(i).trim()));
			  }
		   }
		 }
	   }
	}

	/**
	 * @param tipoRec
	 * @param cf
	 * @param dic
	 * @param modulo
	 */
	public StringBuffer fissaRecVariabili(char tipoRec,String cf,Dichiarazione dic, int modulo)
	{
		return fissaRecVariabili(tipoRec,cf,modulo );
	}

	/**
	 * @param tipoRec
	 * @param cf
	 * @param modulo dove applicabile (es. dic iva) indica il numero attuale di modulo stampato
	 * @return StringBuffer
	 */
	public StringBuffer fissaRecVariabili(char tipoRec,String cf, int modulo)
	{
		// The fixed part is built as one tag char, then 16, 8, 48 and 16 columns: 1+16+8+48+16 =
		// 89 chars, which is the initial capacity given here.
		StringBuffer parteFissaCDEI = new StringBuffer(89);

		parteFissaCDEI.append(tipoRec);
	
		//i.1 il CF del dichiarante (responsabile trasmissione)
	  parteFissaCDEI.append(Util.formStr(16, cf, 'R'));
	
	  //i.2 il modulo attuale
	  parteFissaCDEI.append(Util.formNum(8, modulo));
	
	  //i.3  nothing
	  parteFissaCDEI.append(Util.formStr(48 , " ", 'R'));
	
	   //i.4 il CF del dichiarante (fornitore)
	  parteFissaCDEI.append(Util.formStr(16, "01234567890", 'R'));
	  return parteFissaCDEI;
	}


	/**
	 * @param bufferFissaZ
	 * @param iniziRiga
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void fissaZ(StringBuffer bufferFissaZ, int[] iniziRiga)
		throws FileNotFoundException, IOException
	{
	 String[] valoreZ = getValoreZ(iniziRiga);
	 	
	   for( int i = 1;i <= getRecZLength(); i++)
	   {
		  int tipodato =
		BaseTelem.getInstance().getRecordZcontrolli(TIPO_MODELLO, ANNO)
			 .getFormatoAt(i - 1);

		  if (    tipodato == 1
		   || tipodato == 2
		   || tipodato == 12
		   || tipodato == 3
		   || tipodato == 8
		   || tipodato == 4
		   || tipodato == 15
		   || tipodato == 16)
				bufferFissaZ.append(Util.formStr(lungTracciatoRecZ.prendiValore(i),valoreZ[i],'R'));
	     else
				bufferFissaZ.append(Util.formNum(lungTracciatoRecZ.prendiValore(i),valoreZ[i]));
	   }
	}

	/**
	 * @return the allineamento
	 */
	public char getAllineamento() {
		return ALLINEAMENTO;
	}

	/**
	 * 
	 * @param TipoRec (accetta anche sottoclassi)
	 * @return la posizione di questo tipo di rec, -1 se non esiste
	 */
	public int getIndiceRecordVariabile(char TipoRec)
	{
	 // Throws NullPointerException when TIPI_RECORD is null; with duplicate entries the first
	 // match wins.
	 for(int i = 0; i < TIPI_RECORD.length; i++)
		if (TipoRec == TIPI_RECORD[i])
			return i; 
	  return -1;
	}

	public String getModelloFor(char c)
	{
		return TIPO_MODELLO;
	}

	/**
	 * 
	 * @return la lunghezza del record A
	 */
	 protected int getRecALength()
	 {
	   return lungTracciatoRecA.numeroElementi();
	 }

	/**
	 * 
	 * @return la lunghezza del record B
	 */
	public int getRecBLength()
	{
	  return lungTracciatoRecB.numeroElementi();
	}

	/**
	 * 
	 * @param indexTipoRec la posizione del record desiderato
	 * @return il tipo di record alla posizione desiderata
	 */
	public char getRecordVariabile(int indexTipoRec)
	{
	  return TIPI_RECORD[indexTipoRec]; 
	}

	/**
	 * @param campo
	 * @return il record variabile, '\0' se il campo non ha formato
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public char getRecordVariabile(Campo campo)
		throws FileNotFoundException, IOException
	{
			//il tipo di record susciettivo
		  char tipoRec = tipoRecordDaCampo(campo);
		  String tipoModello = getModelloFor(tipoRec);
			// This also stores the alignment in ALLINEAMENTO, so getAllineamento reflects the last
			// field passed in here.
			ALLINEAMENTO = determinaAllineamento(tipoModello, campo);
		  if (ALLINEAMENTO == '0')
		  {
			return "\0".charAt(0);
		  }
		  else
		  {			
			  return tipoRec;
		  }
	}

	/**
	 * 
	 * @return la lunghezza del record Z
	 */
 protected int getRecZLength()
 {
   return lungTracciatoRecZ.numeroElementi();
 }

	/**
	 * @return l'array dei tipi di record varibile
	 */
	public char[] getTipiRecord() {
		return TIPI_RECORD;
	}
	/**
	 * 
	 * @param codiceFornitura il codice fornitutura usato corrente per la stampa
	 * @param tipoFornitore il tipo fornitore
	 * @param cfFornitore il codice del fornitore
	 * @param vers_data data dal sistema operativo del comp file
	 * @param recordB il record B (non usato qui)
	 * @return un array di stringhe formattate per ogni campo da inserire in fissa A
	 */
	public String[] getValoreA(
	 String codiceFornitura,
	 String tipoFornitore,
	 String cfFornitore,
	 String vers_data,
	 RecordParser recordB
	)
	{
	  // The array is sized record length + 3 so that the slots after the last field index can hold
	  // the trailing values; fissaA reads indices 1..getRecALength(), so index 0 is never written
	  // out there.
	  String[] valoreA = new String[  getRecALength() 
						  + 2 //TIPO-RECORD e TIPO-MODELLO ('A',1,1), ('A',1,2)
						  + 1 //Campi Fila A
						  ];

	  //il tipo di record
	  valoreA[0] = "A";
	  //il tipo di Modello
	  valoreA[1] = "A";
	  //il campo spazio
	  valoreA[2] = " ";

	  //il codice fornitura
	  valoreA[3] = codiceFornitura; 

	  //tipo fornitore
	  valoreA[4] = tipoFornitore; 
	  
	  // il cf del fornitore 
	  valoreA[5] = cfFornitore;

	  valoreA[6] = " ";

	  //num totale modelli record B
	  valoreA[7] = "0";
	  //num record tipo B
	  valoreA[8] = "0";

	  valoreA[9] = " ";
	  valoreA[10] = " ";

	  //data di compilazione
	  valoreA[11] = vers_data;

	  //formato
	  valoreA[12] = "A";

	  valoreA[13] = A_CAPO;

	  return valoreA;
	}

	/**
	 * 
	 * @param iniziRiga l'array con posizionati gli index di ogni riga
	 * @return un array di stringhe formattate per ogni campo da inserire in fissa Z
	 */
	protected String[] getValoreZ(int[] iniziRiga)
	{
	  // Same sizing as getValoreA: three slots past the record length, the last being the line
	  // terminator at getRecZLength() + 2.
	  String[] valoreZ = new String[
	   getRecZLength()
	   + 2 //TIPO-RECORD e TIPO-FILA
	   + 1  //Campi righe
	   ];

	  //il tipo di record
	  valoreZ[0] = "Z";
	  //numero di fila di record
	  valoreZ[1] = "Z";
	  //campo
	  valoreZ[2] = "";
	  //numero di riga
	    valoreZ[3] = "1";
	  
	  // With TIPI_RECORD null no row-start fields are set, leaving those slots null for fissaZ.
	  int nRecVar = 0;
	  if (TIPI_RECORD != null)
		 					  nRecVar = TIPI_RECORD.length;	
 	  
	  
	 //setta tutti i vari TIPI_RECORD
	 for(int i =0; i < nRecVar; i++)
	 {
		// Each record type's row start is looked up by its own index in TIPI_RECORD, so iniziRiga
		// must hold at least as many entries as TIPI_RECORD and be ordered like it.
		valoreZ[4 + i] =  String.valueOf(iniziRiga[getIndiceRecordVariabile(TIPI_RECORD[i])]);
	 }

	 //campo di allineamento a sinistra
	 valoreZ[getRecZLength()] = " ";
	 //campo dse specifica
	 valoreZ[getRecZLength() + 1] = "A";
	 
	 // The terminator sits in the last slot, so it is written out only when getRecZLength() + 2 is
	 // inside the 1..getRecZLength() range that fissaZ reads.
	 valoreZ[getRecZLength() + 2] = A_CAPO;

	  return valoreZ;
	}

	public File getWorkDir() {
		 return null;
	}

	/**
	 * carica le lunghezze del record A dal file di risorsa
	 */
	protected void riempiLunghezzaA()
	{
	  try
	  {
		  lungTracciatoRecA.load(  TIPO_MODELLO
									+ ANNO
									+ "_reca"
									+ ".res");
	  }
	  catch (IOException ioe)
	  {
			LiquidazioneLogger.error("Specifiche"
					  + TIPO_MODELLO
					  + ANNO
					  + "-riempiLunghezzaA(): eccezione di I/O",
					  ioe); 
	  }
	}

	/**
	 * carica le lunghezze del record B dal file di risorsa
	 */
	protected void riempiLunghezzaB()
	{
	  try
	  {
		  lungTracciatoRecB.load(  TIPO_MODELLO
									+ ANNO
									+ "_recb"
									+ ".res");
	  }
	  catch (IOException ioe)
	  {
			LiquidazioneLogger.error("Specifiche"
					  + TIPO_MODELLO
					  + ANNO
					  + "-riempiLunghezzaB(): eccezione di I/O",
					  ioe); 
	  }
	}

	/**
	 * carica le lunghezze del record Z dal file di risorsa
	 */
	protected void riempiLunghezzaZ()
	{
	  try
	  {
		  lungTracciatoRecZ.load(  TIPO_MODELLO
									+ ANNO
									+ "_recz"
									+ ".res");
	  }
	  catch (IOException ioe)
	  {
			LiquidazioneLogger.error("Specifiche"
					  + TIPO_MODELLO
					  + ANNO
					  + "-riempiLunghezzaZ(): eccezione di I/O",
					  ioe); 
	  }
	}

	/**
	 * determina il tipo di record in cui è incluso questo campo;
	 * il metodo di default ritorna il primo tipo di record,
	 * le sottoclassi possono ridefinirlo
	 * @param campo
	 * @return il tipo di record del campo
	 */
	protected char tipoRecordDaCampo(Campo campo) 
	{
	  // Fails when TIPI_RECORD is null or empty.
	  return TIPI_RECORD[0];
	}

	public Modello getModello()
	{
		return null;
	}
	
	public Dichiarazione getDichiarazione()
	{
		// getModello returns null here, so this throws NullPointerException unless a subclass
		// overrides getModello.
		return getModello().getDichiarazione();
	}
	/**
	 * classi da sovrascrivere per modificare i campi da compilare
	 */
	public Campo modificaCampo(Campo campo)
	{
		return campo;
	}

}
