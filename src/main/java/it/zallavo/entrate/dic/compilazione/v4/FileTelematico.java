/*
 * Builds a telematic submission file in memory from a declaration and its record B, then checks
 * that file by parsing it back. Each field goes into a per-record-type buffer as fixed-width
 * elements. The file is then put together in this order: header A, record B, the variable-record
 * buffers in the order of the specification's record types, an optional subclass hook, and trailer
 * Z with the line counts. verificaFile re-reads 1900-byte rows, runs the model's checks and
 * compares counts, giving a return code that goes into the DocumentoTelematico. Subclasses extend
 * the process through the protected hooks.
 */
package it.zallavo.entrate.dic.compilazione.v4;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.documento.v4.DocManager;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.Vector;

public class FileTelematico {
	
	/**
	 * Set only by verificaFile, from getDiagnosticaDocumento, so it stays null until a file has
	 * been verified.
	 */
	protected DiagnosticaDocumento diagnosticaDocumento=null;

	public DiagnosticaDocumento getDiagnostica() {
		return diagnosticaDocumento;
	}
	
	protected int selectedModello=0;  
	
	protected String codiceFornitura;
	protected String tipoFornitore;
	protected String cfFornitore;
	protected String vers_data;

	/**
	 * Return code for a rejected file; verificaFile and controllaFileTelematico also return it
	 * when an exception occurs.
	 */
	public static int SCARTO_FILE = 24; 
	

	protected Dichiarazione dich = null;
	
	protected RecordParser valoreB=null;

	protected Specifiche specifiche = null;
	
	/**
	 * Current module number, starting at 1. Only fields whose module number equals it are written
	 * on a pass of scorriCampi.
	 */
	protected int loop=1;
	
	protected int nRecVar;
	/**
	 * All three arrays are indexed like specifiche.getTIPI_RECORD(). cursori75 is the 1-based slot
	 * of the next element on the current line, iniziRiga counts the closed lines and feeds the Z
	 * trailer, and ultimiLoop is the last module written to that record type.
	 */
	int[] cursori75;
	int[] iniziRiga;
	int[] ultimiLoop;
	
	
	/* Stringbuffers fissa A, B e Z */
	protected StringBuffer bufferFissaA;
	protected StringBuffer bufferFissaB;
	protected StringBuffer bufferFissaZ;

	protected int posizioneProdSoft;
	
	

	protected ByteArrayOutputStream out= new ByteArrayOutputStream();
	
	
	
	
	private ByteArrayOutputStream[] tmpFilesWeb = null;

	private ByteArrayOutputStream[] buffersWeb = null;
	
		
	
	

	/**
	 * Sets up no specifications, buffers or counters, so only the field defaults apply.
	 */
	public FileTelematico(String tipoModello, String anno, char[] tipiRecord){
	  super();
	
	   
	}

	public FileTelematico(Dichiarazione dich,RecordParser recordB,String tipoModello, String anno, char[] tipiRecord, int posizioneProdSoft,String tipoFornitore,String cfFornitore,
			String vers_data){
		// Must run first, because the number of variable record types below is read from the
		// specifications it creates.
		this.createSpecifiche(tipoModello, anno, tipiRecord);
		this.posizioneProdSoft = posizioneProdSoft;
		// Numero di tipi record variabili definiti per il modello 
		nRecVar = 0;
		if (specifiche.getTIPI_RECORD() != null)
			nRecVar = specifiche.getTIPI_RECORD().length;
		tmpFilesWeb = new ByteArrayOutputStream[nRecVar];
		buffersWeb = new ByteArrayOutputStream[nRecVar];
		cursori75 = new int[nRecVar];
		iniziRiga = new int[nRecVar];
		ultimiLoop = new int[nRecVar];
		for (int i = 0; i < nRecVar; i++) {
			tmpFilesWeb[i] = new ByteArrayOutputStream();
			cursori75[i] = 1;
			iniziRiga[i] = 0;
			ultimiLoop[i] = 0;
		}
		
		this.dich = dich;
		// Works on a clone, so the values fissaB writes into record B go to this copy rather than
		// the recordB argument.
		this.valoreB = (RecordParser)recordB.clone();
		
		
		this.tipoFornitore = tipoFornitore;
		this.cfFornitore = cfFornitore;
		this.vers_data = vers_data;
		
		// The supply code is the model type followed by the year, and it is passed to fissaA as
		// is.
		this.codiceFornitura = tipoModello+anno;
	}
	
	

