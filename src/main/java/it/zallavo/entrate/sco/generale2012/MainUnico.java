/*
 * Checks a file of fixed 1900-byte records holding one A header, then per declaration a B record,
 * detail records and a closing Z record, and writes diagnostics to a .dgn file and, when three
 * arguments are given, the accepted declarations to a .dcm file. elaboraFile drives the loop: a B
 * record opens a declaration, and detail records are counted and handed to accettaRecord. A
 * following B or Z runs elaboraDichiarazione, which liquidates through liquidaDichiarazione,
 * flushes the buffered records and resets the shared flags, vectors and models. Sector-study
 * records are passed by reflection to an external class, and controllaCongruenzaStudi must run
 * first because it sets the static softwareSettore that the other methods read.
 */
package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.generale2013.ColloquioStudi;
import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2013.TelemInputStream;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico12;
import it.zallavo.entrate.sco.modUNICO2012.AreaColloquioUnico;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

/**
 * Subclasses supply getData and getVersione, which are written into the input file when it is
 * authenticated.
 */
public abstract class MainUnico extends MainGen {

	/**
	 * Second model; it shares each Dichiarazione object with modello and is reset together with
	 * it.
	 */
	protected  ModelloIVA12 modIVA = new ModelloIVA12() ;

	/**
	 * Compared with the getVersione result of the class loaded by SETTORE_CLASS_NAME; any other
	 * value marks the sector software as wrong.
	 */
	public  static final String SETTORE_VER = new String("010002");
	public  static final String SETTORE_CLASS_NAME = 
										new String("zallavo.IDTE.studi2012.studi.ModSettore");
	public  static final int SOFTWARE_SETTORE_CORRETTO = 0;
	public  static final int SOFTWARE_SETTORE_ERRATO = 1;
	public  static final int SOFTWARE_SETTORE_ASSENTE = 2;	  
	/**
	 * Static, so the outcome of controllaCongruenzaStudi applies to every instance; the shown code
	 * only moves it from CORRETTO to ERRATO or ASSENTE.
	 */
	protected  static int softwareSettore = SOFTWARE_SETTORE_CORRETTO;
	/**
	 * Raw sector records of the current declaration, collected only while the sector software
	 * matches.
	 */
	protected  Vector<String> dataSettore ;
	/**
	 * Records returned by the sector study; they are written to the dcm buffer in place of the raw
	 * sector records.
	 */
	protected  Vector<String> dataSettoreMod = null ;
	/**
	 * The four flags record which record kinds the current declaration contained and are cleared
	 * in elaboraDichiarazione.
	 */
	protected  boolean flagIVA ;
	protected  boolean flagUnico ;
	protected  boolean flagSett ;
	protected  boolean flagParametri;
	
