/*
 * Validates and processes a fixed-length declaration supply file. elaboraFile reads 1900-byte
 * records, starting with record A, then groups the records after each B record into one
 * declaration until the next B or the Z record. Unico records go to modello and IVA D records go
 * to modIVA. The remaining sector records are collected and passed by reflection to an external
 * Studi Settore class, whose presence and version are held in the static softwareSettore. Each
 * finished declaration is liquidated by elaboraDichiarazione, which, when an archive is requested,
 * writes the declaration, adds it to the totals for the rebuilt Z record and resets the shared
 * models.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.TelemInputStream;
import it.zallavo.entrate.dic.common.v4.TraceOld;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Dcm;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.liquidatori2016.Inf;
import it.zallavo.entrate.sco.modIVA.ModelloIVA16;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico16;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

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
 * Inherited fields such as modello, dcm, fl_scrivi and rigaString carry the state that the methods
 * below share during one run.
 */
public class MainUnico extends MainGen
{
	/**
	 * Kept for the whole run alongside modello; each B record gives it the same Dichiarazione and
	 * record B, and it borrows modello's diagnostics before loading or liquidating.
	 */
	protected ModelloIVA16 modIVA = new ModelloIVA16();
	
	/** costante alfanumerica: versione attesa del software Settore. */
	public static final String SETTORE_VER  = new String("010004");
	
	/** costante alfanumerica: nome della classe del software Studi Settore. */
	public  static final String SETTORE_CLASS_NAME = new String("zallavo.IDTE.studi2016.studi.ModSettore");
	
	/** costante numerica: indica che il software Settore e' corretto. */
	public static final int SOFTWARE_SETTORE_CORRETTO = 0;
	
	/** costante numerica: indica che il software Settore non e' corretto. */
	public static final int SOFTWARE_SETTORE_ERRATO = 1;
	
	/** costante numerica: indica che il software Settore non e' installato. */
	public static final int SOFTWARE_SETTORE_ASSENTE = 2;
	
	/** variabile numerica: identifica il tipo di software setttore utilizzato. */	
	public static int softwareSettore = SOFTWARE_SETTORE_CORRETTO;
	
	/** dati settore dei record non appartenenti a Unico o IVA */
	private Vector<String> dataSettore; 
	
	/** dati settore  elaborati */
	private Vector<String> dataSettoreMod = null;
	
	protected boolean flagIVA;
	protected boolean flagUnico;
	protected boolean flagSett;
	protected boolean flagParametri;
	
	protected int caricaDichiarazione() throws IOException
	{
		int rc = 0;
		Object o = null;
		char tipoRec = rigaString.charAt(0);
		if (tipoRec == 'C' || tipoRec == 'I' || tipoRec == 'L')
		{
			o = modello;
			flagUnico = true;
		} 
		else if (tipoRec == 'D') // Quadro IVA
		{
			// The IVA model writes into modello's diagnostics, so messages from both models end up
			// in the same .dgn output.
			modIVA.setDiagnostici(modello.getDiagnostici());
			o = modIVA;
			flagIVA = true;
		}
				
		if (o == null)
		{			
			if (tipoRec == 'U')  // Parametri
				flagParametri = true ;
			else
				flagSett = true;
			
			// Sector records are kept only when the Studi software is present with the expected
			// version; otherwise liquidaDichiarazione reports the missing or wrong software
			// instead.
			if (softwareSettore == SOFTWARE_SETTORE_CORRETTO)
			{
				dataSettore.addElement(rigaString);
			}
		}
		else
		{
			rc = Util.aggRc(rc, ((Modello)o).riempiDichiarazione(rigaString, 89));
		}
		
		if (fl_scrivi)
		{
			// Q, R, S, T, U and X records are not buffered as read; after liquidation
			// elaboraDichiarazione appends the records returned by the Studi software in their
			// place.
			if (rigaString.charAt(0) != 'Q' && rigaString.charAt(0) != 'R' &&
				rigaString.charAt(0) != 'S' && rigaString.charAt(0) != 'T' &&
				rigaString.charAt(0) != 'U' && rigaString.charAt(0) != 'X')
			{
				dcm.riempiMemoRec(rigaString.getBytes());
			}
		}
		
		return rc;
	}
	