	public FileTelematico(Dichiarazione dich,RecordParser recordB,String TIPO_MODELLO, String ANNO, 
			char[] TIPI_RECORD,String tipoFornitore,String cfFornitore,
			String vers_data){
		// Defaults to 7 as the position where fissaB writes the fixed identifier in record B.
		this(dich,recordB,TIPO_MODELLO,ANNO,TIPI_RECORD,7,tipoFornitore,cfFornitore,vers_data );

	}
	
	public FileTelematico(Map<String, String> documentoMap, String TIPO_MODELLO, String ANNO, char[] TIPI_RECORD, String tipoFornitore, 
			String cfFornitore,	String vers_data) throws DocException {
		
		// Looks the content up twice in the map under the key type+year, once for the declaration
		// and once for record B, with the same default position 7.
		this(new DocManager().getContenutoFromMap(documentoMap, TIPO_MODELLO+ANNO).getDich(), 
					new DocManager().getContenutoFromMap(documentoMap, TIPO_MODELLO+ANNO).getRecB(), 
						TIPO_MODELLO, ANNO, TIPI_RECORD, 7, tipoFornitore, cfFornitore, vers_data);
	
	}

	
	
	/* Chiude la riga corrente del buffer riempiendola di blank.
	   Se appendFissa e' true riscrive la fissa nella riga successiva.  */
	private void aCapoBuffer(int indexTipoRec, boolean appendFissa) throws IOException {
		// Holds 24 blanks and is written once for each unused element slot. With a cursor of 73,
		// for example, 76-73 = 3 blocks pad the line before the end marker.
		String space = "                        ";
		char tipoRec = specifiche.getRecordVariabile(indexTipoRec);
		// Scrivi blank sino a 76^
		for (int i = 1; i <= 76 - cursori75[indexTipoRec]; i++)
			buffersWeb[indexTipoRec].write(space.getBytes());
		cursori75[indexTipoRec] = 1;
		// ... e vai a capo
		buffersWeb[indexTipoRec].write(new String("        A\r\n").getBytes());
		// Se richiesto, scrivi la parte fissa nella riga successiva
		if (appendFissa) {
			// The fixed part repeated at the start of the new line uses record B's value at
			// position 2 and the current module number.
			buffersWeb[indexTipoRec].write(specifiche.fissaRecVariabili(tipoRec, valoreB.prendiValore(2),dich,loop).toString().getBytes());
		}
		// Mantieni il conto delle righe
		iniziRiga[indexTipoRec]++;
	}
	

	/* 
	 * Data una coppia (codice_elemento, valore_campo) scrivi il campo nel record variabile richiesto nei tmpFiles;
	 * i valori oltre i 16 caratteri proseguono in un nuovo elemento preceduto da '+'
	 */
	private void appendBuffer(char tipoRec, String valoreCampo, String codice)
			throws IOException {

		// Trova l'indice sull'array TIPI_RECORD del tipo richiesto
		boolean vuoto = false;
		// The index is used in every per-type array, so the record type has to be one of those the
		// specification defines.
		int indexTipoRec = specifiche.getIndiceRecordVariabile(tipoRec);

		// Se il file e' vuoto inizializza (controllo surrogato ma serve)
		if (buffersWeb[indexTipoRec] == null) {
			vuoto = true;
			try {
				buffersWeb[indexTipoRec] =  tmpFilesWeb[indexTipoRec];
				// Scrivi parte fissa...
				buffersWeb[indexTipoRec].write(specifiche.fissaRecVariabili(tipoRec, valoreB.prendiValore(2),loop)
						.toString().getBytes());
			} catch (IOException e) {
				LiquidazioneLogger.error("Errore files Temporanei", e);
			}
		}

		// Aggiungi a capo se si passa a un nuovo modulo
		if (ultimiLoop[indexTipoRec] < loop) {
			// Se il buffer non era vuoto vai a capo riscrivendo la parte fissa
			if (!vuoto)
				aCapoBuffer(indexTipoRec, true);
			ultimiLoop[indexTipoRec] = loop;

		}
		
		String token = "";
		boolean entraIn16 = false;
		
		// Values longer than 16 characters are split. For a 20-character value, the first element
		// holds characters 1 to 16, and the recursive call below writes "+" plus the last 4
		// characters, padded to 16, under the same code.
		if (valoreCampo.length() > 16) {
			token = valoreCampo.substring(0, 16);
			valoreCampo = valoreCampo.substring(16);
		} else {
			token = Util.formStr(16, valoreCampo, specifiche.getAllineamento());
			entraIn16 = true;
		}

		// A line holds slots 1 to 75. When the cursor reaches 76, the line is closed and a new one
		// starts with the fixed part.
		if (cursori75[indexTipoRec] >= 76) {
			aCapoBuffer(indexTipoRec, true);
		}

		// Se devi concatenare usa come separatore il '+'
		buffersWeb[indexTipoRec].write(new String(codice + token)
				.getBytes());

		cursori75[indexTipoRec]++;

		if (!entraIn16) {
			appendBuffer(tipoRec, "+" + valoreCampo, codice);
		}
		
	}
	
	

	
	
	
	/**
	 * Imposta i valori fissi del record B e ne costruisce lo stringBuffer
	 */
	private void fissaB() throws FileNotFoundException, IOException{
			// Sets the record type, the sequence "00000001" and the fixed identifier at
			// posizioneProdSoft, then lets the specifications format the record into a buffer
			// sized for one 1900-character row.
			valoreB.impostaValore("B", 1);
			
			valoreB.impostaValore("00000001", 3);
			valoreB.impostaValore("02327910580     ", posizioneProdSoft);
			bufferFissaB = new StringBuffer(1900);
			specifiche.fissaB(bufferFissaB,valoreB);
				
	}
	
	
	
	

