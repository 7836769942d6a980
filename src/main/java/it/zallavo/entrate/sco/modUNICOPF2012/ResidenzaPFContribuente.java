package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2013.AliquoteBean;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPF;

/**
 * Checks the taxpayer's residence fields and sets the municipal rate fields RV009 and RV017 from
 * the cadastral codes of rows 701 to 703.
 */
public class ResidenzaPFContribuente extends ResidenzaPF {
  private String dataVariazioneResidenza = leggiRisorse("dataVariazioneResidenza");
  private String casellaResidenza = leggiRisorse("casellaResidenza");
  private String comune_0101_anno_imposta = leggiRisorse("comune_0101_anno_imposta");
  private String provincia_0101_anno_imposta = leggiRisorse("provincia_0101_anno_imposta");
  private String codcat_0101_anno_imposta = leggiRisorse("codcat_0101_anno_imposta");
  private String comune_3112_anno_imposta = leggiRisorse("comune_3112_anno_imposta");
  private String provincia_3112_anno_imposta = leggiRisorse("provincia_3112_anno_imposta");
  private String codcat_3112_anno_imposta = leggiRisorse("codcat_3112_anno_imposta");
  private String comune_0101_anno_presentazione = leggiRisorse("comune_0101_anno_presentazione");
  private String provincia_0101_anno_presentazione = leggiRisorse("provincia_0101_anno_presentazione");
  private String codcat_0101_anno_presentazione = leggiRisorse("codcat_0101_anno_presentazione");
  private String codicePaeseEstero = leggiRisorse("codicePaeseEstero");
  private String codiceCarica = leggiRisorse("codiceCarica");
  /**
   * These resources must hold plain integers, or construction fails with NumberFormatException.
   */
  private int inizioResEstero = Integer.parseInt(leggiRisorse("inizioResEstero"));
  private int fineResEstero = Integer.parseInt(leggiRisorse("fineResEstero"));

  //I campi relativi alla residenza
  private int inizioResidenza = Integer.parseInt(comuneResidenza.substring(1,comuneResidenza.length()));
  private int fineResidenza = Integer.parseInt(frazioneResidenza.substring(1,frazioneResidenza.length()));

  public ResidenzaPFContribuente(Trace d, ContenutoDocumento doc,String quadro,String file) {
    super(d,doc,quadro,file);
  }