	/**
	 * Metodo che ritorna la descrizione dell'eventuale Software Degli Studi.
	 * 
	 * @return String la descrizione del Software Degli Studi.
	 */
	public static String descrizioneSettore()
	{
		// Stays empty when the Studi class cannot be loaded or called; on success the description
		// is prefixed with '#'.
		String descrSettore = new String();
		try 
		{	  
			Class<?> controlloStudi = Class.forName(SETTORE_CLASS_NAME);
			Method met = controlloStudi.getMethod("getDescrizione");
			descrSettore = "#" + (String) met.invoke(controlloStudi);
			
		} 
		catch (Exception e) 
		{ 
			System.out.println("Metodo 'descrizioneSettore()': software Studi Settore non installato.");
		}
		
		System.out.println("La descrizione degli studi \u00e8: " + descrSettore);
		return descrSettore;
	}
	
	/**
	 * Liquidates the declaration gathered since the last B record, writes it when an archive is
	 * open, then resets every per-declaration field so the next B starts from empty models. ctrDic
	 * holds this declaration's counts by type slot, ctrRecZ the running totals for record Z.
	 */
	private int elaboraDichiarazione(int rc, int[] ctrRecZ, int[] ctrDic) throws NoSuchMethodException, 
		InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException, IOException
	{
		rc = liquidaDichiarazione(rc, this.modello);
		
		// A declaration whose merged code reaches 14 is not written and adds nothing to the Z
		// totals, but the reset below still runs.
		if (rc < 14)
		{
			if (fl_scrivi)
			{
				if (dataSettoreMod != null)
				{
					Enumeration<?> e = dataSettoreMod.elements();
					while ( e.hasMoreElements() ) 
					{
						dcm.riempiMemoRec(((String)e.nextElement()).getBytes());
					} 
				}
				
				// After writing, slot 0 of ctrRecZ counts written declarations and slots 1, 2, 10,
				// 17, 18, 19 and 22 total the C, D, L, S, T, U and X records, the same slots
				// modRecZ writes.
				dcm.scriviMemoRec();
				
				/* Aggiornamento totali inseriti in Record Z */
				ctrRecZ[0]++;
				ctrRecZ[1] += ctrDic[1];
				ctrRecZ[2] += ctrDic[2];
				ctrRecZ[10]+= ctrDic[10];
				ctrRecZ[17]+= ctrDic[17];
				ctrRecZ[18]+= ctrDic[18];
				ctrRecZ[19]+= ctrDic[19];
				ctrRecZ[22]+= ctrDic[22];
			} 
		}
		
		if (fl_scrivi) 
		{
			// The buffer is emptied even when nothing was written, so a rejected declaration's
			// records never reach the next one.
			dcm.setMemoRec(new Vector<byte[]>());
		}
		
		/* Cosi mi riporto in configurazione iniziale per eventuali dichiarazione successive */
		Dichiarazione dic = new Dichiarazione();
		
		// Both models get the same new Dichiarazione and fresh Globali, matching the sharing set
		// up when a B record is read.
		this.modello.setDichiarazione(dic);
		this.modello.setVarGlob(new Globali());
		
		this.modIVA.setDichiarazione(dic);
		this.modIVA.setVarGlob(new Globali());
		
		this.flagUnico = this.flagIVA = this.flagSett = this.flagParametri = false;
		
		this.dataSettore    = new Vector<String>();
		this.dataSettoreMod = new Vector<String>();
		
		// Cleared until the next B record or orphan record sets it to the current record counter.
		this.modello.getDiagnostici().setStartRec(0);
		
		return rc;
	}
	