	/**
	 * caricaDichiarazione.
	 * 
	 * @return int
	 * @throws IOException 
	 */
	@Override
	protected  int caricaDichiarazione() throws IOException{
		int rc = 0 ;
		char tipoRec ;

		Modello currentMod = null ;

		// The first character of the current record selects the model it belongs to.
		tipoRec = rigaString.charAt(0) ;
		
		switch (tipoRec){
		case 'C' :
		case 'I' :
		case 'L' :
			currentMod = modello ;
			flagUnico = true ;
			break ;

		case 'D' :
			currentMod = modIVA ;
			flagIVA = true ;
			break ;

		default :
			if (tipoRec == 'U')
				flagParametri = true ;
			else
				flagSett = true ;
			// With wrong or absent software the records are dropped, and liquidaDichiarazione
			// emits 1098 or 1099 instead of calling the study.
			if (softwareSettore == SOFTWARE_SETTORE_CORRETTO)
				dataSettore.addElement(rigaString) ;
			break ;
		}

		if (currentMod != null){
			rc = Util.aggRc(rc, currentMod.riempiDichiarazione(rigaString, 89) ) ;
		}

		// Sector-type records are not buffered raw; elaboraDichiarazione later appends the study's
		// returned records instead.
		if (fl_scrivi){
			if (rigaString.charAt(0) != 'Q' &&
				rigaString.charAt(0) != 'R' &&
				rigaString.charAt(0) != 'S' &&
				rigaString.charAt(0) != 'T' && 
				rigaString.charAt(0) != 'U' &&
				rigaString.charAt(0) != 'X') {

				dcm.riempiMemoRec(rigaString.getBytes()) ;
			}
		}
		return rc ;
	} // fine caricaDichiarazione

	
	/**
	 * Restituisce la descrizione specifica del settore.
	 * 
	 * @return String
	 */
	public static String descrizioneSettore() {
		
		// The empty string is returned when the class or method cannot be reached.
		String descrSettore = new String();
		try {
		    Class<?> controlloStudi = Class.forName(SETTORE_CLASS_NAME);
			Method met = controlloStudi.getMethod("getDescrizione");
 			// The Class object is passed as target, which reflection ignores for a static method;
 			// any failure falls into the catch and keeps the empty result.
 			descrSettore = "#" + (String)met.invoke(controlloStudi);
		} catch (Exception e) {
		    System.out.println("Metodo 'descrizioneSettore()': software Studi Settore non installato.");
		}
		System.out.println("La descrizione degli studi è: " + descrSettore);
		return descrSettore;
	}
	

	/**
	 * Liquida la dichiarazione corrente, ne scrive i record e azzera lo stato
	 * per la dichiarazione successiva.
	 * 
	 * @param rc int
	 * @param ctrRecZ int[]
	 * @param ctrDic int[]
	 * 
	 * @return int
	 */
	private int elaboraDichiarazione(int rc, int[] ctrRecZ, int[] ctrDic) 
					throws NoSuchMethodException, 
						InvocationTargetException, 
						IllegalAccessException, 
						ClassNotFoundException, 
						InstantiationException, 
						IOException {

		// Must run before the flags and vectors are cleared below, since liquidation reads them.
		rc = liquidaDichiarazione(rc, modello);
		// Only declarations with rc below 14 are written, e.g. rc 12 is written while rc 16 is
		// dropped.
		if (rc < 14 && fl_scrivi) {
			if (dataSettoreMod != null) {
				Enumeration<?> e = dataSettoreMod.elements();
				while (e.hasMoreElements())
					dcm.riempiMemoRec(((String) e.nextElement()).getBytes()) ;
			}
			dcm.scriviMemoRec() ;
			// Slot 0 counts written declarations; the other slots add per-type counts using index
			// 1 + type - 'C', so 1 is C, 2 is D, 10 is L, 17 is S, 18 is T, 19 is U and 22 is X.
			ctrRecZ[0]++ ;
			ctrRecZ[1] += ctrDic[1] ;
			ctrRecZ[2] += ctrDic[2] ;
			ctrRecZ[10] += ctrDic[10] ;
			ctrRecZ[17] += ctrDic[17] ;
			ctrRecZ[18] += ctrDic[18] ;
			ctrRecZ[19] += ctrDic[19] ;
			ctrRecZ[22] += ctrDic[22] ;
		}
		// Cleared whether or not the declaration was written, so records of a rejected declaration
		// do not reach the next one.
		if (fl_scrivi)
			dcm.setMemoRec(new Vector<>()) ;

		// One new Dichiarazione is shared by both models, each getting its own fresh Globali.
		Dichiarazione dic = new Dichiarazione() ;
		modello.setDichiarazione(dic) ;
		modello.setVarGlob(new Globali()) ;
		modIVA.setDichiarazione(dic) ;
		modIVA.setVarGlob(new Globali()) ;
		flagUnico = false ;
		flagIVA = false ;
		flagSett = false ;
		flagParametri = false ;
		dataSettore = new Vector<String>() ;
		dataSettoreMod = new Vector<String>() ;
		// Diagnostics for the next declaration start again from record 0 until a B record sets the
		// start.
		modello.getDiagnostici().setStartRec(0) ;
		return rc ;
	}


