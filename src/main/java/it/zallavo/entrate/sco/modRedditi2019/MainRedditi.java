/*
 * Batch driver for a Redditi 2019 supply file made of 1900-byte records. It reads record A, then
 * groups each B record with the C, P, Q and R records that follow it into one declaration, and
 * liquidates that declaration at the next B or at Z. Records other than C are buffered and passed
 * by reflection to the external ISA software. When an output name is given, accepted declarations
 * are collected in a dcm archive with a rebuilt Z record. The fields flagIsa, dataIsa and
 * dataIsaMod hold per-declaration state, and elaboraDichiarazione resets them.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.TelemInputStream;
import it.zallavo.entrate.dic.common.v4.TraceOld;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Dcm;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi19;
import it.zallavo.entrate.sco.modRedditi2020.AreaColloquioRedditi;
import it.zallavo.entrate.sco.modRedditi2020.ColloquioIsa;
import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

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

public class MainRedditi extends MainGen {
	
	/* ISA: VERSIONE 2019*/
	public static final String ISA_VER = new String("010001");
	public static final String ISA_CLASS_NAME = new String("zallavo.IDTE.isa2019.telem.ModIsa");
	
	/**
	 * Outcome of the ISA presence and version check, kept in softwareIsa; liquidaDichiarazione
	 * turns the two failing states into diagnostics 1098 and 1099.
	 */
	public static final int SOFTWARE_ISA_CORRETTO = 0; //OK
	public static final int SOFTWARE_ISA_ERRATO = 1; //KO
	public static final int SOFTWARE_ISA_ASSENTE = 2; //KO	
	public static int softwareIsa = SOFTWARE_ISA_CORRETTO;
	/**
	 * Records of the current declaration other than C, collected only when the ISA check passed;
	 * they are handed to the ISA software.
	 */
	private Vector<String> dataIsa;
	/**
	 * Records to write to the dcm after liquidation; it stays null until the first declaration is
	 * processed.
	 */
	private Vector<String> dataIsaMod = null;
	/**
	 * Set as soon as the current declaration has any record other than C, and it decides whether
	 * the ISA software is called.
	 */
	protected boolean flagIsa;


	@Override
	protected int caricaDichiarazione() throws IOException{
		
		int rc = 0;
		Modello currentMod = null;
		
		char tipoRec = rigaString.charAt(0);
		
		// Only C records go to the model; P, Q, R and other records take the ISA path below.
		if (tipoRec == 'C')
			currentMod = modello;
				
		if (currentMod == null) {
			flagIsa = true;
			if (softwareIsa == SOFTWARE_ISA_CORRETTO)
				dataIsa.addElement(rigaString);
		} else
			rc = Util.aggRc(rc, currentMod.riempiDichiarazione(rigaString, 89));

		// P, Q and R records are not copied here; they reach the dcm only through dataIsaMod after
		// the ISA call.
		if (fl_scrivi && (rigaString.charAt(0)!='P') && (rigaString.charAt(0)!='Q') && (rigaString.charAt(0)!='R'))
		dcm.riempiMemoRec(rigaString.getBytes());

		
		return rc;
	}
	
	
	
	public static String descrizioneIsa() {
		
		String descrIsa = new String();		
		try {
			// The ISA class is looked up by name at run time, and getDescrizione is invoked as a
			// static method. On any failure the result is an empty string and no "#" is added.
			Class<?> controlloIsa = Class.forName(MainRedditi.ISA_CLASS_NAME);
			Method met = controlloIsa.getMethod("getDescrizione");
			
			descrIsa = "#" + (String)met.invoke(controlloIsa);
		} catch (Exception e) {
			LiquidazioneLogger.error("Metodo 'descrizioneIsa()': software Isa non installato.");
		}
		LiquidazioneLogger.info("La descrizione degli Isa è: " + descrIsa);
		return descrIsa;
	}
	
	
	private int elaboraDichiarazione(int rc, int[] ctrRecZ, int[] ctrDic) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException, IOException {
		// Each declaration runs its full liquidation chain first; the write below then depends on
		// the resulting level.
		rc = liquidaDichiarazione(rc, modello);
		// Only declarations below level 14 are written; before the memo is flushed, the ISA
		// records are added to it.
		if ((rc < 14) && fl_scrivi) {	// non scrive se è stato inviato un abend
			
			if (dataIsaMod != null) {
				Enumeration<?> e = dataIsaMod.elements();
				while (e.hasMoreElements()) 
					dcm.riempiMemoRec(((String)e.nextElement()).getBytes());	
			}
			
			dcm.scriviMemoRec();
			// Slot 0 counts written declarations, and slots 1, 14, 15 and 16 add the
			// per-declaration counts of C, P, Q and R records. These are the indexes 1 + type -
			// 'C' gives, for example 'P' is 1 + 80 - 67 = 14.
			ctrRecZ[0]++;
			ctrRecZ[1]+=ctrDic[1];
			ctrRecZ[14]+=ctrDic[14];
			ctrRecZ[15]+=ctrDic[15];
			ctrRecZ[16]+=ctrDic[16];
		}
		// The next declaration starts from an empty memo, a new Dichiarazione and new Globali, so
		// no data carries over between declarations.
		if(fl_scrivi)
			dcm.setMemoRec( new Vector<>());
		Dichiarazione dic = new Dichiarazione(); 
		modello.setDichiarazione(dic);
		modello.setVarGlob( new Globali());
		flagIsa = false;
		dataIsa = new Vector<String>();	
		dataIsaMod = new Vector<String>();
		modello.getDiagnostici().setStartRec(0);
		return rc;
	}
	
	
	@Override
	protected void elaboraFile(String args[]) throws MainException {
		
		// A first argument starting with "-open" is turned into the usual argument list before
		// anything else.
		if (args[0].startsWith("-open")){
		args=impostaArgsCommandJWS(args);
		}
				
		try{
			percentuale = new Integer(0);
			int i = 0, rc = 0, contatoreRecord = 0;
			int ctrRec[] = new int[26], ctrDicRec[] = new int[26], ctrRecZ[] = new int[26];
			int memPerc = 0, progDich = 2;
			byte[] rigaByte = new byte[1900];
			String memCF = "";
			boolean fl_liq = false;
			boolean fl_ord = true;
			modello = (ModelloRedditi19)modello;
			
			dataIsa = new Vector<String>();	
			
			// Output is written only when a third argument, the dcm name, is present.
			fl_scrivi = (args.length == 3);
			
			// The ISA check runs once per file, before any record is read, and sets softwareIsa
			// for every declaration in it.
			controllaCongruenzaSWIsa();
			
			stato = "Esecuzione...";
			LiquidazioneLogger.info(stato);
			
			
			modello.setNomeDGN(Util.cambiaEstensione(args[1],"dgn"));
			
			Information info = new InfRedditi(modello.getAnnoPresentazione());
			
			modello.getDiagnostici().setInf(info);
			
			initializeStaticFields();
			
			stato = "Verifica fornitura in corso...";
			LiquidazioneLogger.info(stato);
			// Level 24 from the supply check ends the run at once, with the progress at 100
			// percent.
			rc = Util.aggRc(rc,verificaFornitura(args[0]));
			if (rc == 24){
				percentuale = new Integer(100);
				return;
			}
			
			long lFile = filtro.getLFile();
			
			Vector<Integer> dichNoOrd = filtro.getMemNoOrd();
			
			
			
			filtro = null;
			if(fl_scrivi){
				stato = "Apertura archivio dichiarazioni da inviare...";
				dcm = new Dcm();
				dcm.setNomeDcm(Util.cambiaEstensione(args[2], "dcm"));
				dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));
			}	

		
			modello.riempiControlli();

			//**************************** APERTURA ARCHIVIO INPUT ********************************
			
			String nomeIn = args[0];	
			fileIn = new FileInputStream(nomeIn);
			TelemInputStream in = new TelemInputStream(fileIn);
			i = in.read(rigaByte);
			rigaString = new String(rigaByte);

			contatoreRecord++;
			
			// Progress is records read over records in the file; with a 19000-byte file (10
			// records), the first record gives 1*100/10 = 10.
			percentuale = lFile >= 1900 ? new Integer((int)(contatoreRecord*100/(lFile/1900))) : new Integer(100);
			if(fl_scrivi)
				dcm.riempiMemoRec(rigaByte);	//nota bene: E' PREVISTO UN SOLO A	

			modello.setRecordA( new RecordParser(rigaString));
			modello.riempiRecordA( );

			
			modello.setTipoFornitore(modello.AI(4));

			// A supply larger than this limit is reported with 1009, and its partial dcm is
			// closed, deleted and no longer written.
			final int MAX_DIM = (grandiUtenti ? 90000000 : 30000000);	// dimensione massima della fornitura

			testataDiagnostici();

			((TraceOld)modello.getDiagnostici()).scriviDiagnostici("0****************" + Util.formStr(88,args[0],'L'));
			
			if (fl_scrivi){
				// A length one byte past a whole number of 1900-byte records is reported with
				// 1059.
				if ((lFile % 1900) == 1) {	//verifica fornitura
					rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000", "1059", "        ", "", "");
				}
				if (lFile > MAX_DIM) {	//verifica fornitura
					rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000", "1009", "        ", "", "");
					dcm.getFileDcm().close();
					dcm.setFileDcm(null);
					new File(dcm.getNomeDcm()).delete();
					fl_scrivi = false;
				}
			}	
			rc = Util.aggRc(rc,elaboraRecordA());		

			stato = "Elaborazione in corso...";
			LiquidazioneLogger.info(stato);
			//**************************** LETTURA ARCHIVIO **********************************
			while ((i == 1900) && (rc < 24) && getAnnulla()) {

				switch (rigaString.charAt(0)) {
					case 'A' : //nothing!
						break;
					case 'B' :                                            						
						ctrRec[0]++;
						ctrDichiarazioni++;
						// A new B record closes the previous declaration, which is liquidated only
						// if it was accepted; the per-declaration counters are then zeroed from
						// index 1.
						if ((fl_liq) && (fl_ord)) {	//FLAG_PROG (nessuna precedente è stata scartata a priori)
							rc=elaboraDichiarazione( rc,ctrRecZ,ctrDicRec);
							for (int j=1;j < ctrDicRec.length;j++) ctrDicRec[j]=0;
						}
						if(!fl_ord)
							ctrScartate++;
						modello.getDiagnostici().setStartRec(contatoreRecord);	
						// A declaration out of order gets diagnostic 1079, and its records are
						// skipped until the next B.
						fl_ord = controllaOrdDich(ctrRec[0],dichNoOrd);			
						if (!fl_ord){
							progDich = inserisciInterruzione(memCF, progDich);							
							memCF = rigaString.substring(1,17);
							rc = modello.getDiagnostici().DIA(rc, 20, rigaString.substring(1,17), "1079", "", "", "");
							break;
						}						
						else{							
							// The level restarts at 0 for each accepted declaration, so the loop
							// limit of 24 applies to the current declaration.
							rc = 0;
							if(fl_scrivi)
								dcm.riempiMemoRec(rigaByte);
							RecordParser recordB = new RecordParser(rigaString);
							modello.setRecordB(recordB);
							modello.riempiRecordB(); 

							Dichiarazione dic = new Dichiarazione();
		
							modello.setDichiarazione(dic);
							
							modello.setFlagConferma(modello.BS(8).equals("1") ? true : false);
							
							rc = Util.aggRc(rc,modello.controllaFissaB());
							fl_liq = true;
							percentuale = new Integer((int)(contatoreRecord*100/(lFile/1900)));
							memPerc = aggiornaPercentuale(new Integer((int)(contatoreRecord*100/(lFile/1900))),memPerc);
							// A blank or all-zero fiscal code is replaced by "PROG REC N" and the
							// record counter, so diagnostics still name the declaration.
							if(modello.BS(2).trim().length()==0 || modello.BS(2).trim().equals("00000000000")){
								modello.getRecordB().impostaValore("PROG REC N "+contatoreRecord,2); //protocollo non significativo
							}
							
							progDich = inserisciInterruzione(memCF, progDich);
							memCF = modello.BS(2);
							rc = Util.aggRc(rc, modello.controllaFissaB());
						}
						break;							

					
				case 'C':
				case 'P':
				case 'Q':
				case 'R':
					// Maps record types to counter slots: C to 1, P to 14, Q to 15, R to 16.
					int index = 1 + rigaString.charAt(0) - 'C'; // corregge i valori per i record di quadro
					ctrRec[index]++;
					if (!fl_ord){
						break;
					}
					// A quadro record before any B gets diagnostic 1006. A new rejected
					// declaration is counted only when its fiscal code differs from the previous
					// one.
					if (fl_liq == false) {
						modello.getDiagnostici().setStartRec(contatoreRecord);						
						rc = modello.getDiagnostici().DIA(rc, 20, rigaString.substring(1,17), "1006", "        ", "", "");
						if(!rigaString.substring(1,17).equals(memCF)){
							ctrDichiarazioni ++;
							ctrScartate++;
						}
						memCF = rigaString.substring(1,17);
						break;					
					}
					ctrDicRec[index]++;
					
					rc = Util.aggRc(rc,accettaRecord(rc));
					break;
			case 'Z' :				
					// Z closes the last declaration, then the memo is replaced by a single Z
					// record carrying the totals built by modRecZ.
					rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRec);
					if(!fl_ord)
						ctrScartate++;
                    rigaByte = modRecZ(ctrRecZ);
					if(fl_scrivi){
						dcm.setMemoRec(new Vector<>());
						dcm.riempiMemoRec(rigaByte);
					}
					elaboraRecordZ( ctrRec);
					break;
				default  :
					if (!fl_ord){
						break;
					}
					// An unknown record type gets diagnostic 1005 at level 16. Outside a
					// declaration it is counted by fiscal code, as for quadro records.
					if (fl_liq){
						rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), "1005", "        ", 
					Util.formStr(16,rigaString.substring(0,1),'R'), "");
						break;
						}
						else{
						modello.getDiagnostici().setStartRec(contatoreRecord);
						rc = modello.getDiagnostici().DIA(rc, 16, rigaString.substring(1,17).trim(), "1005", "        ", 
						Util.formStr(16,rigaString.substring(0,1),'R'), "");
						if(!rigaString.substring(1,17).equals(memCF)){
							ctrDichiarazioni ++;
							ctrScartate++;
						}
						memCF = rigaString.substring(1,17);
						break;
					}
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
			
					
			//******************************** CHIUSURA ARCHIVIO OUT ***************************************
			if(fl_scrivi){	
				dcm.getFileDcm().close();
				
				dcm.setFileDcm(null);	
				File x = new File(dcm.getNomeDcm());				

				// A dcm of 3800 bytes or less holds no more than two records, so it is deleted. A
				// larger one is verified: with no error code it gets the hash, otherwise
				// diagnostic 1008 is produced.
				if ((rc < 24) && (x.length() > 3800) ){
					x = null;
					dcm.setCodiceErrore("");
					dcm.verificaDcm();
					if (dcm.getCodiceErrore().equals(""))
						new HashCodeManagerAltri2(dcm.getNomeDcm(), getInternetValue(), modello.getDiagnostici().getInf().currentSystem);
					else
						rc = creaNuovoDgn("1008");
				}
				else {
					x.delete();
					x = null;
				}
				dcm = null;
			}	
			
			
			//**************************** APERTURA ARCHIVIO DIA PER ATTESTAZIONE ************************
			if (autentica) {
				
				if (getEsito()==0) {								
					RandomAccessFile rndFile = new RandomAccessFile(nomeIn, "rw");
					
					// The attester data, version without dots followed by date without slashes, is
					// written into the input file at byte 1697, and then the file gets its hash.
					rndFile.seek(1697); //dati attestatore	
					rndFile.write((Util.versionWithoutPoint(getVersione())+Util.dateWithoutSlash(getData())).getBytes());
					rndFile.close();					
					rndFile = null;						
					new HashCodeManagerAltri2(nomeIn, getInternetValue(), modello.getDiagnostici().getInf().currentSystem);
				} else
					new HashCodeManagerAltri2(nomeIn).setFlagInternet(getInternetValue());	
				
			}

			stato = "Elaborazione conclusa";
			LiquidazioneLogger.info("\n" + stato);
			percentuale = new Integer(100);
			modello = null;
		}
		
		catch (Throwable t) {
			// Open files are closed before the failure is reported; the full stack trace becomes
			// the MainException, which is recorded and rethrown.
			try {
				if(fileIn!=null){
					fileIn.close();
					fileIn=null;
				}
				if((fl_scrivi) && dcm != null){
					if(dcm.getFileDcm() != null){
						dcm.getFileDcm().close();
						dcm.setFileDcm(null);
					}
				}
				if (modello.getDiagnostici().getFileDiagnostici() != null) {
					modello.getDiagnostici().getFileDiagnostici().close();
					modello.getDiagnostici().setFileDiagnostici(null);
					modello.setDiagnostici(null);
				}
			}
			catch(IOException e){}	
		
			CharArrayWriter cw = new CharArrayWriter();
			PrintWriter pw = new PrintWriter(cw);
			t.printStackTrace(pw);
			MainException me = new MainException(cw.toString());
			setMainException(me.toString());
			LiquidazioneLogger.info(me.toString());	// anomalia in liquidazione						
			throw me;

		}
	}
	
	public boolean controllaCongruenzaSWIsa() {
		boolean esito = false;
		
		// verifica la presenza e la versione del sw ISA
		try {
			Class<?> controlloIsa = Class.forName(MainRedditi.ISA_CLASS_NAME);
			Method met = controlloIsa.getMethod("getVersione");
			
			// The version returned by the ISA class must equal ISA_VER exactly; a missing class or
			// method counts as absent.
			if (!((String)met.invoke(controlloIsa)).equals(MainRedditi.ISA_VER))
				softwareIsa = SOFTWARE_ISA_ERRATO;
			else
				esito = true;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			LiquidazioneLogger.error("Metodo 'elaboraFile()': Software Isa non installato.");
			softwareIsa = SOFTWARE_ISA_ASSENTE;
		}
		return esito;
	}
	
	protected int liquidaDichiarazione(int rc, Object metOwner)  throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException, IOException{
		final int LIV_DICHIARAZIONE = 20;
		// Declarations already at level 20 or above are not liquidated. Otherwise the order is
		// fixed: front-page preliquidation, preliquidation, then liquidation.
		if (rc<LIV_DICHIARAZIONE) {
			rc = Util.aggRc(rc,modello.preliquidaFissaB());
			rc = Util.aggRc(rc,modello.preliquida());
			rc = Util.aggRc(rc,((ModelloRedditi19)modello).liquida(flagIsa));
			
			//Gestione del flag isa
			ColloquioIsa result = null;
			
			/* ISA */
			System.out.println("ISA - Chiamata sw ISA");
			if (flagIsa) {
				// Since dataIsa is filled only when the check passed, a missing or mismatched ISA
				// software gets diagnostic 1098 or 1099 instead. In that case dataIsaMod stays
				// empty and no P, Q or R records of the declaration are written.
				if (softwareIsa == SOFTWARE_ISA_CORRETTO) {
					System.out.println("ISA - Chiamata sw ISA OK");
					AreaColloquioRedditi areaColloquio = new AreaColloquioRedditi();
					areaColloquio.setRecords(dataIsa);
					areaColloquio.setDiagnostico(modello.getDiagnostici());
					((ModelloRedditi19)modello).impostaColloquioIsa(areaColloquio);
					
					System.out.println("ISA - Chiamata sw ISA liquidaRecord");
					Class<?> controlloIsa = Class.forName(MainRedditi.ISA_CLASS_NAME);
					Method met = controlloIsa.getMethod("liquidaRecord", new Class[] { ColloquioRedditi.class });
					result = (ColloquioIsa)met.invoke(controlloIsa.newInstance(), new Object[] { areaColloquio });
					System.out.println("ISA - Chiamata sw ISA liquidaRecord OK");
					
					// The ISA records become the ones written to the dcm for this declaration, and
					// the ISA error level joins the declaration's level.
					dataIsaMod = dataIsa;
					rc = Util.aggRc(rc, result.getMaxLivelloErrore());
				} else {
					String codErrore = softwareIsa == SOFTWARE_ISA_ASSENTE ? "1098" : "1099";
					rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), codErrore, "        ", "", "");
				}
			}

			// The consistency check always runs and receives null when the ISA software was not
			// called.
			rc = Util.aggRc(rc, ((ModelloRedditi19)modello).liquidaCoerenzaIsa(result, softwareIsa));
			
			aggiornaCtrDich(rc);
			
		}
		return rc;
	}
	
	
	@Override
	protected byte[] modRecZ(int ctrRecZ[]) {
		// The five 9-digit counters take 45 characters, from 87 to 131, so the rebuilt Z record
		// keeps its original length.
		String newRecZ = rigaString.substring(0,87);
		newRecZ += Util.formNum(9,ctrRecZ[0]) + Util.formNum(9,ctrRecZ[1]) + Util.formNum(9,ctrRecZ[14]) + Util.formNum(9,ctrRecZ[15]) + Util.formNum(9,ctrRecZ[16]);
		newRecZ += rigaString.substring(132);
		return newRecZ.getBytes();
	}

	@Override
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}
	
	@Override
	public String getData(){
		return null;
	}
	
	@Override
	public String getVersione(){
		return null;
	}


}