	protected void scorriCampi() throws FileNotFoundException, IOException {

		Vector<String> dirQuadri     = new Vector<String>();

		// Vector che contiene i campi slittati da un ciclo all'altro
		Vector<Campo> moduliRestanti  = dich.ricavaCampi(null, null, null, null,true);
		
		// Condizioni di errore fisse
		// Selezionati Moduli senza indicazione - Eccezione
		if (dich.esisteModulo("00000000")){
			LiquidazioneLogger.info("Attenzione presenti Moduli a 0");
		return;
		}

		boolean altriModuli = true;

		// Each pass writes the fields of module loop and carries the rest over, then raises loop.
		// The loop ends when no fields are left.
		while (altriModuli) {

			if (moduliRestanti.size() > 0) {
				moduliRestanti = scorriDichBase(moduliRestanti);
			}

			altriModuli = ( moduliRestanti.size() > 0 || dirQuadri.size()  > 0 );

			loop++;
		}
		

	}
	

	protected Vector<Campo> scorriDichBase(Vector<Campo> dich) throws FileNotFoundException, IOException {

		Vector<Campo> moduliRestanti = new Vector<Campo>();

		Campo campo = null;

		for (int i = 0; i < dich.size(); i++) {

			campo = dich.elementAt(i);

			// The specifications may replace the field before its record type is looked up.
			campo  = specifiche.modificaCampo(campo);
			
			
			
			// Salva il tipo record del campo
			char tipoRec = specifiche.getRecordVariabile(campo);
			
			// A record type of 0 means the field goes to no variable record, so it is dropped and
			// not carried over.
			if (tipoRec == 0)
				continue;

			//altrimenti test su il modulo piu' basso
			if (Integer.parseInt(campo.getNumModello()) == loop){
					scriviRecord(campo,tipoRec);
			}else{
				//si no in altri moduli
				moduliRestanti.addElement(campo);
			}

		}

		return moduliRestanti;
	}
	
