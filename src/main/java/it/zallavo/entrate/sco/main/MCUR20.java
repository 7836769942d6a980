/* MCUR16 on the dic v5 framework that the CUR 2020 model and launchers use: BaseTelem, TelemInputStream,
   MainGen, RecordParser and Dichiarazione are the v5 classes here and the v4 ones there, so it cannot extend MCUR16. */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.dic.common.v5.TelemInputStream;
import it.zallavo.entrate.dic.common.v5.TraceOld;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.MainGen;
import it.zallavo.entrate.sco.modCUR.BeanDia;
import it.zallavo.entrate.sco.modCUR.DcmCUR19;
import it.zallavo.entrate.sco.modCUR.FiltroCUR19;
import it.zallavo.entrate.sco.modCUR.ModelloCUR20;
import it.zallavo.entrate.sco.modCUR2020.ConstantCUR20;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

/**
 * Reads a CUR supply as fixed 1900-byte records and routes each record by its first character. B
 * starts a substitute, C carries its CT data, D opens one certification, G and H add to it, and Z
 * closes the supply. Each certification is liquidated by reflection when the next D, B or Z
 * arrives, and its records are written to the DCM file.
 */
public class MCUR20 extends MainGen implements ConstantCUR20
{
  public final static String descrizione="Dichiarazione Modello CUR/2020     ";
  public final static String  data="18/02/2020";
  public final static String  versione="1.0.1";
  
  /**
   * Names of model methods called through invokeMethodFrom. liquidaCertUnica closes one
   * certification and is counted in the declaration counters; liquidaCT runs once per C record and
   * is not counted.
   */
  private final String METHOD_LIQUIDA_CERT_UNICA = "liquidaCertUnica";
  private final String METHOD_LIQUIDA_CT = "liquidaCT"; 
  
  // Appoggio per i record di certificazioni uniche scrittei su file DCM
  private byte[] recBxDcm = null;
  /**
   * Set to null after the first certification of a substitute is written, so the B and C records
   * are written once, ahead of that certification only.
   */
  private byte[] recCxDcm = null;
  /**
   * Built by verificaFornitura. elaboraFile and isInternetFile later read from it the file length,
   * the diagnostics found per substitute tax code and the per-code counters passed to
   * liquidaTRecB.
   */
  private FiltroCUR19 filtroCUR19 = null;
  
  public MCUR20()
  {
    modello=new ModelloCUR20();
    multiDisk=new Boolean(false);

    TIPO_REC_VAR='C';
  }

  public static String descrizione()
  {
    // Fixed widths 35, 8 and 10, so the description line is always 53 characters.
    return Util.formStr(35,descrizione,'R')+Util.formStr(8,versione,'R')+Util.formStr(10,data,'R');
  }

  public String getData()
  {
    return data;
  }

  public String getVersione()
  {
    return versione;
  }

  public static void main(String[] args) throws MainException {
		new MCUR20().elaboraFile(args);
	}