	/**
	 * elaboraFile.
	 * 
	 * Esegue l'elaborazione delle dichiarazioni contenute nel file indicato in
	 * args[0], scrivendo i diagnostici nel file *.dgn derivato da args[1] e,
	 * se presente args[2], le dichiarazioni da inviare nel file *.dcm.
	 * 
	 * @param args
	 *            String[]
	 * @throws MainException
	 */
	@Override
	protected  void elaboraFile(String[] args) throws MainException {

	    String  MEM_CF;
		try {
			percentuale = new Integer(0) ;
			int    progDich = 2 ;
			int    i = 0 ;
			int    rc = 0 ;
			int contatoreRecord = 0;
			int[] ctrRec = new int[26];
			int[] ctrDicRec = new int[26];
			int[] ctrRecZ = new int[26];
			int memPerc = 0;
			// Holds one fixed-length 1900-byte record; a shorter read ends the main loop.
			byte[] rigaByte = new byte[1900] ;
			MEM_CF = "" ;
			boolean fl_liq = false ;

			boolean fl_ord = true ;


			dataSettore = new Vector<String>() ;
			// A third argument names the dcm output; without it nothing is buffered or written.
			fl_scrivi = (args.length == 3);

			// Must precede record loading because caricaDichiarazione and liquidaDichiarazione
			// read softwareSettore.
			controllaCongruenzaStudi();

			stato = "Esecuzione..." ;
			System.out.println(stato);
			modello.setNomeDGN(Util.cambiaEstensione(args[1], "dgn")) ;

			Inf info = new InfUnico() ;
			modello.getDiagnostici().newIstance(info) ;
			
			initializeStaticFields();

			stato = "Verifica fornitura in corso..." ;
			System.out.println(stato);
			rc = Util.aggRc(rc, verificaFornitura(args[0]));
			
			// A return code of 24 from the supply check stops processing at once with progress at
			// 100.
			if (rc == 24) {
				percentuale = new Integer(100) ;
				return ;
			} 
				
			long lFile = filtro.getLFile() ;
		
			Vector<Integer> dichNoOrd = filtro.getMemNoOrd() ;
			// Only the file length and the list of out-of-order declarations are kept from the
			// filter.
			filtro = null ;

			if (fl_scrivi) {
				stato = "Apertura archivio dichiarazioni da inviare..." ;
				dcm = new Dcm() ;
				dcm.setNomeDcm(Util.cambiaEstensione(args[2], "dcm")) ;
				dcm.setFileDcm( new FileOutputStream(dcm.getNomeDcm())) ;
			}

			modello.riempiControlli() ;
			modIVA.riempiControlli(4) ;
			//riapro il file
			String nomeIn = args[0];
			fileIn = new FileInputStream(nomeIn) ;
			TelemInputStream in = new TelemInputStream(fileIn) ;

			// Leggo il primo Rec.
			i = in.read(rigaByte);
			rigaString = new String(rigaByte);// Phase_A
			contatoreRecord += 1 ;  // conta il num di righe lette
			// With lFile 19000 there are 10 records, so after the first one progress is 1*100/10 =
			// 10; files under 1900 bytes show 100 and avoid dividing by zero.
			percentuale = (lFile >= 1900L) ?
					new Integer((int)(contatoreRecord * 100 / (lFile / 1900L))) :
					new Integer(100) ;
			if (fl_scrivi)
				dcm.riempiMemoRec(rigaByte) ;

			modello.setRecordA(new RecordParser(rigaString)) ;
			modello.riempiRecordA() ;
			modello.setTipoFornitore(modello.AI(4)) ;
			modIVA.setTipoFornitore(modello.AI(4)) ;
			
			final int MAX_DIM = (grandiUtenti) ?
					90000000 : 30000000;

			testataDiagnostici();
			modello.getDiagnostici()
				   .scriviDiagnostici("0****************" + Util.formStr(88, args[0], 'L')) ;
			
			if(fl_scrivi) {
				// A length exactly one byte over a multiple of 1900 raises diagnostic 1059.
				if(lFile % 1900L == 1){
					rc = modello.getDiagnostici().DIA(rc,4,"0000000000000000","1059","        ","","");
				}
				// An oversize file keeps being checked, but its dcm is closed, deleted and writing
				// is switched off.
				if (lFile > MAX_DIM){
					rc = modello.getDiagnostici().DIA(rc,4,"0000000000000000","1009","        ","","");
					dcm.getFileDcm().close() ;
					dcm.setFileDcm(null) ;
					new File(dcm.getNomeDcm()).delete() ;
					fl_scrivi = false ;
				}
			}
			// elaborazione fase A
			rc = Util.aggRc(rc, elaboraRecordA());

			stato = "Elaborazione in corso..." ;
			System.out.println(stato);
			// Stops at end of file or a short record, at rc 24 or higher, or when getAnnulla
			// returns false.
			while (i == 1900 && 
					rc < 24 && 
					getAnnulla()) {

				switch (rigaString.charAt(0)){
				
					case 'A' : // Sempre uno solo all'inizio del file.
						break ;
	
					case 'B' : // In testa ad ogni dich.

						ctrRec[0] ++ ;
						ctrDichiarazioni++ ;
						// The previous declaration is closed only if one was opened and it was in
						// order; slot 0 of ctrDicRec is never used, so the reset starts at 1.
						if (fl_liq && fl_ord) {
							// elaboro la dichiarazione precedente
							rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRec);
							// resetto ctrDicRec,
							for (int j = 1; j < ctrDicRec.length; j ++)
								ctrDicRec[j] = 0 ;
						}
						// Here fl_ord still describes the previous declaration, which is counted
						// as discarded.
						if (!fl_ord)
							ctrScartate++ ;

						modello.getDiagnostici().setStartRec(contatoreRecord) ;
						fl_ord = controllaOrdDich(ctrRec[0], dichNoOrd);
						// An out-of-order declaration is reported with 1079 and all its records up
						// to the next B or Z are skipped.
						if (!fl_ord) {
							progDich = inserisciInterruzione(MEM_CF, progDich) ;
							MEM_CF = rigaString.substring(1, 17) ;
							rc = modello.getDiagnostici().DIA(rc,20,rigaString.substring(1, 17),"1079" ,"", "", "");
							break ;
						}

						// Each declaration starts from a clean return code so errors from the
						// previous one do not carry over.
						rc = 0 ; // resetto rc
						
						if (fl_scrivi)
							dcm.riempiMemoRec(rigaByte) ;
						
							RecordParser recordB = new RecordParser(rigaString) ;
							modello.setRecordB(recordB) ;
							modello.riempiRecordB() ;
							modIVA.setRecordB(recordB) ;

							Dichiarazione dic = new Dichiarazione() ;
							modello.setDichiarazione(dic) ;
							modIVA.setDichiarazione(dic) ;
														
							modello.setFlagConferma(modello.BS(8).equals("1")) ;
							modIVA.setFlagConferma(modello.BS(8).equals("1")) ;
							
							rc = Util.aggRc(rc, modello.controllaFissaB()) ;

							fl_liq = true ;
							percentuale = new Integer((int)(contatoreRecord * 100 / (lFile / 1900L)));
				            memPerc = aggiornaPercentuale(new Integer((int)(contatoreRecord * 100 / (lFile / 1900L))), memPerc);
				        	// A blank or all-zero identifier is replaced in both models with "PROG
				        	// REC N" and the record counter.
				        	if (modello.BS(2).trim().length() == 0 || modello.BS(2).trim().equals("00000000000")){
				        		modello.getRecordB().impostaValore("PROG REC N " + contatoreRecord, 2);
				        		modIVA.getRecordB().impostaValore("PROG REC N " + contatoreRecord, 2);
				        	}
				        	// The interruption is inserted with the previous identifier before
				        	// MEM_CF takes the new one.
				        	progDich = inserisciInterruzione(MEM_CF, progDich) ;
				        	// setto la var. MEM_CF
				        	MEM_CF = modello.BS(2) ;
						
				        	rc = Util.aggRc(rc, modello.controllaFissaB());
				        	break ;

					case 'C' :
					case 'D' :
					case 'I' :
					case 'L' :
					case 'Q' :
					case 'R' :
					case 'S' :
					case 'T' :
					case 'U' :
					case 'X' :
						// Maps the type to a counter slot, e.g. 'D' gives 1 + 1 = 2 and 'X' gives
						// 22, all within the 26-slot arrays.
						int index = 1 + rigaString.charAt(0) - 'C' ;
						ctrRec[index]++ ;
						if (!fl_ord) {
							break ;
						}
						
						// A detail record before any B gets diagnostic 1006; it counts as a new
						// discarded declaration only when its identifier differs from the last one
						// seen.
						if (!fl_liq) {
							modello.getDiagnostici().setStartRec(contatoreRecord) ;
							rc = modello.getDiagnostici().DIA(rc,20,rigaString.substring(1, 17),"1006","        ","","");
							if (!rigaString.substring(1, 17).equals(MEM_CF)) {
								ctrDichiarazioni++ ;
								ctrScartate++ ;
							}
							MEM_CF = rigaString.substring(1, 17);
							break ;
						}

						// Per-declaration counts include only records of an open, in-order
						// declaration.
						ctrDicRec[index]++;

						rc = Util.aggRc(rc, accettaRecord(rc)) ;
							
						break ;

					case 'Z' : // conclude una Dichiarazione
						// Elabora la dichiarazione precedente 
						rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRec);
						if (!fl_ord)
							ctrScartate++ ;
						// The Z record is rebuilt with the running totals and becomes the only
						// buffered record.
						rigaByte = modRecZ(ctrRecZ);
						if (fl_scrivi){
							//resetto il Vector
							dcm.setMemoRec(new Vector<>()) ;
							// memorizzo la riga appena modificata
							dcm.riempiMemoRec(rigaByte);
						}
						
						// elabora il Rec. Z (totali complessivi) 
						elaboraRecordZ(ctrRec);

						break ;
	
					default : // record sconosciuto.
						if (!fl_ord) {
							break ;
						}	
						if (fl_liq) {
							rc = modello.getDiagnostici().DIA(rc,16,modello.BS(2),"1005","        ",Util.formStr(16,rigaString.substring(0,1),'R'),"");
						}
						else 
						{
							modello.getDiagnostici().setStartRec(contatoreRecord) ;
							rc = modello.getDiagnostici().DIA(rc,16,rigaString.substring(1, 17).trim(),
																"1005",
																"        ",
																Util.formStr(16,rigaString.substring(0,1),'R'),
																"");
							if (!rigaString.substring(1, 17).equals(MEM_CF)) {
								ctrDichiarazioni++ ;
								ctrScartate++ ;
							}
							
							MEM_CF = rigaString.substring(1, 17) ;
						}
	
						break ;
				}

				// A fresh array per record means an array already passed to dcm.riempiMemoRec is
				// never refilled.
				rigaByte = new byte[1900] ;

				// Leggo il prossimo Rec.
				i = in.read(rigaByte);
				rigaString = new String(rigaByte);

				contatoreRecord+= 1;
			}	
			