  protected void liquidaComponente() {
    // None of the address checks run for charge code 2; the date and rate checks below always run.
    if(L(codiceCarica) != 2){
      //prima di andare per forza a guardare la casella 
      //devo controllare se c'e' una variazione di residenza
      boolean variazioneAnagrafica_primaDich = false;
      
      // controllo se esiste almeno uno dei campi dataVariazioneResidenza e casellaResidenza
      if(doc.esisteCampo(dataVariazioneResidenza) || doc.esisteCampo(casellaResidenza)){
        variazioneAnagrafica_primaDich = true;
      }

      if(!variazioneAnagrafica_primaDich){
        //Se non ci sono variazioni di residenza, precedenti i termini di presentazione della dichiarazione
        //non si deve riportare l'indirizzo di residenza
        //oppure il paese estero di residenza ed in nessun modo
        for(int i = inizioResidenza; i <= fineResidenza; i++){
          String codice = "B"+i;
          if(doc.esisteCampo(codice)){
            DIA(d.getInf().BLOCCANTE_NO_BP,"4529","XX"+codice,S(codice));
          }
        }
      }
      else{
        controllaResidenza();
        //L'indirizzo di residenza dipende dalla presenza dei campi della residenza all'estero
        String codice = indirizzoResidenza;
        // When no foreign residence field exists, a domestic address is required; otherwise the
        // foreign country code is.
        if(!Util.esisteAlmenoUnCampo(doc.recB,inizioResEstero,fineResEstero)){
          //O l'indirizzo di residenza o il codice del paese estero vanno riportati
          if(S(codice).length() == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
          //L'indirizzo di residenza deve essere differente dal comune di residenza
          if(S(comuneResidenza).length() != 0 && S(indirizzoResidenza).length() != 0){
            if(S(comuneResidenza).equals(S(indirizzoResidenza))) DIA(d.getInf().CONFERMA,"1012","XX"+codice,S(codice));
          }
        }
        else{
          //Controlli da effettuare se la residenza all'estero e' valorizzata
          //Il codice del paese estero va riportato
          if(L(codicePaeseEstero) == 0){
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codicePaeseEstero,"");
          }
        }
      }
    }
    //controllo data variazione residenza
    String codice = dataVariazioneResidenza;
    if(doc.esisteCampo(codice)){
      // Il campo deve essere compreso tra il 01/01/ANNO-IMPOSTA e 31/12/AnnoPARAMETRO           
      if(!(Util.isData1compresatraData2eData3(S(codice),"0101"+d.getInf().ANNO_RIFERIMENTO,"3112"+d.getInf().ANNO_PRESENTAZIONE))) DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));
    }

    double aliquota = 0;
    double aliquotaAcconto = 0;

    // Riga 701
    codice = comune_0101_anno_imposta;
    if(S(codice).length() == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
    codice = provincia_0101_anno_imposta;
    if(S(codice).length() == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"","");
    else{
      if(S(codice).equals("EE")) DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));
    }
    codice = codcat_0101_anno_imposta;
    if(S(codice).length() == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
    else{
      AliquoteBean aliqBean = getAliquota(S(codice));
      if(aliqBean.aliquote != -1){
        aliquota = aliqBean.aliquote;
        aliquotaAcconto = aliqBean.aliquotaAcconto;
      }
      else DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));
      // A zero rate is shown with the "*" symbol; the rate is written with a decimal comma.
      if(aliquota == 0){
        //simbolo *
        inserisciCampo("XV00900100000001","*");
      }
      else inserisciCampo("XV00900100000001","");
      inserisciCampo("RV00900100000001",String.valueOf(aliquota).replace('.',','));
    }
    // Riga 702
    if(Util.esisteAlmenoUnCampo(doc.recB,Integer.parseInt(comune_3112_anno_imposta.substring(1)),Integer.parseInt(codcat_3112_anno_imposta.substring(1)))){
      codice = comune_3112_anno_imposta;
      if(S(codice).length() == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
      codice = provincia_3112_anno_imposta;
      if(S(codice).length() == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"","");
      else{
        if(S(codice).equals("EE")) DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));
      }
      codice = codcat_3112_anno_imposta;
      if(S(codice).length() == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
      AliquoteBean aliqBean = getAliquota(S(codice));
      if(aliqBean.aliquote != -1) aliquotaAcconto = aliqBean.aliquotaAcconto;
      else DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));
    }
    // Riga 703
    if(Util.esisteAlmenoUnCampo(doc.recB,Integer.parseInt(comune_0101_anno_presentazione.substring(1)),Integer.parseInt(codcat_0101_anno_presentazione.substring(1)))){
      codice = comune_0101_anno_presentazione;
      if(S(codice).length() == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
      codice = provincia_0101_anno_presentazione;
      if(S(codice).length() == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"","");
      else{
        if(S(codice).equals("EE")) DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));
      }
      codice = codcat_0101_anno_presentazione;
      if(S(codice).length() == 0) DIA(d.getInf().BLOCCANTE_NO_BP,"1016","XX"+codice,"");
      AliquoteBean aliqBean = getAliquota(S(codice));
      if(aliqBean.aliquote != -1) aliquotaAcconto = aliqBean.aliquotaAcconto;
      else DIA(d.getInf().BLOCCANTE_NO_BP,"1012","XX"+codice,S(codice));
    }
    // Whichever row ran last sets the advance rate, so 703 overrides 702, which overrides 701.
    inserisciCampo("RV01700300000001",String.valueOf(aliquotaAcconto).replace('.',','));

    // Se il modello originario e' della stessa annualita', 
    // i dati della residenza al 1 gennaio devono essere riportati
    if(S(dataVariazioneResidenza).equals("0211"+d.getInf().ANNO_RIFERIMENTO)){
      codice = comune_0101_anno_presentazione;
      if(!doc.esisteCampo(codice)) DIA(4,"4530","XX"+codice,S(codice));
      codice = provincia_0101_anno_presentazione;
      if(!doc.esisteCampo(codice)) DIA(4,"4530","XX"+codice,S(codice));
      codice = codcat_0101_anno_presentazione;
      if(!doc.esisteCampo(codice)) DIA(4,"4530","XX"+codice,S(codice));
    }
  }
}
