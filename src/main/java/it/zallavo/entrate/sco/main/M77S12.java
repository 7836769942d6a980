/*
 * Reads a file of fixed 1900-byte records, checks and settles each declaration in it, writes
 * diagnostics and, when a third argument is given, builds an output dcm file of the declarations
 * that pass. elaboraFile drives everything: the first record goes through elaboraRecordA, each B
 * record opens a declaration, D to J records go to accettaRecord and are settled module by module
 * with liquidaDichiarazione, and Z closes the run. With more than one declaration, scriviRecord
 * buffers each declaration in temp.dat, and scriviFileTemp copies it to the dcm only if its rc
 * stays below 14. rigaString must hold the current record before these methods are called.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dcm;
import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2013.TelemInputStream;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod770.Modello77012;
import it.zallavo.entrate.sco.mod77S.Modello77S12;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

public class M77S12 extends MainGen
	{
   	  private static final String descrizione = "Dich. Modello 770 Semplificato 2012";
	  public  static final String data = "10/05/2012";
	  public  static final String versione = "1.0.0";
	  private FileInputStream fileInputTemp;
	  private FileOutputStream fileOutputTemp;
	  /**
	   * Number of B records counted by the pre-check filter; above 1 it switches output to the
	   * temp.dat buffering path.
	   */
	  private int ctrDich;

	public M77S12() {
		super();
		modello = new Modello77S12(true);
		modello.setDichiarazione(new Dichiarazione77S12());
		multiDisk = new Boolean(true);
	}
	/**
	 * Fills the current declaration from rigaString starting at offset 89 and, when output is on,
	 * copies the same raw record out through scriviRecord.
	 */
	public int caricaDichiarazione() throws IOException
	    {
		int rc = 0;
		rc = modello.riempiDichiarazione(rigaString,89);
		if (fl_scrivi)
		{
	    scriviRecord();
		}
	    return rc;
	
	    }
	
	protected int caricaRecord(int rc, boolean fl_carica) throws IOException
	{
	  // Character 28 holds the operation code and character 0 the record type; any code other than
	  // blank, I, A or C is reported as 1040 with level 16 and the record is not loaded.
	  char operazione = rigaString.charAt(28);
	  char tipoRecord = rigaString.charAt(0);
	  Dichiarazione77S12 dic = (Dichiarazione77S12) modello.getDichiarazione();
	  if (operazione == ' ' || operazione == 'I' || operazione == 'A' || operazione == 'C')
	  {
	  } 
	  else
	  {
	    rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), "1040", "XX" + tipoRecord, new String(new char[] {operazione}), "");
	    fl_carica = false;
	  }
	  String codErrOperazione = new String();
	  // Each record family gets its own mismatch code for the operation check below; other types
	  // leave it as an empty string.
	  switch(tipoRecord)
	  {
	    case 'D':
	    case 'E':
	    case 'F':
	    case 'I':
	    case 'J':
	      codErrOperazione = "1037";
	      break;
	    case 'G':
	    case 'H':
	      // G and H records must carry the same payee (characters 29 to 44, trimmed) that
	      // elaboraFile stored when their module was opened; a mismatch gives 1039.
	      String cfPercipiente = rigaString.substring(29, 45).trim();
	      if (!cfPercipiente.equals(dic.percipiente))
	      {
	        rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), "1039", "XX" + tipoRecord, cfPercipiente, dic.percipiente);
	        fl_carica = false;
	      }
	      codErrOperazione = "1038";
	    // G and H fall through here after setting their code, which is harmless because default
	    // only breaks.
	    default: 
	      break;
	  }
	  if (fl_carica)
	  {
	    // A fresh declaration has operazione '0', so the first accepted record fixes the operation
	    // and later records of that module must repeat it. Example: first record 'I', a later one
	    // 'A' gives 1037 or 1038 and the record is not loaded.
	    if (dic.operazione == '0')
	    {
	      dic.operazione = operazione;
	    } 
	    else if (operazione != dic.operazione)
	    {
	      rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), codErrOperazione, "XX" + tipoRecord, new String(new char[] {operazione}), new String(new char[] {dic.operazione}));
	      fl_carica = false;
	    }
	  }
	  // The parent still receives the call when fl_carica is false, with the flag telling it not
	  // to load.
	  rc = super.caricaRecord(rc,fl_carica);
	  return rc;
	}

	public static String descrizione()
	{
	// Builds a fixed-width line of 35 + 8 + 10 = 53 characters: description, version and date,
	// each padded by Util.formStr.
	return Util.formStr(35,M77S12.descrizione,'R')+Util.formStr(8,M77S12.versione,'R')+Util.formStr(10,M77S12.data,'R');
	}
	public void elaboraFile(String[] args) throws MainException
	{
		try {
		int i=0;
		int rc=0;
		int contatoreRecord=0;
        int index=0;
        int[] ctrRec=new int[9];
        int[] ctrDicRec=new int[9];
        int[] ctrRecZ=new int[9];
        int memPerc=0;
        int progDich=2;
		byte rigaByte[] = new byte[1900] ;
		String nomeIn="",memCF="",modMem="";
		boolean fl_liq=false,fl_primaLiq=false,fl_ord=true,isRecVar=false;
        // Three arguments (input, diagnostic name, dcm name) turn output on; with two, only
        // diagnostics are produced.
        fl_scrivi=args.length==3;
        // temp.dat is the per-declaration buffer used later; a leftover file is removed first.
        File ftemp = new File("temp.dat");
        if (ftemp != null) ftemp.delete();
		stato = "Esecuzione...";
		System.out.println(stato);
		modello.setNomeDGN(Util.cambiaEstensione(args[1],"dgn"));
        Inf info = new Inf();
        modello.getDiagnostici().newIstance(info);
		initializeStaticFields();
		stato = "Verifica fornitura in corso...";
		System.out.println(stato);
        // rc 24 from the pre-check stops at once with progress at 100, before any output file is
        // opened.
        rc = Util.aggRc(rc, verificaFornitura(args[0]));
		if (rc == 24)
		{
			percentuale = new Integer(100);
			return;
		}
		long lFile = filtro.getLFile();
		// The filter is read for file length, B-record count and the list of out-of-order
		// declarations, then dropped.
		ctrDich=filtro.getCtrRecB();
		Vector<Integer> dichNoOrd=filtro.getMemNoOrd();
		filtro=null;
		if (fl_scrivi)	{
			 //preparazione file da inviare
			stato = "Apertura archivio dichiarazioni da inviare...";
			dcm = new Dcm();
			dcm.setNomeDcm(Util.cambiaEstensione(args[2], "dcm"));
			dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));
		}
		modello.riempiControlli();
		nomeIn = args[0];
		fileIn = new FileInputStream(nomeIn);
		TelemInputStream in = new TelemInputStream(fileIn);
		//legge il primo record
		i = in.read(rigaByte);
		rigaString = new String(rigaByte);
		contatoreRecord++;
		// Progress is records read over total records. Example: lFile 19000 bytes is 10 records;
		// after record 3, 3*100/10 = 30. Files shorter than one record go straight to 100.
		percentuale=lFile>=1900?(new Integer((int)(contatoreRecord*100/(lFile/1900)))):(new Integer(100));
		if (fl_scrivi)	{ // dichiarazione telematica
     	dcm.riempiMemoRec(rigaByte);
		} 
		modello.setRecordA(new RecordParser(rigaString));
 		modello.riempiRecordA();
		modello.setTipoFornitore(modello.AI(4));
		// Files larger than 75,000,000 bytes still get diagnostics, but the dcm already opened is
		// closed and deleted, and output is switched off.
		final int MAX_DIM=75000000 ;
		testataDiagnostici();
		modello.getDiagnostici().scriviDiagnostici("0****************"+Util.formStr(88,args[0],'L'));
		if (fl_scrivi) { // dichiarazione telematica
		   // A length leaving one extra byte after whole records gives 1059 with level 4.
		   if (lFile%1900 == 1)
			   rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000", "1059","        ","","");
		   if (lFile > MAX_DIM) {
			   rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000", "1009","        ","","");
			   dcm.getFileDcm().close();
			   dcm.setFileDcm(null);
			   new File(dcm.getNomeDcm()).delete();
		   fl_scrivi=false;}
		}	
	    rc = Util.aggRc(rc, elaboraRecordA());
		stato = "Elaborazione in corso...";
		System.out.println(stato);
		// Each pass handles one 1900-byte record; the loop ends on a short read, when rc reaches
		// 24, or when getAnnulla returns false.
		while (i == 1900 && rc < 24 && this.getAnnulla()){
		switch(rigaString.charAt(0))	{
            case 'A' :
            	//RECORD A GIA' GESTITO
            	break;
            // A B record first closes the previous declaration, if one is open and in order, then
            // opens a new one.
            case 'B':
			ctrRec[0]++;
        	ctrDichiarazioni++;
        	if (fl_liq && fl_ord)  {
        			 // If no variable record has settled the B part yet, it is settled here; a
        			 // declaration with no D to J record gets 6225.
        			 if (!fl_primaLiq)
        		 	 {if (isRecVar) //isRecVar diventa vero solo se c'e' almeno un record D,E,F,G,H,I,J
        		     rc = Util.aggRc(rc, ((Modello77012)modello).liquidaTRecB(false,false));
        			 else  //deve avere almeno un record D,E,F,G,H,I,J
        				 rc = modello.getDiagnostici().DIA(rc, 16,
        						 modello.BS(2).trim(), "6225","        ","","");
        			 }
    	    ((Dichiarazione77S12) modello.getDichiarazione()).lastModulo=true;
    			// lastModulo marks this as the final settlement and is reset right after, so
    			// module-level settlements in the D to J cases do not see it.
    			rc=liquidaDichiarazione(rc);
    			((Dichiarazione77S12) modello.getDichiarazione()).lastModulo=false;
            if (rc <20) aggiornaCtrDich(rc);
       		// Only declarations with rc below 14 reach the dcm; their per-type counts are added to
       		// the totals that modRecZ later writes into the Z record.
       		if (rc < 14 && fl_scrivi) {
       			scriviFileTemp();        //azzera 20 caratteri dalla posizione 1843 del primo record e copia il file temporaneo nel dcm
       			ctrRecZ[0]++;
       			ctrRecZ[1]+=ctrDicRec[1];
       			ctrRecZ[3]+=ctrDicRec[3];
       			ctrRecZ[4]+=ctrDicRec[4];
       			ctrRecZ[5]+=ctrDicRec[5];
       			ctrRecZ[6]+=ctrDicRec[6];
       			ctrRecZ[7]+=ctrDicRec[7];
       		}
      		 // Slot 0 is not reset; the per-declaration counts start at slot 1.
      		 for (int j = 1;j < ctrDicRec.length ;j++)  ctrDicRec[j]=0;
       		// Nulling the stream makes the next write reopen temp.dat, which truncates it, so a
       		// rejected declaration's records are dropped.
       		if (fileOutputTemp != null) { getFileOutputTemp().close(); fileOutputTemp = null; }
     		modello.setDichiarazione(new Dichiarazione77S12());
     		modello.setVarGlob(new Globali());
     		modello.setMaxQuadri(new Globali());
        	}
        isRecVar=false;
        	// fl_ord still refers to the declaration just closed, so an out-of-order one is
        	// counted as discarded before the flag is recomputed.
        	if(!fl_ord) ctrScartate++;
            modello.getDiagnostici().setStartRec(contatoreRecord);
           	fl_ord =controllaOrdDich(ctrRec[0],dichNoOrd);
           	// An out-of-order declaration is reported with level 20 and skipped: fl_liq keeps its
           	// old value, and every later record up to the next B breaks out early because fl_ord
           	// is false.
           	if (!fl_ord) { // se dichirazione sequenza errata
           		progDich=inserisciInterruzione(memCF,progDich);
           		memCF = rigaString.substring(1,17);
           		rc = modello.getDiagnostici().DIA(rc,20,rigaString.substring(1,17),
            	   "1079","","","");
          		break;
        	}
          	fl_primaLiq =false;
          	// rc is reset so each declaration is judged on its own errors; overall counts go
          	// through aggiornaCtrDich.
          	rc=0;
 	    	if (fl_scrivi) scriviRecord();
  	    	modello.setRecordB(new RecordParser(rigaString));
  	    	modello.riempiRecordB();
            // Inizializzazione tabelle del modello
        	((Modello77S12) modello).setVersamentiSV(new Hashtable<>());
          	((Modello77S12) modello).setCodiceComuneSX(new Hashtable<>());
  	    	modello.setFlagConferma(modello.BS(8).equals("1"));
          	fl_liq = true;
            if (ctrDich > 1)
             memPerc=aggiornaPercentuale(new Integer((int)(contatoreRecord*100/(lFile/1900))),memPerc);
          	// A blank or all-zero BS(2) value is replaced by a label carrying the record number,
          	// so diagnostics can still point at this declaration.
          	if (modello.BS(2).trim().length() == 0 || modello.BS(2).trim().equals("00000000000")) {
            modello.getRecordB().impostaValore("PROG REC N "+contatoreRecord,2);
          	}
           	progDich=inserisciInterruzione(memCF,progDich);			
        	memCF = modello.BS(2);
    		rc = Util.aggRc(rc, modello.controllaFissaB());
    		rc = Util.aggRc(rc, modello.preliquidaFissaB());
	    	break;
            case 'D' : case 'E' :  case 'F' : case 'I' : case 'J' :
			isRecVar=true;
           	// Maps D, E, F, I, J to counter slots 1, 2, 3, 6, 7; for example 'I' gives 1 + ('I' -
           	// 'D') = 1 + 5 = 6.
           	index=1+rigaString.charAt(0)-'D';
            ctrRec[index]++;
            if (!fl_ord) break;
       	    // A variable record before any B record gives 1006 with level 20; a declaration is
       	    // counted as discarded once per new identifier in characters 1 to 16.
       	    if ( !fl_liq )  {
                    modello.getDiagnostici().setStartRec(contatoreRecord);
       	    		rc=modello.getDiagnostici().DIA(rc,20,rigaString.substring(1,17),"1006","        ","","");
          	   if (!rigaString.substring(1,17).equals(memCF)){
        	    ctrDichiarazioni++;
               	ctrScartate++;
               	}
         	      memCF = rigaString.substring(1,17);        		
        		break;	
       	    }
           	ctrDicRec[index]++;
         	// The first record of each type opens a new module: the B part is settled once per
         	// declaration, the previous module is settled, and a fresh one with operazione '0'
         	// takes the following records.
         	if (ctrDicRec[index] == 1)  {
           	memPerc=aggiornaPercentuale(new Integer((int)(contatoreRecord*100/(lFile/1900))),memPerc);
        	if (!fl_primaLiq) {
            rc = Util.aggRc(rc,((Modello77012)modello).liquidaTRecB(false,false));
        	fl_primaLiq=true;}
    		rc=liquidaDichiarazione(rc);
    		modello.setDichiarazione(new Dichiarazione77S12());  		  			
    		((Dichiarazione77S12) modello.getDichiarazione()).operazione='0';   		
          	}
         	rc = Util.aggRc(rc, accettaRecord(rc));
        	break;
            case 'G' : case 'H' :
       		isRecVar=true;
           	// G and H take slots 4 and 5, between F and I.
           	index=4+rigaString.charAt(0)-'G';
            ctrRec[index]++;
            if (!fl_ord) break;
       	    if ( !fl_liq )  {
                    modello.getDiagnostici().setStartRec(contatoreRecord);
       	    		rc=modello.getDiagnostici().DIA(rc,20,rigaString.substring(1,17),"1006","        ","","");
           	       if (!rigaString.substring(1,17).equals(memCF)){
       				ctrDichiarazioni++;
               		ctrScartate++;
               	   }
         	      memCF = rigaString.substring(1,17);
        		break;	
       	    }
           	ctrDicRec[index]++;
         	// For G and H, a new module starts whenever characters 17 to 24 change; modMem is
         	// emptied on the first record of the type so it always differs there.
         	if (ctrDicRec[index] == 1) modMem=new String();
           	if (!rigaString.substring(17,25).equals(modMem)){
           	if (ctrDich == 1)
                memPerc=aggiornaPercentuale(new Integer((int)(contatoreRecord*100/(lFile/1900))),memPerc);
        	if (!fl_primaLiq) {
            rc = Util.aggRc(rc,((Modello77012)modello).liquidaTRecB(false,false));
        	fl_primaLiq=true;}
    		rc=liquidaDichiarazione(rc);
    		modello.setDichiarazione(new Dichiarazione77S12());  		  			
    		((Dichiarazione77S12) modello.getDichiarazione()).operazione='0';
    		((Dichiarazione77S12) modello.getDichiarazione()).percipiente=rigaString.substring(29,45).trim();
    		modMem=rigaString.substring(17,25); 		
          	}
        	rc = Util.aggRc(rc, accettaRecord(rc));
       		break;
            case 'Z' :
    		// Same closing logic as in the B case, applied to the last declaration of the file.
    		if (fl_liq && fl_ord && !fl_primaLiq) {
    				 if (isRecVar) //isRecVar diventa vero solo se c'e' almeno un record D,E,F,G,H,I,J
    			     rc = Util.aggRc(rc, ((Modello77012)modello).liquidaTRecB(false,false));
    				 else  //deve avere almeno un record D,E,F,G,H,I,J
    					 rc = modello.getDiagnostici().DIA(rc, 16,
    							 modello.BS(2).trim(), "6225","        ","","");
    			 }
    		isRecVar=false;    			
            ((Dichiarazione77S12) modello.getDichiarazione()).lastModulo=true;
      		rc=liquidaDichiarazione(rc);
            ((Dichiarazione77S12) modello.getDichiarazione()).lastModulo=false;
            if (rc <20) aggiornaCtrDich(rc);
           	if (!fl_ord) ctrScartate++;
        	modello.setDichiarazione(new Dichiarazione77S12());
           	if (rc < 14 && fl_scrivi) {
           	// With a single declaration, scriviRecord already wrote the records straight to the
           	// dcm, so there is nothing to copy.
           	if (ctrDich > 1) scriviFileTemp();
           	ctrRecZ[0]++;
           	ctrRecZ[1]+=ctrDicRec[1];
           	ctrRecZ[3]+=ctrDicRec[3];
           	ctrRecZ[4]+=ctrDicRec[4];
           	ctrRecZ[5]+=ctrDicRec[5];
           	ctrRecZ[6]+=ctrDicRec[6];
           	ctrRecZ[7]+=ctrDicRec[7];
           	}
           	if (fileOutputTemp != null) { getFileOutputTemp().close(); fileOutputTemp = null; }
            // The Z record is rebuilt from the accumulated counts, checked and settled, and the
            // rebuilt bytes are what goes to the dcm.
            rigaByte=modRecZ(ctrRecZ);
            modello.setRecordZ(new RecordParser(rigaString));
            modello.riempiRecordZ();
            modello.controllaFissaZ(); 
            modello.liquidaTRecZ(ctrRec);
            if (fl_scrivi) dcm.getFileDcm().write(rigaByte);
            break;
        default:
      		// Unknown record types give 1005; outside a declaration they also count as a discarded
      		// declaration once per new identifier.
      		if (!fl_ord) break;
      		if ( fl_liq )
      			rc = modello.getDiagnostici().DIA(rc,16,modello.BS(2),
     					"1005","        ",Util.formStr(16,rigaString.substring(0,1),'R'),"");
            else {
            	modello.getDiagnostici().setStartRec(contatoreRecord);
        	   	rc = modello.getDiagnostici().DIA(rc,16,rigaString.substring(1,17).trim(),
     					"1005","        ",Util.formStr(16,rigaString.substring(0,1),'R'),"");
      			if (!rigaString.substring(1,17).equals(memCF)){
       				ctrDichiarazioni++;
               		ctrScartate++;
              	}
         	memCF = rigaString.substring(1,17);
            }
       		break;
		    } // chiudo switch
			rigaByte = new byte[1900] ;
			i = in.read(rigaByte);
			rigaString = new String(rigaByte);
			contatoreRecord++;
	  	    } // end while 
		scriviRecordChiusuraDiagnostica();
		fileIn.close();
		in.close();
		fileIn = null;
		modello.getDiagnostici().getFileDiagnostici().close();
		modello.getDiagnostici().setFileDiagnostici(null);
		if (fl_scrivi) {
			dcm.getFileDcm().close();
			dcm.setFileDcm(null);
			File x=new File(dcm.getNomeDcm());
       		// The dcm is dropped if processing stopped at 24, if the only declaration reached 14,
       		// or if it holds at most 3800 bytes (two records). Otherwise verificaDcm checks it,
       		// and it is either stamped by HashCodeManagerAltri2 or replaced by a new diagnostic
       		// with 1008.
       		if (rc >= 24 || (rc >= 14 && ctrDich == 1) || x.length() <=3800) {
       			x.delete();
       			x = null;
       			}
       		else {
     			x = null;
				dcm.setCodiceErrore("");
				dcm.verificaDcm();
				if (dcm.getCodiceErrore().equals(""))
					new HashCodeManagerAltri2(dcm.getNomeDcm(), getInternetValue(), BaseTelem.currentSystem);
				else
					rc=creaNuovoDgn("1008");
              }
			dcm = null;
       		}
		if (autentica) {			
          if (getEsito() == 0) {
            // On success, the version and date string is written into the input file at byte
            // offset 1697 before it is stamped.
            RandomAccessFile rndFile = new RandomAccessFile(nomeIn, "rw");
            rndFile.seek(1697);
            rndFile.write((Util.versionWithoutPoint(getVersione()) + Util.dateWithoutSlash(getData())).getBytes());
            rndFile.close();
            rndFile = null;
            new HashCodeManagerAltri2(nomeIn, getInternetValue(), BaseTelem.currentSystem);
          } else	new HashCodeManagerAltri2(nomeIn).setFlagInternet(getInternetValue());
		}
		stato="Elaborazione conclusa";
		System.out.println("\n"+stato);
		percentuale = new Integer(100);
		modello.setDiagnostici(null);
		modello=null;
	}
		catch (Throwable t)	{
			// Open files are closed and a partial dcm is deleted before the failure is rethrown;
			// an IOException during cleanup is ignored.
			try {
				if (fileIn != null)	{
					fileIn.close();
					fileIn = null;
				}
				if (fl_scrivi == true && dcm != null && dcm.getFileDcm()!= null) {
					dcm.getFileDcm().close();
					dcm.setFileDcm(null);
					File fdcm = new File(dcm.getNomeDcm());
					if (fdcm != null) fdcm.delete();
					}
				if (modello.getDiagnostici() != null && modello.getDiagnostici().getFileDiagnostici() != null) {
					modello.getDiagnostici().getFileDiagnostici().close();
					modello.getDiagnostici().setFileDiagnostici(null);
					modello.setDiagnostici(null);
				}
			}
			
			catch (IOException ioEx) 
			{
			}
			// The full stack trace text becomes the MainException message.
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
	 * Return the data property value.
	 */
	public String getData() {
		return M77S12.data;
	}
	/**
	 * Opens temp.dat for reading on first use; on failure it prints a message and returns null.
	 */
	private FileInputStream getFileInputTemp() {
		if (fileInputTemp == null) {
			try {
				fileInputTemp = new FileInputStream("temp.dat");
			} catch (Throwable exception) {
				System.err
						.println("Exception creating fileInputTemp property.");
			}
		}
		return fileInputTemp;
	}
	/**
	 * Opening for writing truncates temp.dat, so each reopen starts a new buffer; on failure it
	 * prints the trace and returns null.
	 */
	private FileOutputStream getFileOutputTemp() {
		if (fileOutputTemp == null) {
			try {
				fileOutputTemp = new FileOutputStream("temp.dat");
			} catch (Throwable exception) {
				System.err
						.println("Exception creating fileOutputTemp property.");
				exception.printStackTrace();
			}
		}
		return fileOutputTemp;
	}
	/**
	 * Return the versione property value.
	 */
	public String getVersione() {
		return M77S12.versione;
	}
	/**
	 * True only when both the parent check and the model's own check pass.
	 */
	protected boolean isInternetFile() {
		if (super.isInternetFile() && ((Modello77012) modello).isInternetFile())
			return true;
		else
			return false;
	}
	public static void main(String[] args) throws MainException
	    {
	    new M77S12().elaboraFile(args);
	    }
	
	public static String restituisciVerData()
	{
	    return Util.versionWithoutPoint(M77S12.versione)+Util.dateWithoutSlash(M77S12.data);
	}
	/**
	 * Closes the write side of temp.dat, reopens it for reading and copies its records to the dcm
	 * until a short read. Only the first record, the B record written when the declaration opened,
	 * has characters 1843 to 1862 replaced; the rest are copied unchanged.
	 */
	private void scriviFileTemp() throws IOException{
		
		  byte rigabyteIn[] = new byte[1900];
		  int i=0;
		  getFileOutputTemp().close();
		  fileOutputTemp = null;
		  i=getFileInputTemp().read(rigabyteIn);
		  String currRec;
		  String newRec;
		  currRec = new String(rigabyteIn);
		  newRec=currRec.substring(0, 1843)+Util.formStr(20, "0", 'R')+currRec.substring(1863);
		  rigabyteIn=newRec.getBytes();
		  while (i == 1900){
			  dcm.getFileDcm().write(rigabyteIn);
			  i = getFileInputTemp().read(rigabyteIn);
		  }
	      getFileInputTemp().close();
	      fileInputTemp=null;	
	}
	/**
	 * Writes to temp.dat when the file holds more than one declaration, so a failing one can be
	 * left out, and straight to the dcm otherwise.
	 */
	private void scriviRecord() throws IOException{
		
		  byte rigaByte[] = rigaString.getBytes();
		  if (ctrDich > 1) getFileOutputTemp().write(rigaByte);
		  else  dcm.getFileDcm().write(rigaByte);	
   	}
	
	
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}
}