	/**
	 * Drives a whole run: args[0] is the input supply, args[1] names the .dgn diagnostics and an
	 * optional args[2] names the .dcm archive; records are written only with exactly three
	 * arguments. Any Throwable closes the open files and is rethrown as a MainException.
	 */
	protected void elaboraFile(String[] args) throws MainException
	{
		boolean fl_liq;
		boolean fl_ord;
		int i;
		int rc;
		int contatoreRecord;
		// Counters are indexed by record type as 1 + (type - 'C'); slot 0 of ctrRec counts B
		// records, ctrDicRec counts the current declaration and ctrRecZ the written ones.
		int ctrDicRec[]      = new int[26]; 
		int ctrRecZ[]        = new int[26];
		int ctrRec[]         = null;
		int memPerc          = 0;
		// Passed to and returned by inserisciInterruzione together with memCF, the last
		// fiscal-code field seen.
		int progDich         = 2;
		int MAX_DIM;
		// Every record is 1900 bytes; a shorter read ends the main loop.
		byte[] rigaByte      = new byte [1900];
		RandomAccessFile rnd = null;
		String memCF         = "";		
		long lFile;
		Vector<Integer> dichNoOrd;
		Inf info;
		String nomeIn;
		
		if (args[0].startsWith("-open")) // Web Start
			args = impostaArgsCommandJWS(args);
		
		try
		{					
			percentuale = new Integer(0);
			i = rc = contatoreRecord = 0;
			fl_liq = false;
			fl_ord = true;
			
			ctrRec     = new int[26];
			modello    = (ModelloUnico16)modello;
			dataSettore = new Vector<String>();
	        fl_scrivi = (args.length == 3);
	        
	        // Sets the static softwareSettore before any record is read, so loading and
	        // liquidation see the result.
	        controllaCongruenzaSWStudi();
	        	
	        stato = "Esecuzione...";
			System.out.println(stato);
			modello.setNomeDGN(Util.cambiaEstensione(args[1], "dgn"));
			
			info = new InfUnico();
			modello.getDiagnostici().setInf(info);
			initializeStaticFields();
			
			stato = "Verifica fornitura in corso...";
			System.out.println(stato);
			rc = Util.aggRc(rc, this.verificaFornitura(args[0]));
			
			// A code of 24 from the supply check ends the run at once, with progress set to
			// complete and no archive opened.
			if (rc == 24) // BLOCCANTE_FISSO
			{
				percentuale = new Integer(100);
				return;
			}
			
			// The file length and the list of out-of-order declarations are taken before filtro is
			// released.
			lFile     = filtro.getLFile();
			dichNoOrd = filtro.getMemNoOrd();
			filtro    = null;
			
			if (fl_scrivi)
			{
				stato = "Apertura archivio dichiarazioni da inviare...";
				dcm = new Dcm();
				dcm.setNomeDcm(Util.cambiaEstensione(args[2], "dcm"));
				dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));
			}
			
			//CONTROLLI
			modello.riempiControlli();
			modIVA.riempiControlli(4);
			nomeIn = args[0];

			fileIn = new FileInputStream(nomeIn);
			TelemInputStream in = new TelemInputStream(fileIn);
			i = in.read(rigaByte);
			rigaString = new String(rigaByte);
			contatoreRecord++;
			
			// Progress is records read over the number of 1900-byte records: with lFile 19000
			// there are 10, so after record A it shows 10; a file shorter than one record shows
			// 100 and avoids dividing by zero.
			percentuale = (lFile >= 1900L ? new Integer((int)(contatoreRecord * 100 / (lFile / 1900L))) : new Integer(100));
		
			// APPENDE IL RECORD A ALL'ARCHIVIO DICHIARAZIONI PASSATO IN INPUT
			if (fl_scrivi) 
			{
				// Record A is buffered first so it heads the archive.
				dcm.riempiMemoRec(rigaByte); // abbinato
			}
			
			modello.setRecordA(new RecordParser(rigaString));
			modello.riempiRecordA();
			modello.setTipoFornitore(modello.AI(4));    
			modIVA.setTipoFornitore(modello.AI(4));     
			/* Allocazione diagnostico */
			MAX_DIM = grandiUtenti ? 90000000 : 30000000;
			