	public DocumentoTelematico preparaFileTelematico(){
		
		  

		 try{
			 // Resets all per-generation state so that repeated calls start from module 1 with
			 // empty buffers. Setting ultimiLoop to 1 keeps the first module from adding a line
			 // break.
			 loop = 1;
			 out = new ByteArrayOutputStream();
			 for (int i = 0; i < nRecVar; i++){
				 ultimiLoop[i] = 1;
				 buffersWeb[i] = null;
				 tmpFilesWeb[i] = new ByteArrayOutputStream();
				 cursori75[i] = 1;
				 iniziRiga[i] = 0;
			 }
			 if (nRecVar > 0)
				 scorriCampi();
	         // Closes the last open line of each used buffer without repeating the fixed part,
	         // which also counts that line in iniziRiga.
	         for (int i = 0; i < nRecVar; i++)
	        	 if (buffersWeb[i] != null)
	        		 aCapoBuffer(i, false);
	        //Chiudi i files temporanei dopo il flush
		    for (int i = 0; i < nRecVar; i++) {
		      if (buffersWeb[i] != null) {
		        buffersWeb[i].flush();
		        buffersWeb[i].close();
		      }
		     
		    }
		    //Crea gli stringbuffer di A e B
		    bufferFissaA = new StringBuffer(1900);
		    
		    
		    // For supplier type "01", the fiscal code in record A is taken from record B. The web
		    // variants are mapped to their two-digit codes.
		    if(tipoFornitore.equals("01")){
		    	cfFornitore = getValoreAPersonale();
		    	
		    	
		    }else if(tipoFornitore.equals("WEB01"))
		    	tipoFornitore="01";
		    else if(tipoFornitore.equals("WEB10"))
		    	tipoFornitore="10";
		    
		    specifiche.fissaA(bufferFissaA, codiceFornitura, tipoFornitore, cfFornitore, vers_data,valoreB);		    
		    bufferFissaA.append("A\r\n");
		    
		    fissaB();
		    bufferFissaB.append("A\r\n");		    
			 
		    // Scrivi le stringa accumulate nel buffer sul file principale
		    out.write(bufferFissaA.toString().getBytes());
		    bufferFissaA = null;
		    out.write(bufferFissaB.toString().getBytes());
		    bufferFissaB = null;
		    ByteArrayInputStream[] readTmpFile = new  ByteArrayInputStream[nRecVar];
		    try {
		      // Torna al primo carattere di ogni file, leggi e scrivi nel buffer principale
		      for (int i = 0; i < nRecVar; i++) {
		        if (buffersWeb[i] != null) {
		        	  // Reads back the bytes of the temporary stream that the buffer was bound to,
		        	  // and appends them in 512-byte chunks.
		        	  ByteArrayInputStream cr = new ByteArrayInputStream(tmpFilesWeb[i].toByteArray());
		        	  readTmpFile[i] = cr;
		        	  byte[] buf = new byte[512];
		        	  int count;
		          while ((count = readTmpFile[i].read(buf)) > 0) {
		            out.write(buf, 0, count);
		          }
		          readTmpFile[i].close();
		        }
		      }
		    } catch (IOException e2) {
		      e2.printStackTrace();
		      out = null;
		    }
		    // Applica trattamenti particolari al buffer in uscita (figli, ecc.)
		    trattamentiParticolari(out);
		    // calcola gli stringbuffer di Z
		    bufferFissaZ = new StringBuffer(1900);
		    // The trailer is built from the per-type line counts gathered while writing.
		    specifiche.fissaZ(bufferFissaZ, iniziRiga);
		    bufferFissaZ.append("A\r\n");
		    // Scrivi le stringa accumulate nel buffer sul file principale
		    out.write(bufferFissaZ.toString().getBytes());
		    bufferFissaZ = null;
		    out.flush();
		
		}catch(IOException e){
			 LiquidazioneLogger.error("Errore nella creazione del file\n\n" +
						"Chiudere l\'applicazione e creare nuovamente il file\n\n" +
						"Se l\'errore persiste contattare l\'assistenza tecnica", e);
			out = null;
		}
		
		
		
		// A failed build gives SCARTO_FILE. Otherwise the finished bytes are verified.
		int rc = 0;
		// Se la creazione fallisce restituisci lo scarto file
		if (out == null)
			rc = SCARTO_FILE;
		else
			rc = controllaFileTelematico();

		final DocumentoTelematico docTelematico = new DocumentoTelematico();
		docTelematico.setFileTelematico(out);
		docTelematico.setRc(rc);
		docTelematico.setInternetFile(isInternetFile());
		return docTelematico;
	}

	/**
	 * @return l'esito di verificaFile sul file prodotto, SCARTO_FILE in caso di eccezione
	 */
	protected int controllaFileTelematico () {
		int rc = 0;
		
		try {
			// Checks a copy of the output bytes. Any Throwable, including one raised inside the
			// model checks, clears the output and gives SCARTO_FILE.
			int rccont =verificaFile(new ByteArrayInputStream(out.toByteArray()));
			rc = rccont;
		} catch (Throwable e ) {
			 LiquidazioneLogger.error("Eccezione verifica assistenza ", e);
			out = null;
			return SCARTO_FILE;
		}
		return rc;
	}