  public static String restituisciVerData()
  {
    // The same version-plus-date string that elaboraFile writes into the input file after an
    // accepted authentication.
    return Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data);
  }

  public void setCampoUtente()
  {
    campoUtente=modello.AS(9);
  }
  
  /**
   * args[0] is the input supply and args[1] names the dgn diagnostics file. An optional args[2]
   * names the dcm output, and its presence alone turns writing on.
   */
  public void elaboraFile(String[] args) throws MainException
	{
		try
		{
			// The ctrRec counters feed the rebuilt Z record. ctrRecG and ctrRecH only count, and
			// no other record type is counted here.
			int i=0,rc=0,contatoreRecord=0,ctrRecB=0,ctrRecC=0,ctrRecD=0,ctrRecG=0,ctrRecH=0,memPerc=0;
			byte[] rigaByte=new byte[1900];
			boolean fl_liq=false, fl_scarto_filtro=false,fl_scarto_preliq_B=false,
			fl_scarto_liq_B=false,fl_scarto_liq_C=false;
			// Per i diagnostici
			String cfSost="", cfPercipiente = "";
			int progCertificazione=0;
			String protocIdInvio="", protocTelematico="", tipoOperazione="", fgConfermaCert="";
			String codErrRecD="";

      fl_scrivi=(args.length==3);
      stato="Esecuzione...";
      System.out.println(stato);
      
      modello.setNomeDGN(Util.cambiaEstensione(args[1],"dgn"));
      
      Information info = new Information(modello.getAnnoPresentazione());
      modello.getDiagnostici().setInf(info);
      initializeStaticFields();
      
      stato="Verifica fornitura in corso...";
		  System.out.println(stato);
      
      // verifica della fornitura
      rc=Util.aggRc(rc,verificaFornitura(args[0]));
      // Only a level-24 result from verificaFornitura stops here. That method has already written
      // and closed the diagnostics, so the run just reports 100% and returns.
      if(rc==24)
      {
        percentuale=new Integer(100);
        memPerc=aggiornaPercentuale(percentuale,memPerc);
        return;
      }
      // Read before the inherited filtro is cleared. filtroCUR19 stays set because the B branch
      // and isInternetFile still need it.
      long lFile=filtroCUR19.getLFile();
      filtro=null;
      
      if(fl_scrivi)
      {
        stato="Apertura archivio dichiarazioni da inviare...";
        
        dcm=new DcmCUR19();
        dcm.setNomeDcm(Util.cambiaEstensione(args[2],"dcm"));
        dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));
      }
      
      BaseTelem.getInstance().riempiTabellaSostituti();	
			String nomeIn=args[0];
			fileIn=new FileInputStream(nomeIn);
			TelemInputStream in=new TelemInputStream(fileIn);
			i=in.read(rigaByte);
			rigaString=new String(rigaByte);
			contatoreRecord++;
			// Progress is records read over records in the file. A 19000-byte file holds 10
			// records, so after the first read it shows 1*100/10 = 10. Below 1900 bytes the record
			// count would be 0, so 100 is used instead of dividing by zero.
			percentuale=lFile>=1900L?new Integer((int)(contatoreRecord*100/(lFile/1900L))):new Integer(100);
			// The A record goes first into the DCM memo and is written out with the first
			// certification that passes.
			if(fl_scrivi)
        dcm.riempiMemoRec(rigaByte);
      
			modello.setRecordA(new RecordParser(rigaString));
      modello.riempiRecordA();
      modello.setTipoFornitore(modello.AI(4));
      
      // controllo dimensioni max fornitura
      final int MAX_DIM=((modello.getTipoFornitore()==3)||(modello.getTipoFornitore()==5))?90000000:45000000;                        
      
			testataDiagnostici();
			((TraceOld)modello.getDiagnostici()).scriviDiagnostici("0****************"+Util.formStr(88,args[0],'L'));	
      
      //Controllo se la lunghezza del file di input è compatibile
      if(fl_scrivi)
      {
        // One byte beyond a whole number of records, for example 19001 bytes, gives warning 1059.
        if((lFile%1900L)==1L)
          rc=modello.getDiagnostici().DIA(rc,4,"0000000000000000","1059","        ","","");
        
        // Above 90,000,000 bytes for supplier types 3 and 5, or 45,000,000 otherwise, the DCM is
        // closed and deleted. The run continues only to produce diagnostics.
        if(lFile>MAX_DIM)
        {
          rc=modello.getDiagnostici().DIA(rc,4,"0000000000000000","1009","        ","","");
          dcm.getFileDcm().close();
          dcm.setFileDcm(null);
          new File(dcm.getNomeDcm()).delete();
          fl_scrivi=false;
        }
      }    

  		rc=Util.aggRc(rc,elaboraRecordA());
			stato="Elaborazione in corso...";
      System.out.println(stato);
	
			// Stops at a short read (end of file), at the first level-24 result, or when
			// getAnnulla() returns false.
			while((i==1900)&&(rc<24)&&(getAnnulla()))
			{
				switch(rigaString.charAt(0))
				{
          // Record A was already handled before the loop, so a repeat is skipped.
          case 'A':
          {
            break;
          }
          case 'B':
          {
            ctrRecB++;
            // Per i diagnostici
            fl_scarto_filtro=false;
            fl_scarto_preliq_B=false;
            fl_scarto_liq_B=false;
            fl_scarto_liq_C=false;
            // Characters 1 to 16 are the substitute tax code, which is the key of every filter
            // map.
            cfSost=rigaString.substring(1,17);
            
            // tratta il record precedente
            if(!fl_scarto_filtro && !fl_scarto_preliq_B 
              && !fl_scarto_liq_B && !fl_scarto_liq_C 
              && fl_liq)
            {
              rc=elaboraDichiarazione(rc,METHOD_LIQUIDA_CERT_UNICA);
            }
            
            // Each substitute starts with a clean return code, so the previous one's errors do not
            // block it.
            rc=0;
            fl_liq=false;
            modello.getDiagnostici().setStartRec(0);
            
            // When the filter reported errors for this substitute, each one is written out and the
            // B record is not loaded. The discard flag then stops liquidation of its C, D, G and H
            // records, and each D gets error 6017.
            if(filtroCUR19.getListDiaCert().containsKey(cfSost))
            {
              List<BeanDia> listDia = (List)filtroCUR19.getListDiaCert().get(cfSost);
              Iterator<BeanDia> listDia_it = listDia.iterator();
              while(listDia_it.hasNext())
              {
                BeanDia dia = listDia_it.next();
                
                rc=modello.getDiagnostici().DIA(rc, dia.getRc(), 
                  cfSost, dia.getCodiceErrore(), dia.getCodiceCampo(), 
                  dia.getValDic(), "", "", dia.getCfPerc());
                fl_scarto_filtro=true;
              }
              break;
            }
            
            if(fl_scrivi)
            {
              // Keeping the array reference is enough because each read allocates a new array, so
              // this one is never overwritten.
              recBxDcm = rigaByte;
              recCxDcm = null;
            }
            
            modello.setRecordB(new RecordParser(rigaString));
            modello.riempiRecordB();

            rc=Util.aggRc(rc, modello.controllaFissaB());
            rc=Util.aggRc(rc, modello.preliquidaFissaB());
            
            // Liquidation of B runs only if the checks and preliquidation stay below 16. A result
            // of 16 or more marks the substitute discarded, at the liquidation or the
            // preliquidation stage.
            if(rc<16){
              rc = Util.aggRc(rc, ((ModelloCUR20)modello).liquidaTRecB(
                filtroCUR19.getListCtrCertOp().get(cfSost)));
              if (rc >= 16) {
                fl_scarto_liq_B=true;
              }
            }
            else
              fl_scarto_preliq_B=true;
            memPerc=aggiornaPercentuale(new Integer((int)(contatoreRecord*100/(lFile/1900L))),memPerc);
            break;
          }
          // A C record is liquidated only when its substitute's B passed. Its bytes are held in
          // recCxDcm, so the memo that loading just filled is cleared to avoid writing C twice.
          case 'C':
          {
            ctrRecC++;
            fl_liq=false;
            
            if(fl_scrivi)
              recCxDcm = rigaByte;
            
            if(!fl_scarto_filtro && !fl_scarto_preliq_B && !fl_scarto_liq_B)
            {
              rc=Util.aggRc(rc, accettaRecord(rc));
              if(fl_scrivi)
                dcm.setMemoRec(new Vector ());
              modello.getDiagnostici().setStartRec(0);
              
              rc=elaboraDichiarazione(rc,METHOD_LIQUIDA_CT);
              // A failed CT liquidation (16 or more) discards every following certification of
              // this substitute with error 6016.
              if (rc < 16) 
                fl_scarto_liq_C=false;
              else
                fl_scarto_liq_C=true;
            }
         
            break;
          }
          case 'D':
          {
            ctrRecD++;
	          ctrDichiarazioni++;
	          
            // Per i diagnostici
            progCertificazione = Integer.parseInt(rigaString.substring(41, 46));
            protocIdInvio = rigaString.substring(46, 63);
            protocTelematico = rigaString.substring(63, 69);
            
            tipoOperazione = rigaString.substring(83, 84);
            fgConfermaCert = rigaString.substring(88, 89);
            
            // The first matching cause wins. If the filter was clean but B failed preliquidation,
            // the code is 6012.
            codErrRecD = "" ;
            if(fl_scarto_filtro)
              codErrRecD = "6017";
            else if(fl_scarto_preliq_B || fl_scarto_liq_B)
              codErrRecD = "6012";
            else if(fl_scarto_liq_C)
              codErrRecD = "6016";
           
            // A discarded substitute gives one level-16 diagnostic per certification, counted as
            // rejected. fl_liq stays false, so nothing is liquidated for it.
            if(codErrRecD.length() != 0)
            {
              cfPercipiente=rigaString.substring(25,41);
              modello.getDiagnostici().setStartRec(progCertificazione);
              rc=modello.getDiagnostici().DIA(rc, 16, 
                cfSost, codErrRecD, "", "", "", "",cfPercipiente);
              // aggiornamento del contatore per gli scarti in telematica
              aggiornaCtrDich(rc);
              fl_liq=false;
              rc = 0;
              break;
            }
            else
            {
              // A new D closes the previous certification. It is liquidated before this one's data
              // are loaded into the fresh declaration.
              if(!fl_scarto_filtro && !fl_scarto_preliq_B 
                && !fl_scarto_liq_B && !fl_scarto_liq_C 
                && fl_liq)
              {
                rc=elaboraDichiarazione(rc,METHOD_LIQUIDA_CERT_UNICA);
                rc = 0;
              }
            }
             
            cfPercipiente=rigaString.substring(25,41);

            // Diagnostics from here on carry this certification's progressive. fl_liq then keeps
            // the certification pending until the next D, B or Z.
            modello.getDiagnostici().setStartRec(progCertificazione);
  			    rc=Util.aggRc(rc,accettaRecord(rc));
            fl_liq=true;
            memPerc=aggiornaPercentuale(new Integer((int)(contatoreRecord*100/(lFile/1900L))),memPerc);
            break;
          }
          // Z first liquidates the last pending certification, then rebuilds the Z record from the
          // five counters. The rebuilt record goes into a fresh memo so only Z follows the last
          // certification.
          case 'Z':
          { 
            if(!fl_scarto_filtro && !fl_scarto_preliq_B 
              && !fl_scarto_liq_B && !fl_scarto_liq_C 
              && fl_liq)
            {
              rc=elaboraDichiarazione(rc,METHOD_LIQUIDA_CERT_UNICA);
            }
             
            rigaByte=modRecZ(new int[]{ctrRecB,ctrRecC,ctrRecD,ctrRecG,ctrRecH});
            
            if(fl_scrivi)
            {
              dcm.setMemoRec(new Vector ());
              dcm.riempiMemoRec(rigaByte);
            }
            
            elaboraRecordZ(new int[]{ctrRecB,ctrRecC,ctrRecD,ctrRecG,ctrRecH});
            break;
          }
          // Any other record type (G, H and others) is loaded into the current certification
          // unless its substitute was discarded.
          default:
          { 
            if(rigaString.charAt(0)=='G')
              ctrRecG++;
            else if(rigaString.charAt(0)=='H')
              ctrRecH++;
            if(!fl_scarto_filtro && !fl_scarto_preliq_B 
              && !fl_scarto_liq_B && !fl_scarto_liq_C)
            {
              rc=Util.aggRc(rc, accettaRecord(rc));
            }
            break;
          }
        }
        
        // A new array on every read keeps the records held in recBxDcm and recCxDcm unchanged.
        rigaByte=new byte[1900];
        i=in.read(rigaByte);
        rigaString=new String (rigaByte);
        contatoreRecord++;
      }
      
      scriviRecordChiusuraDiagnostica();
      
      fileIn.close();
      in.close();				

      modello.getDiagnostici().getFileDiagnostici().close();
      modello.getDiagnostici().setFileDiagnostici(null);

      if (fl_scrivi) {
          dcm.getFileDcm().close();
          dcm.setFileDcm(null);
      }   

      if (fl_scrivi)
      {
        File x = new File(dcm.getNomeDcm());
        
        // 3800 bytes is exactly two records, A and Z. A DCM with no certification is therefore
        // deleted, as is any DCM after a level-24 stop.
        if (rc < 24 && x.length() > 3800L) 
        {
          x = null;
          dcm.setCodiceErrore("");
          dcm.verificaDcm();
          if (dcm.getCodiceErrore().equals("")) 
          {
              new HashCodeManagerAltri2(dcm.getNomeDcm(),getInternetValue(),1);
          } 
          else 
          {
            // A DCM that fails its own check is replaced by diagnostic 1008 in a new diagnostics
            // file.
            rc = creaNuovoDgn("1008");
          }
        } 
        else 
        {
          x.delete();
          x = null;
        }
        dcm = null;
      }
      
      // If the result is 0, the version and date are written at byte 1697 of the input, which lies
      // within the first record, A. The file is then passed to HashCodeManagerAltri2. Otherwise
      // only the internet flag is set on the file.
      if(autentica)
      {
        if(getEsito()==0)
        {
          RandomAccessFile rndFile = new RandomAccessFile(nomeIn, "rw");
          rndFile.seek(1697);
          rndFile.write((Util.versionWithoutPoint(getVersione()) + Util.dateWithoutSlash(getData())).getBytes());
          rndFile.close();
          rndFile = null;
          
          new HashCodeManagerAltri2(nomeIn, getInternetValue(), 1);
        } 
        else 
        {
          new HashCodeManagerAltri2(nomeIn).setFlagInternet(getInternetValue());
        }    
      }
      // FINE AUTENTICAZIONE FILE VIA INTERNET
      
      percentuale=new Integer(100);
      memPerc=aggiornaPercentuale(percentuale,memPerc);
      stato="Elaborazione conclusa";
      System.out.println("\n"+stato);
      modello.setDiagnostici(null);
      modello = null;
      System.out.println("Percentuale dopo null " + percentuale);
		}
		catch(Throwable t)
		{
			// Open files are closed first. The stack trace text then becomes the message of the
			// MainException that is recorded and rethrown.
			try
			{
  			t.printStackTrace();
			  if(fileIn!=null)
        {
  			  fileIn.close();
          fileIn = null;
        }
        if(fl_scrivi)
        {
          if(dcm.getFileDcm() != null)
          {
            dcm.getFileDcm().close();
            dcm.setFileDcm(null);
          }
        }
        
        if(modello.getDiagnostici()==null){
          System.out.println("DIAGNOSTICO NULL!!!");
        }
        if(modello.getDiagnostici().getFileDiagnostici()!=null){
          modello.getDiagnostici().getFileDiagnostici().close();  
          modello.getDiagnostici().setFileDiagnostici(null);
          modello.setDiagnostici(null);
        }
			}
      catch(IOException e){}
      CharArrayWriter cw=new CharArrayWriter();
      PrintWriter pw=new PrintWriter(cw);
      t.printStackTrace(pw);
      MainException me=new MainException(cw.toString());
      setMainException(me.toString());
      System.out.println(me.toString());
      throw me;
		}
	}
  
  /**
   * Returns false only for a correct supply that has no counter map, more than or fewer than one
   * substitute, or more than 20 certifications. Two substitutes give a key set of size 2, so the
   * result is false. An incorrect supply always returns true.
   */
  protected boolean isInternetFile() 
  {
    // con fornitura corretta l'autentica via internet si ottiene
    // solo se trattasi di una sola CUR
    // e solo se compilate al massimo 20 dichiarazioni
    if(fornituraCorretta
      && ((filtroCUR19.getListCtrCertOp() == null) 
      || (filtroCUR19.getListCtrCertOp().keySet().size() != 1)
      || (ctrDichiarazioni > 20)))
      return false;
    return true;
  }
  
  
  /**
   * verifica fornitura tramite FiltroCUR19
   * @throws IOException 
   */
  protected int verificaFornitura(String fileName) throws IOException
  {
    int rc = 0;
    // The supply code is the model type followed by the year, passed to the filter with a record
    // length of 1900.
    String codFornitura=""+modello.TIPO_MODELLO+modello.ANNO;
    
    // verifica con il checker di fornitura
    filtroCUR19=new FiltroCUR19();
    filtroCUR19.elabora(fileName,codFornitura,1900,fl_scrivi);
    
    if(!filtroCUR19.getCodiceErrore().equals("")) 
    {
      stato="Elaborazione interrotta";
      String cod = filtroCUR19.getCodiceErrore();
      String versioneData=Util.formStr(8,getVersione(),'R')+Util.formStr(10,getData(),'R');

      // On a filter error, a header record is written, then a level-24 diagnostic keyed
      // "FORNITURA" plus the count of records read, then the closing record. The diagnostics are
      // closed and dropped, so elaboraFile must return without using them.
      String recordZero="0U"+Util.formStr(57,codFornitura,'R')+Util.formStr(46,versioneData,'R');
      ((TraceOld)modello.getDiagnostici()).scriviDiagnostici(recordZero);
      ((TraceOld)modello.getDiagnostici()).scriviDiagnostici("0****************"+Util.formStr(88,fileName,'L'));  
      String record = filtroCUR19.getRecLetti()+"";
      rc=modello.getDiagnostici().DIA(rc, 24, "FORNITURA"+Util.formStr(7,record,'L'), cod, "        ", "", "");
      fornituraCorretta=false;

      scriviRecordChiusuraDiagnostica();
      stato="Elaborazione interrotta";
      System.out.println(stato);
      modello.getDiagnostici().getFileDiagnostici().close();
      modello.getDiagnostici().setFileDiagnostici(null);
      modello.setDiagnostici(null);

    } 
    return rc;
  }
  
  /**
   * Liquidates, then for a certification below 14 writes the memo to the DCM. The first
   * certification of a substitute is preceded by its saved B and C. For either method a new
   * Dichiarazione is set afterwards, so the next liquidation starts empty.
   */
  private int elaboraDichiarazione(int rc, String nameMethod) throws NoSuchMethodException,
  InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException, IOException
  {
    rc = liquidaDichiarazione(rc, nameMethod);
    if(rc<14) {
      if (fl_scrivi && nameMethod.equals(METHOD_LIQUIDA_CERT_UNICA)) {
        if (recBxDcm != null) {
          Vector<byte[]> recDaScrivere = dcm.getMemoRec();
          dcm.setMemoRec(new Vector ());
          // Scrittura dei record B e C letti prima dei record della certificazione,
          // cosi' i record forniti corrispondono a quelli dichiarati
          dcm.riempiMemoRec(recBxDcm);
          if(recCxDcm != null)
            dcm.riempiMemoRec(recCxDcm);
          Iterator it = recDaScrivere.iterator();
          while (it.hasNext()) 
          {
            byte [] rec = (byte[]) it.next();
            dcm.riempiMemoRec(rec);
          }
          recBxDcm = null;
          recCxDcm = null;
        }
        dcm.scriviMemoRec();
      }
    }
    // Cleared even when the certification failed, so its records never reach the next
    // certification's output.
    if (fl_scrivi && nameMethod.equals(METHOD_LIQUIDA_CERT_UNICA)) {
      dcm.setMemoRec(new Vector ());
    }
    modello.setDichiarazione(new Dichiarazione());
    return rc;
  }

  /**
   * Recupera la liquidazione delle classi Modello-Dichiarazione
   *
   * @param nameMethod String, il nome del metodo di liquida della 
   *          Certificazione Unica/Certificazione Tipo
   * @return il valore dei diagnostici
   */
  private int liquidaDichiarazione(int rc, String nameMethod) throws NoSuchMethodException,
  InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException, IOException
  {
    // From 20 upward nothing is liquidated and the incoming code is returned unchanged. Below
    // that, preliquida and the named method add to it.
    if (rc < 20) {
      rc = Util.aggRc(rc, modello.preliquida());
      Integer invokeResult = (Integer) invokeMethodFrom(modello, nameMethod, null);
      rc = Util.aggRc(rc, invokeResult.intValue());
      if (!nameMethod.equals(METHOD_LIQUIDA_CT))
      {
        aggiornaCtrDich(rc);
      } 
    }
    return rc;
  }  
  
  /**
   * Copies the five D fields into the declaration under fixed field codes, where the liquidation
   * methods can read them.
   */
  private void impostaCampiDiAppoggio(String cfPercipiente, String protocIdInvio, String protocTelematico, String tipoOperazione, String fgConfermaCert){
    // Scrittura del CF percipiente
    modello.getDichiarazione().scriviValoreCampo("DA99900100000001", cfPercipiente);
    // Protocollo ID invio della dichiarazione
    modello.getDichiarazione().scriviValoreCampo("DA99900300000001", protocIdInvio);
    // Progressivo telematico della dichiarazione
    modello.getDichiarazione().scriviValoreCampo("DA99900400000001", protocTelematico);
    // Tipo operazione della dichiarazione
    modello.getDichiarazione().scriviValoreCampo("DA99900500000001", tipoOperazione);
    // Flag conferma
    modello.getDichiarazione().scriviValoreCampo("DA99900600000001", fgConfermaCert);
  }

  /* Controlli sul record D e caricamento del record corrente
   */
  protected int accettaRecord(int rc) throws IOException
  {
    // Only D records are checked. Any failing field raises a level-16 diagnostic and stops the
    // copy to the declaration, and caricaRecord receives fl_carica in every case.
    boolean fl_carica=true;
    char tipoRecord=rigaString.charAt(0);
    String codFisc = "";

    String identificativoInvio = "";
    String progressivoTelematico = "";
    String tipoOperazione = "";
    String flagConferma = "";
    String cfPercipiente = "";

    if(tipoRecord == 'D') 
    {
      codFisc=modello.BS(2);
      
      cfPercipiente=rigaString.substring(25,41);
      
      identificativoInvio = rigaString.substring(46, 63);
      progressivoTelematico = rigaString.substring(63, 69);
      tipoOperazione = rigaString.substring(83, 84);
      flagConferma = rigaString.substring(88, 89);
      
      // The sending protocol and the telematic progressive must be all digits, giving 6018 and
      // 6019 otherwise.
      if(!Util.isNumericoAssoluto(identificativoInvio))
      {
        rc = modello.getDiagnostici().DIA (rc , 16, codFisc, "6018", "XX"+tipoRecord, identificativoInvio, "", "",cfPercipiente);
        fl_carica = false;
      }
      
      if(!Util.isNumericoAssoluto(progressivoTelematico))
      {
        rc = modello.getDiagnostici().DIA (rc , 16, codFisc, "6019", "XX"+tipoRecord, progressivoTelematico, "", "", cfPercipiente);
        fl_carica = false;
      }
      
      // The operation type must be blank, A or S, so an X gives 6020. The confirmation flag must
      // be 0 or 1, otherwise 6021.
      if(!tipoOperazione.equals(" ") && !tipoOperazione.equals("A") && !tipoOperazione.equals("S"))
      {
        rc = modello.getDiagnostici().DIA (rc , 16, codFisc, "6020", "XX"+tipoRecord, tipoOperazione, "", "", cfPercipiente);
        fl_carica = false;
      }
      
      if(!flagConferma.equals("0") && !flagConferma.equals("1"))
      {
        rc = modello.getDiagnostici().DIA (rc , 16, codFisc, "6021", "XX"+tipoRecord, flagConferma, "", "", cfPercipiente);
        fl_carica = false;
      }

      if(fl_carica)
        impostaCampiDiAppoggio(cfPercipiente, identificativoInvio, progressivoTelematico, tipoOperazione, flagConferma);
    }

    rc = caricaRecord(rc, fl_carica);
    return rc;
  }   
  
}