			testataDiagnostici();
			((TraceOld)modello.getDiagnostici()).scriviDiagnostici("0****************" + Util.formStr(88, args[0], 'L'));
			
			if (fl_scrivi)
			{  
				if ((lFile % 1900L) == 1L)
				{
					/* Record A vuoto */	
					rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000", "1059", "        ", "", "");
				}
				
				/* Controllo dimensioni file */
				if (lFile > MAX_DIM)
				{
					/* Errore: dimensioni */
					rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000", "1009", "        ", "", "");
					// An oversized file still gets diagnostics, but the archive is closed and
					// deleted and writing stays off for the rest of the run.
					dcm.getFileDcm().close();
					dcm.setFileDcm(null);
					new File(dcm.getNomeDcm()).delete();
					fl_scrivi = false;
				}							
			}
		
			rc = Util.aggRc(rc, elaboraRecordA());
			
			stato = "Elaborazione in corso...";
			System.out.println(stato);
			 
			// Continues while full records are read, the merged code stays below 24 and getAnnulla
			// returns true.
			while (i == 1900 && rc < 24 && getAnnulla())
			{
				int j;
				switch (rigaString.charAt(0))
				{
					case 'A': // Ripetizione del record A: ignorato
						break;
					case 'B':
						ctrRec[0]++; // record B
						ctrDichiarazioni++;
						
						// A new B record closes the previous declaration, which is liquidated only
						// if it had its own B record and was in order; the per-declaration counts
						// are then zeroed from slot 1.
						if (fl_liq && fl_ord)
						{
							 rc = this.elaboraDichiarazione(rc, ctrRecZ, ctrDicRec); 
							 
							for (j = 1; j < ctrDicRec.length; j++)
								ctrDicRec[j] = 0;
						}
						if (!fl_ord)
							ctrScartate++;
						
						modello.getDiagnostici().setStartRec(contatoreRecord);
						// Records of a declaration marked out of order are counted but skipped
						// until the next B record.
						fl_ord = controllaOrdDich(ctrRec[0], dichNoOrd);
						
						if (!fl_ord)
						{
							// Errore: dichiarazione non in ordine
							progDich = inserisciInterruzione(memCF, progDich);										
							memCF    = rigaString.substring(1, 17);
							rc = modello.getDiagnostici().DIA(rc, 20, rigaString.substring(1, 17), "1079", "", "", "");
						} 
						else
						{
							// The code restarts at 0 for each declaration, so an earlier
							// declaration's severity does not carry into this one or stop the
							// loop.
							rc = 0;
							// salva il record B
							if (fl_scrivi)
							{
								dcm.riempiMemoRec(rigaByte);
							}
							RecordParser recordB = new RecordParser(rigaString);
							modello.setRecordB(recordB);
							modello.riempiRecordB();
							modIVA.setRecordB(recordB);
							Dichiarazione dic = new Dichiarazione();
							modello.setDichiarazione(dic);
							modIVA.setDichiarazione(dic);
						
							// The confirmation flag of both models is set when field 8 of record B
							// is "1".
							modello.setFlagConferma(modello.BS(8).equals("1"));
							modIVA.setFlagConferma(modello.BS(8).equals("1"));
							
							// Controllo formale del record B
							rc = Util.aggRc(rc, modello.controllaFissaB());
							
							// Marks that a B record was seen, enabling liquidation at the next B
							// or Z.
							fl_liq = true; // ce' stato il record B
																			     
						    /* Totalizzo per aggiornamento progresso indicatore */
						    percentuale = new Integer((int)(contatoreRecord * 100 / (lFile / 1900L)));
																
							/* Visualizzo lo stato di avanzamento  */
							memPerc = aggiornaPercentuale(new Integer((int)(contatoreRecord * 100 / (lFile / 1900L))), memPerc);
							/* Se il campo 2 del record B e' vuoto lo sostituisco */
							if ((modello.BS(2).trim().length() == 0) || (modello.BS(2).trim().equals("00000000000")))
							{
								
								// An empty or all-zero field 2 is replaced by a label carrying the
								// record counter, for example "PROG REC N 42", so diagnostics and
								// memCF still identify the declaration.
								modello.getRecordB().impostaValore("PROG REC N " + contatoreRecord, 2);
								modIVA.getRecordB().impostaValore("PROG REC N " + contatoreRecord, 2);
							}
							progDich = inserisciInterruzione(memCF, progDich);	
							memCF = modello.BS(2);
							
							// Controllo formale del record B
							rc = Util.aggRc(rc, modello.controllaFissaB());
						}
						break;
					case 'Z': // Record Z
						// Record Z closes the last declaration before the totals are written.
						rc = this.elaboraDichiarazione(rc, ctrRecZ, ctrDicRec); 
						
						if (!fl_ord)
							ctrScartate++;
						
						// modRecZ returns a new array in place of the read buffer, which is why a
						// fresh 1900-byte buffer is allocated before each read.
						rigaByte = this.modRecZ(ctrRecZ);
						if (fl_scrivi)
						{
							// The buffer is replaced so the archive's last record is the rebuilt
							// Z.
							dcm.setMemoRec(new Vector<byte[]>());
							dcm.riempiMemoRec(rigaByte);
						}
						
						this.elaboraRecordZ(ctrRec);
						break;
					
					case 'C':
					case 'D':
					case 'I':
				    case 'L':			        		        
					case 'Q':
					case 'R':
					case 'S':
					case 'T':
					case 'U':			        		        
					
					case 'X':
						
						// Example: 'L' - 'C' is 9, so L records go to slot 10; X gives 22, within
						// the 26 slots.
						int index = 1 + (rigaString.charAt(0) - 'C');
						ctrRec[index]++;
						if (!fl_ord) 
							break;
						
						// Without a preceding B record the record is rejected with 1006, and a
						// discarded declaration is counted only when its fiscal-code field differs
						// from the last one, so consecutive orphans of one subject count once.
						if (!fl_liq)
						{
							modello.getDiagnostici().setStartRec(contatoreRecord);
							/* Scartato in quanto manca record B */
							rc = modello.getDiagnostici().DIA(rc, 20, rigaString.substring(1, 17), "1006", "        ", "", "");
							// se il CF e' diverso dal precedente
							if (!rigaString.substring(1, 17).equals(memCF))
							{
								this.ctrDichiarazioni++;
								this.ctrScartate++;
							}
							memCF = rigaString.substring(1,17);
						} 
						else
						{
							ctrDicRec[index]++;
							
							rc = Util.aggRc(rc, accettaRecord(rc));
						}
						
						break;
					default: // tipo record non previsto
						if (!fl_ord) 
							break;
						if (fl_liq)
						{
							// An unknown type inside a declaration is reported against field 2 of
							// record B, with the type letter formatted to 16 characters by
							// Util.formStr.
							rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), "1005", "        ", 
																Util.formStr(16, rigaString.substring(0,1), 'R'), "");
						} 
						else
						{
							modello.getDiagnostici().setStartRec(contatoreRecord);
							/* Scartato in quanto manca record B e non e' un record */
							rc = modello.getDiagnostici().DIA(rc, 16, rigaString.substring(1, 17).trim(), 
																"1005", "        ", Util.formStr(16, 
																rigaString.substring(0, 1), 'R'), "");
							if (!rigaString.substring(1, 17).equals(memCF))
							{
								ctrDichiarazioni++;
								ctrScartate++;
							}
							
							memCF = rigaString.substring(1, 17);
						}
						break;
				}
				
				rigaByte = new byte[1900];                
				i = in.read(rigaByte);
				rigaString = new String(rigaByte);
				contatoreRecord++;
			}
			
			scriviRecordChiusuraDiagnostica();
			
			fileIn.close();
			in.close();
			modello.getDiagnostici().getFileDiagnostici().close();
			modello.getDiagnostici().setFileDiagnostici(null);
						
			if (fl_scrivi)
			{
				dcm.getFileDcm().close();
				dcm.setFileDcm(null);
				
				File x = new File(dcm.getNomeDcm());
				// The archive is kept only if the code stayed below 24 and the file holds more
				// than two 1900-byte records, that is more than record A and record Z; otherwise
				// it is deleted.
				if ((rc < 24) && (x.length() > 3800L))
				{	
					x = null;
					dcm.setCodiceErrore("");
					dcm.verificaDcm();
					
					// An empty error code after verificaDcm means the archive passed and is
					// hashed; otherwise diagnostics are rebuilt with 1008.
					if (dcm.getCodiceErrore().equals(""))
					{
						new HashCodeManagerAltri2(dcm.getNomeDcm(), getInternetValue(), modello.getDiagnostici().getInf().currentSystem);
					} 
					else
					{
						rc = this.creaNuovoDgn("1008");
						// Errore interno : DCM errato
					}
				} 
				else
				{
					x.delete();
					x = null;
				}
	        
				dcm = null;
			}
	    
			// aggiorna versione e data nel file di input e ne ricalcola l'hash
			if (this.autentica)
			{
				// With authentication on and getEsito returning 0, the version and date are
				// written into the input file at byte offset 1697 before it is hashed again;
				// otherwise only the internet flag is set.
				if (getEsito() == 0)
				{
					rnd = new RandomAccessFile(nomeIn, "rw");
					rnd.seek(1697);
					rnd.write((Util.versionWithoutPoint(getVersione()) +
							   Util.dateWithoutSlash(getData())).getBytes());
					rnd.close();
					rnd = null;
				
					new HashCodeManagerAltri2(nomeIn, getInternetValue(), modello.getDiagnostici().getInf().currentSystem);
				} 
				else
				{
					HashCodeManagerAltri2 hc = new HashCodeManagerAltri2(nomeIn);
					hc.setFlagInternet(getInternetValue());
				}
			}
			stato = "Elaborazione conclusa";
			System.out.println("\n" + stato);
   			percentuale = new Integer(100);
   			modello = null;
		}
		catch (Throwable t)
		{
			try
			{
				if (fileIn != null)
				{
					fileIn.close(); fileIn = null;
				}
				if (fl_scrivi && dcm != null && dcm.getFileDcm() != null)
				{
					dcm.getFileDcm().close();
					dcm.setFileDcm(null);
				}
				if (modello.getDiagnostici().getFileDiagnostici() != null)
				{
					modello.getDiagnostici().getFileDiagnostici().close();
					modello.getDiagnostici().setFileDiagnostici(null);
					modello.setDiagnostici(null);
				}
			} 
			catch (IOException e) {}
			
			// The full stack trace becomes the MainException message, which is stored with
			// setMainException and printed before rethrowing.
			CharArrayWriter cw = new CharArrayWriter();
			PrintWriter pw = new PrintWriter(cw);
			t.printStackTrace(pw);
			MainException me = new MainException(cw.toString());
			setMainException(me.toString());
			System.out.println(me.toString());
			throw me;
		}
	}
	
	/**
	 * Metodo che serve controllare se l'eventuale Software Degli Studi sia quello corretto.
	 * 
	 * @return boolean true in caso positivo, false altrimenti.
	 */
	public boolean controllaCongruenzaSWStudi() 
	{
		// Returns true only when the Studi class loads and its getVersione equals SETTORE_VER; a
		// mismatch sets SOFTWARE_SETTORE_ERRATO and any failure SOFTWARE_SETTORE_ASSENTE. Nothing
		// in this class sets softwareSettore back, and being static it holds for later runs in the
		// same JVM.
		boolean esito = false;
		
		try 
		{
			Class<?> controlloStudi = Class.forName(SETTORE_CLASS_NAME);
			Method met = controlloStudi.getMethod("getVersione");
			if (! ((String) met.invoke(controlloStudi)).equals(SETTORE_VER)) 
			{			
				softwareSettore = SOFTWARE_SETTORE_ERRATO;
			}
			else
				esito = true;
			
		} 
		catch(Exception e)
		{ 
			System.out.println("Metodo 'elaboraFile()': Software Studi Settore non installato.");
			softwareSettore = SOFTWARE_SETTORE_ASSENTE;	
		}
		
		return esito;
	}
	
	protected int liquidaDichiarazione(int rc, Object metOwner) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException, IOException
	{
		// A declaration whose code is 20 or more is returned unchanged, without liquidation or
		// counter updates.
		if (rc < 20)
		{
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			rc = Util.aggRc(rc, modello.preliquida()); 
				
			// liquida Unico
			rc = Util.aggRc(rc, ((ModelloUnico16)modello).liquida(this.flagSett, this.flagParametri));
			
			if (flagIVA)
			{
				// preliquida IVA	 
				modIVA.setDiagnostici(modello.getDiagnostici());
				rc = Util.aggRc(rc, modIVA.preliquida());
				
				// liquida IVA
				rc = Util.aggRc(rc, modIVA.liquida());
			}
			
			ColloquioStudi result = null; 
			// The Studi software is called only when sector or parameter records were read, and
			// those were kept only if softwareSettore was correct when loaded.
			if (this.flagSett || this.flagParametri)
			{
				// liquidazione dei record settore tramite il software Studi Settore
				if (softwareSettore == MainUnico.SOFTWARE_SETTORE_CORRETTO)
				{				
					AreaColloquioUnico areaColloquio = new AreaColloquioUnico();
					
					areaColloquio.setRecords(this.dataSettore);
					areaColloquio.setDiagnostico(modello.getDiagnostici());
							
					((ModelloUnico16)modello).impostaColloquioStudi(areaColloquio);
					
					Class<?> controlloStudi = Class.forName(SETTORE_CLASS_NAME);
					Method met = controlloStudi.getMethod("liquidaRecord", ColloquioUnico.class);
					// liquidaRecord runs on a new instance with this declaration's sector records
					// and modello's diagnostics; the records it returns are what
					// elaboraDichiarazione writes.
					result = (ColloquioStudi) met.invoke(controlloStudi.newInstance(), areaColloquio);															
					this.dataSettoreMod = result.getV_recordStudi();			
			        rc = Util.aggRc(rc, result.getMaxLivelloErrore());
				}
				else
				{
					// 1098 when the software is missing, 1099 when its version differs.
					String codErrore = (softwareSettore == MainUnico.SOFTWARE_SETTORE_ASSENTE) ? "1098" : "1099";
					rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), 
							   							  codErrore, "        ", "", "");
				}
			}
			
			// result stays null when the Studi software was not called and is passed anyway,
			// together with the current softwareSettore.
			rc = Util.aggRc(rc, ((ModelloUnico16)modello).liquidaCoerenzaStudi(result, softwareSettore));

		    aggiornaCtrDich(rc);
		}
		return rc; 
	}
	
	protected byte[] modRecZ(int[] ctrRecZ)
	{
		// The first 87 characters are kept, eight totals of 9 digits fill characters 87 to 158 (87
		// + 8 × 9 = 159), and the record from character 159 onward is appended unchanged.
		String newRecZ = rigaString.substring(0,87);
		newRecZ = newRecZ + Util.formNum(9, ctrRecZ[0]) +    // Num dichi
		                    Util.formNum(9, ctrRecZ[1]) +    // Num record C
		                    Util.formNum(9, ctrRecZ[2]) +    // Num record D
		                    Util.formNum(9, ctrRecZ[10]) +   // Num record L
		                    Util.formNum(9, ctrRecZ[17]) +   // Num record S
		                    Util.formNum(9, ctrRecZ[18]) +   // Num record T
		                    Util.formNum(9, ctrRecZ[19]) +  // Num record U
		                    Util.formNum(9, ctrRecZ[22]) ; // Num record X
		newRecZ = newRecZ + rigaString.substring(159);
		
		return newRecZ.getBytes();
	}
	
	public void setCampoUtente()
	{
		campoUtente = modello.AS(9);
	}
	/**
	 * Both return null in this class; elaboraFile uses them for the version and date written into
	 * the input file.
	 */
	public String getData(){ return null; }
	public String getVersione(){ return null; }
}