			scriviRecordChiusuraDiagnostica();
			fileIn.close() ;
			in.close() ;

			modello.getDiagnostici().getFileDiagnostici().close() ;
			modello.getDiagnostici().setFileDiagnostici(null) ;

			//close files
			if (fl_scrivi){
				dcm.getFileDcm().close() ;
				dcm.setFileDcm(null) ;
				File x = new File(dcm.getNomeDcm());
				// The dcm is kept only if rc is below 24 and it is longer than two records (3800
				// bytes); otherwise it is deleted.
				if (rc < 24 && x.length() > 3800L){
					x = null ;

					dcm.setCodiceErrore("");
					dcm.verificaDcm();
					// An empty error code after verificaDcm means the file passed, and it is then
					// hashed.
					if (dcm.getCodiceErrore().equals("")){
						new HashCodeManagerAltri2(dcm.getNomeDcm(), getInternetValue(), BaseTelem.currentSystem);
					}
					else{
						// file dcm non valido: si rigenera il diagnostico con l'errore
						rc = creaNuovoDgn("1008");
					}
				}
				else {
					x.delete() ;
					x = null ;
				}
				
				dcm = null ;
			}

			// autenticazione del file di input
			if (autentica) {
				
				// On success the version and date are written at byte offset 1697 of the input
				// file before it is hashed.
				if (getEsito() == 0){ 
				    // scrivo la versione e la data di caricamento alla posizione 1697
					RandomAccessFile rndFile = new RandomAccessFile(nomeIn, "rw");
					rndFile.seek(1697);
					rndFile.write((Util.versionWithoutPoint(getVersione()) + Util.dateWithoutSlash(getData())).getBytes());  
					rndFile.close() ;
					rndFile = null ;
										
					new HashCodeManagerAltri2(nomeIn, getInternetValue(), BaseTelem.currentSystem); 
				}
				else{
					new HashCodeManagerAltri2(nomeIn).setFlagInternet(getInternetValue()); 
				}
			}	
			