	/**
	 * Hook for subclasses to alter the assembled A, B and variable records before the Z trailer is
	 * appended; it does nothing here.
	 */
	protected void trattamentiParticolari(ByteArrayOutputStream out) {}
	
	
	

	
	private void scriviRecord(Campo campo, char tipoRec) throws IOException{
		if( tipoRec != 0)
			appendBuffer(tipoRec,campo.getValore(),campo.getQuadro()+campo.getRiga()+campo.getColonna());
	}
		
	public int verificaFile(ByteArrayInputStream out) throws Exception{

		boolean fl_A = false;
		boolean fl_Z = false;
		
		int ctrRecB = 0;
		int ctrRecBZ = 0;
		int i = 0;
		int j = 0;
		int rcErroriFormali = 0;
		String CF = "";
		int[] ctrRecord = new int[nRecVar];
		int[] ctrRecordZ = new int[nRecVar];

		byte[] rigabyte = new byte[1900];
		
	 // Rows are read as fixed 1900-byte blocks. The loop below continues only while a full block
	 // was read, so a shorter final block is ignored.
	 i = out.read(rigabyte);
	 String rigastring = new String(rigabyte);

		

		// Return code for a file that is well formed but fails the content checks. A later
		// rejection can still override it.
		final int NON_AUTENTICA = 16;
		
		Modello m = getModInstance();
		m.setDichiarazione(new Dichiarazione());
		
		// In this class getDiagnosticaDocumento returns null, which is dereferenced on the next
		// line, so the diagnostics holder has to come from a subclass.
		diagnosticaDocumento = getDiagnosticaDocumento();
		diagnosticaDocumento.setInf(new Information(((ModelloLiquidazione)m).getAnnoPresentazione()));
		diagnosticaDocumento.getInf().currentSystem = 6;
		m.setDiagnostici(diagnosticaDocumento);
		
		
			// ---- Riserva la memoria per i dati dei controlli ----

		if (nRecVar>0)
			BaseTelem.getInstance().riempiControlli(m.TIPO_MODELLO,m.ANNO);
		
		int rc = 0;
		impostazioniVariabiliControlliAggiuntivi();
		
		// The file must start with record A. Otherwise it is rejected straight away.
		if((rigastring.charAt(0)=='A')){
			
			while(i == 1900){
				
				// Any row that follows trailer Z rejects the file.
				if(fl_Z){
					out.close();
					return SCARTO_FILE;
				}
				switch(rigastring.charAt(0)){
				case 'A':
					// A second record A rejects the file.
					if(fl_A){
						
						return SCARTO_FILE;
					}	
					fl_A = true;
					m.setRecordA(new RecordParser(rigastring));
					m.riempiRecordA();
					break;
				case 'B':
					ctrRecB += 1;
				// Each new B closes the previous declaration, so that declaration's formal,
				// fixed-B, squaring, preliquidation and liquidation results are checked here. The
				// last declaration is checked after the loop.
				if(ctrRecB > 1
						&& (rcErroriFormali > 8 // errori formali
							|| m.controllaFissaBfx() > 8 // errori formali
							|| m.preliquidaFissaB() > 8 // quadratura
							|| m.preliquida() > 8 //preliquida FileTelematico
							|| m.liquida() > 8)) // liquida FileTelematico
					rc = NON_AUTENTICA;
				// Saves the fiscal code in columns 1 to 17, which every later variable record must
				// repeat.
				CF = rigastring.substring(1,17).trim();
				if(controlliAggiuntiviRecB(rigastring) > 8) //errori validazione aggiuntivi
					rc = NON_AUTENTICA;
					
				RecordParser recB = new RecordParser(rigastring);
				m.setRecordB(recB);
				m.riempiRecordB();
					

				// Starts an empty declaration for the variable records of this B.
				m.setDichiarazione(new Dichiarazione());
					
					
				break;
				case 'Z':
				
					fl_Z = true;
					// The trailer holds the B count at columns 15 to 24, then one 9-digit count
					// per record type from column 24, in the order of TIPI_RECORD.
					ctrRecBZ = Integer.parseInt(rigastring.substring(15,24) );
					for(int z=24;z < 1900 && j < nRecVar ;z+=9,j++){
							ctrRecordZ[j] = Integer.parseInt(rigastring.substring(z,z+9) );
					}
					break;
				default:
					char tipoRec = rigastring.charAt(0);
					// Fills the current declaration from the variable record and keeps only the
					// latest formal-error result.
					rcErroriFormali = m.riempiDichiarazione(rigastring,89);
					for (int k = 0; k < nRecVar; k++) {
						if (specifiche.getTIPI_RECORD()[k] == tipoRec) {
							ctrRecord[k]++;
							break;
						}
					}
					if(!rigastring.substring(1,17).trim().equals(CF))
						return SCARTO_FILE;
					if(controlliAggiuntiviDefault(rigastring) > 8) //errori validazione aggiuntivi
						rc = NON_AUTENTICA;

				}
				i = out.read(rigabyte);
				rigastring = null;
				rigastring = new String(rigabyte);
				
			}
			
			// Record and line counts have to match what the trailer declares. Any difference
			// rejects the file.
			if(ctrRecB!=ctrRecBZ){
				out.close();
				return SCARTO_FILE;
				}
			
			for(int k = 0;k < nRecVar;k++ )
				if(ctrRecord[k] != ctrRecordZ[k]){
					out.close();
					return SCARTO_FILE;
					} 

			out.close();

			if(diagnosticaDocumento.getInf().currentSystem != 1) 
				// non sistemare files d'assistenza
				out = null;			
			
			// The final checks assign rc one after another, so the last check that fails decides
			// the result. Failing the additional checks gives SCARTO_FILE, not NON_AUTENTICA.
			if(rcErroriFormali > 8)// errori formali
				rc = NON_AUTENTICA;
			if(m.controllaFissaBfx() > 8)// errori formali
				rc = NON_AUTENTICA;					
			if(m.preliquidaFissaB() > 8){// quadratura
				rc = NON_AUTENTICA;
			}
			if(m.preliquida() > 8){//preliquida FileTelematico
				rc = NON_AUTENTICA;
			}
			if(m.liquida() > 8){ // liquida FileTelematico
				rc = NON_AUTENTICA;
			}
			if(controlliAggiuntivi() > 8) //errori validazione aggiuntivi
				rc = SCARTO_FILE;
			return rc;
			
			}
			// Reached only when the first row is not a record A.
			out.close();
			return SCARTO_FILE;
	}