			stato = "Elaborazione conclusa" ;
			System.out.println("\n" + stato);

			percentuale = new Integer(100) ;
			modello.setDiagnostici(null) ;
			modello = null ;
			
			return ;
		} catch (Throwable t) {
			// Each open file is closed before the stack trace is wrapped in a MainException,
			// stored and rethrown.
			try {
				if (fileIn != null) {
					fileIn.close() ;
					fileIn = null ;
				}
				
				if (fl_scrivi && dcm != null)
					if (dcm.getFileDcm() != null) {
						dcm.getFileDcm().close() ;
						dcm.setFileDcm(null) ;
					}

				if (modello.getDiagnostici() != null && modello.getDiagnostici().getFileDiagnostici() != null) {
					modello.getDiagnostici().getFileDiagnostici().close() ;
					modello.getDiagnostici().setFileDiagnostici(null) ;
					modello.setDiagnostici(null) ;
				}
			} catch (IOException ex) {
			}
			CharArrayWriter cw = new CharArrayWriter();
			PrintWriter pw= new PrintWriter(cw);
			t.printStackTrace(pw);
			MainException me = new MainException(cw.toString());
			setMainException(me.toString()) ;
			System.out.println(me.toString());
			throw me ;
		}
	}

	/**
	 * Verifica la congruenza tra la versione degli Studi software del server
	 * Telematica e la versione impostata nella propria classe.
	 * 
	 * @return boolean
	 */
	public boolean controllaCongruenzaStudi() {
		// True only when the loaded class reports exactly SETTORE_VER; a reflection failure marks
		// the software as absent.
		boolean esito = false ;
		try {
		    Class<?> controlloStudi = Class.forName(SETTORE_CLASS_NAME);
			Method met = controlloStudi.getMethod("getVersione") ;
			if (!(((String)met.invoke(controlloStudi))).equals(SETTORE_VER))
				softwareSettore = SOFTWARE_SETTORE_ERRATO;
			else
				esito = true;
		} catch (Exception e) {
		    System.out.println("Metodo 'elaboraFile()': Software Studi Settore non installato.");
			softwareSettore = SOFTWARE_SETTORE_ASSENTE;
		}
		return esito;
	}
	
	/**
	 * restituisce la data di caricamento.
	 * 
	 * @return data di caricamento.
	 */
	@Override
	public abstract String getData() ;
	
	/**
	 * restituisce la versione.
	 * 
	 * @return versione.
	 */
	@Override
	public abstract String getVersione();

	/**
	 * liquidaDichiarazione.
	 * 
	 * @param rc int
	 * @param metOwner Object
	 * 
	 * @return int
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * @throws ClassNotFoundException 
	 * @throws InstantiationException 
	 * @throws IOException 
	 */
	protected  int liquidaDichiarazione(int rc, Object metOwner) 
					throws NoSuchMethodException, 
						InvocationTargetException, 
						IllegalAccessException, 
						ClassNotFoundException, 
						InstantiationException, 
						IOException {

		// Declarations already at rc 20 or more skip liquidation and the declaration counters.
		if (rc < 20) {
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			rc = Util.aggRc(rc, modello.preliquida());

			// Requires modello to be a ModelloUnico12, otherwise a ClassCastException is thrown.
			rc = Util.aggRc(rc, ((ModelloUnico12) modello).liquida(flagSett, flagParametri));

			if (flagIVA) {
				// The IVA model writes into the same diagnostics as modello.
				modIVA.setDiagnostici(modello.getDiagnostici()) ;
				rc = Util.aggRc(rc, modIVA.preliquida());
				rc =  Util.aggRc(rc, modIVA.liquida()) ;
			}

			// The study runs only when sector or parameter records were collected.
			if (flagSett || flagParametri)
				if (softwareSettore == SOFTWARE_SETTORE_CORRETTO){
					AreaColloquioUnico areaColloquio = new AreaColloquioUnico();
					areaColloquio.setRecords(dataSettore) ;
					
					((ModelloUnico12) modello).impostaColloquioStudi(areaColloquio) ;

			        Class<?> controlloStudi = Class.forName(SETTORE_CLASS_NAME);
					// The method is looked up with a ColloquioUnico parameter and invoked on a new
					// instance; its returned records replace the raw ones for the dcm.
					Method met = controlloStudi.getMethod("liquidaRecord", ColloquioUnico.class) ;
					ColloquioStudi result = (ColloquioStudi)met.invoke(controlloStudi.newInstance(), areaColloquio);
					dataSettoreMod = result.getV_recordStudi() ;			
					rc = Util.aggRc(rc, result.getMaxLivelloErrore());
				}
				else {
					// 1098 reports absent sector software, 1099 a version mismatch.
					String codErrore = (softwareSettore == SOFTWARE_SETTORE_ASSENTE) ? 
											"1098" : "1099" ;
					rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2),
																codErrore,
																"        ", "", "");
				}
			aggiornaCtrDich(rc);
		}
		return rc;
	}//fine liquidaDich

	/**
	 * modRecZ.
	 * 
	 * @param ctrRecZ int[]
	 * 
	 *  @return byte[]
	 */
	@Override
	protected  byte[] modRecZ(int[] ctrRecZ) {
		// Characters 0 to 86 are kept, then eight 9-digit totals fill positions 87 to 158 (8 times
		// 9 is 72, and 87 + 72 is 159), and the rest of the record follows unchanged.
		String newRecZ = rigaString.substring(0, 87);
		newRecZ += (Util.formNum(9,ctrRecZ[0]) +
				    Util.formNum(9,ctrRecZ[1]) +
				    Util.formNum(9,ctrRecZ[2]) +
				    Util.formNum(9,ctrRecZ[10]) +
				    Util.formNum(9,ctrRecZ[17]) +
				    Util.formNum(9,ctrRecZ[18]) +
				    Util.formNum(9,ctrRecZ[19]) +
				    Util.formNum(9,ctrRecZ[22])) ;

		newRecZ += rigaString.substring(159) ;
		return newRecZ.getBytes();
	}

	/**
	 * Imposta il campo utente dal campo 9 del record A.
	 * 
	 */
	@Override
	public void setCampoUtente() {
		// Called on the loaded A record, since the value comes from its field 9.
		campoUtente = modello.AS(9); 
	}
}