	protected void impostazioniVariabiliControlliAggiuntivi() {
		// da ridefinire nelle sottoclassi
		
	}

	protected int controlliAggiuntivi() {
		// da ridefinire nelle sottoclassi
		return 0;
	}

	protected int controlliAggiuntiviRecB(String rigastring) {
		// da ridefinire nelle sottoclassi
		return 0;
	}

	protected int controlliAggiuntiviDefault(String rigastring) {
		// da ridefinire nelle sottoclassi
		return 0;
	}
	
	protected Modello getModInstance(){
	Modello retModello=null;
		
		String modName = specifiche.getTIPO_MODELLO() + specifiche.getANNO();

		try {
			// Loads the model by reflection from the default package, the value of getModello,
			// ".Modello" and then type plus year. Any failure is logged and leads to a null
			// return.
			retModello = (Modello)Class.forName(getModelloDefaultPackage()+getModello(specifiche.getTIPO_MODELLO())+".Modello" + modName).newInstance();
		}	
		catch (Exception e) {
			LiquidazioneLogger.error("Controller: eccezione nella creazione del modello " + modName + " (metodo 'getModInstance')", e);
		}		
		
		return retModello;
	}
	
	protected String getModelloDefaultPackage(){	
		return "it.zallavo.entrate.dic.mod"; 
	}
	
	protected String getModello(String mod){
		return mod;
	}
	
	protected void createSpecifiche(String tipoModello, String anno, char[] tipiRecord) {
		this.specifiche = new Specifiche(tipoModello, anno, tipiRecord);
	}

	protected boolean isInternetFile() {

		return true;
	}

	/**
	 * The supplier fiscal code used for type "01" is taken from position 2 of record B.
	 */
	protected String getValoreAPersonale(){
		return valoreB.prendiValore(2);
	}
	public void setCodiceFornitura(String codiceFornitura) {
		this.codiceFornitura = codiceFornitura;
	}
	protected DiagnosticaDocumento getDiagnosticaDocumento() {		
		return null;
	}
	public DiagnosticaDocumento getDiagnosticaDocumentoWebLight(){
		return diagnosticaDocumento;
	}
	
	
}
