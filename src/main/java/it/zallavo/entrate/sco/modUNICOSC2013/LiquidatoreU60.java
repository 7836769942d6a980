package it.zallavo.entrate.sco.modUNICOSC2013;

import it.zallavo.entrate.sco.generale2013.ModelloInfo;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.BanchePoste;
import it.zallavo.entrate.sco.liquidatori2012.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2012.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2012.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarazione;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2012.VistoConformita;
import it.zallavo.entrate.sco.modCNM2012.SezioneConImportoObbligatorio;
import it.zallavo.entrate.sco.modCNM2012.SezioneIIIQuadroNI;
import it.zallavo.entrate.sco.modCNM2012.SezioneIQuadroNI;
import it.zallavo.entrate.sco.modUNICO2012.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2012.ImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2012.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2012.SezionePerditeSncSas;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRedditiEsteriDaImputare;
import it.zallavo.entrate.sco.modUNICO2013.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.modUNICO2012.ValoriFiscaliSocietaAgricole;

/**
 * Liquidatore per la dichiarazione di una società(SC) per Modello Unico 2013
 */
public class LiquidatoreU60 extends Liquidatore
{

  /**
   * Costruttore del liquidatore di Unico Società 2013
   * @param Trace d
   * @param ContenutoDocumento doc
   * @param String quadroDaLiquidare
   * @param int tipo_fornitore
   * @param String cf_fornitore
   * @param int prog_invio
   * @param int num_invio
   */
  public LiquidatoreU60(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio)
  {
    // The quadros and sections are added below in compilation order; moving an aggiungi call
    // changes the order in which they are liquidated.
    super(d, doc);
    
    // Istanzio un oggetto per la gestione delle informazioni generali sul modello di dichiarazione
    ModelloInfo info = new ModelloInfo(d, "U60");
    // With a two-digit tax year YY, resource names become "UNIYY" and "UYY", used as prefixes for
    // the section resources.
    String annoImpostaYY = info.getAnnoImpostaYY();
    String risorseUNI_YY = "UNI"+annoImpostaYY;
    String risorseU_YY = "U"+annoImpostaYY;
    String modelloAnno = info.getCodiceModelloCCCYY();
    String modello = info.getCodiceModelloCCC();
    
    //Codice di conferma (4 in assistenza)
    int rcAppo = ((InfUnico)d.getInf()).CONFERMA;
    // In assistance the confirmation code passed to RQ and IncentiviFiscali is always 4, whatever
    // CONFERMA holds.
    if(((InfUnico)d.getInf()).ASSISTENZA)
      rcAppo = 4;
    
    // Array contenente il numero dei quadri dichiarativi (in ordine di compilazione)
    // Usata per la compilazione dei quadri AN, RX
    String[] quadri_da_integrare =             
    {
        "10","11",
        "13","14","15","16","17",
        "113","115","116","117","119","120","121","123",
        "125","126","127","128","129",
        "131","134",
        "136","137","138","139","140",
        "143",
        "156"
        };

    
    Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
    aggiungi(frontespizio);
    
    // Sezione Consolidato trasparenza
    Sezione sezConsolidatoTrasparenza = new ConsolidatoTrasparenza(d, doc, frontespizio.getQuadro(), "B18", "B19", "B12", "B139", "B138", "B156", "B120");
                                        
    // Quadro AN
    Sezione sezCorrettivaIntegrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23", "B24", "129", S(dataFine), quadri_da_integrare);
    
    // Sezione Casella canone RAI
    Sezione sezCasellaCanoneRAI = new CasellaCanoneRAI(d, doc, "B69", 111);
    
    // Sezione Coerenza flags di conferma
    Sezione sezConferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(), 
                                                    "B8", 
                                                    160, 
                                                    162, 
                                                    new String[] {"B9", "B14"},
                                                    new String[] {"B11"}, 
                                                    new String[] {"B15", "B16"});
    
    // Built once and reused: added to the frontispiece outside assistance and added again directly
    // when liquidating RX.
    Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);

    // These frontispiece sections and Banche Poste are added only outside assistance.
    if(!((InfUnico)d.getInf()).ASSISTENZA)
    {
      // Caselle dei quadri compilati  
      frontespizio.aggiungi(quadriCompilati);   // Mod. SC:: 1
      
      // Sezione Consolidato trasparenza
      frontespizio.aggiungi(sezConsolidatoTrasparenza);  // Mod. SC:: 2
      
      // Sezione Coerenza flags di conferma
      frontespizio.aggiungi(sezConferma);
      
      // Quadro AN
      frontespizio.aggiungi(sezCorrettivaIntegrativa);
      
      // Sezione Casella canone RAI
      frontespizio.aggiungi(sezCasellaCanoneRAI);
      
      // Sezione Banche Poste
      Sezione BP = new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, modelloAnno,  risorseU_YY+"_BanchePoste");
      frontespizio.aggiungi(BP);                                                                                            // Mod. SC:: 4
    }
    
    // Sezione anagrafica PNF del contribuente
    Sezione sez = new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27");
    // The sections from here on are added to the frontispiece in every mode.
    frontespizio.aggiungi(sez);                                                                                            // Mod. SC:: 5
    
    // Sezione Residenza PNF contribuente
    sez = new ResidenzaPNFContribuente(d, doc, frontespizio.getQuadro(), risorseU_YY+"_Societa_ResidenzaPNFContribuente", false, 54, 59);  
    frontespizio.aggiungi(sez);                                                                                 // Mod. SC:: 6
      
    // Sezione date periodo d'imposta
    sez = new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), "B62",  "B63", ((InfUnico)d.getInf()).ANNO_MODELLO);
    frontespizio.aggiungi(sez);                                                             // Mod. SC:: 8

    // Sezione codici statistici
    sez = new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64", "B65", "B66", "B75", true);
    frontespizio.aggiungi(sez);                                                             // Mod. SC:: 9

    // Sezione Telefono, fax Email 
    sez = new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), risorseU_YY+"_TelefonoFaxEmail");
    frontespizio.aggiungi(sez);                                                             // Mod. SC:: 10
    
    // Sezione Rappresentante (legale, amministratore,......)
    sez = new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, risorseU_YY+"_Rappresentante", true);
    frontespizio.aggiungi(sez);                                                             // Mod. SC:: 11
    
    // Sezione Firma dichiarante
    sez = new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159");
    frontespizio.aggiungi(sez);                                                             // Mod. SC:: 12
    
    // Sezione Firma dichiarazione
    frontespizio.aggiungi(new FirmaDichiarazione(d, doc, frontespizio.getQuadro(), 90));     // Mod. SC:: 13

     
    // Sezione impegno a trasmettere
    sez = new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), risorseU_YY+"_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, ((InfUnico)d.getInf()).DATA_INIZIO);
    frontespizio.aggiungi(sez);                                                             // Mod. SC:: 14

    // Sezione visto di conformità
    sez = new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", tipo_fornitore);
    frontespizio.aggiungi(sez);                                                             // Mod. SC:: 15

    // Sezione certificazione tributaria
    sez = new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore);
    frontespizio.aggiungi(sez);                                                            // Mod. SC:: 16

    // Quadro AC
    Quadro q = new QuadroAC(d, doc, quadroDaLiquidare);
    aggiungi(q);
    
    // Quadro NI  
    q = new  Quadro(d, doc, "NI", quadroDaLiquidare);
    // NI and its three sections are added only when the quadro reports itself as addable; the same
    // pattern applies to RS, RV, TN, GN, GC and PN.
    if (q.isAggiungibile)
    { aggiungi(q);

      // Sezione I
      sez = new SezioneIQuadroNI(d, doc, q.getNumMaxMod(), dataInizio, dataFine);
      q.aggiungi(sez);
 
      // Sezione II
      sez = new SezioneConImportoObbligatorio(d, doc, "NI", q.getNumMaxMod(), 8, 13, new int[] {2}, false);
      q.aggiungi(sez);
 
      // Sezione III
      sez = new SezioneIIIQuadroNI(d, doc, q.getNumMaxMod());
      q.aggiungi(sez);
    }
    
    // Quadro RF
    q = new QuadroRF(d, doc, quadroDaLiquidare);
    aggiungi(q);
    
    // Quadro RH
    q = new QuadroRH(d, doc, quadroDaLiquidare);
    aggiungi(q);

    // Quadro RI  
    q = new QuadroRI(d, doc, quadroDaLiquidare);
    aggiungi(q);
   
    // Quadro RK  
    q = new QuadroRK(d, doc, quadroDaLiquidare);
    aggiungi(q);
    
    // The RK surplus section is added only in assistance and when RK is addable; it is added to
    // the liquidator, not to the quadro.
    if(((InfUnico)d.getInf()).ASSISTENZA && q.isAggiungibile)
    {
      // Sezione utilizzo eccedenze del quadro RK
      sez = new SezioneRKUtilizzoEccedenze(d, doc, 4);
      aggiungi(sez);
    }
    // RM is liquidated only in assistance.
    if(((InfUnico)d.getInf()).ASSISTENZA)
    {
      // Quadro RM: solo in assistenza 
      q = new QuadroRM(d, doc, quadroDaLiquidare);
      aggiungi(q);
    }
    
        
    // Quadro RO  
    q = new QuadroRO(d, doc, quadroDaLiquidare);
    aggiungi(q);
         
    // Quadro RQ  
    q = new QuadroRQ(d, doc, quadroDaLiquidare, rcAppo);
    aggiungi(q);
    
    // Quadro RS  
    q = new QuadroRS(d, doc, quadroDaLiquidare);
    if (q.isAggiungibile)
    { aggiungi(q);
    
      // Prospetto crediti 
      sez = new ProspettoCrediti(d, doc, q.getQuadro(), 51);
      q.aggiungi(sez);
      
      // Sezione CFC
      sez = new SezioneCFC(d, doc, q.getNumMaxMod(), 75, 76);
      q.aggiungi(sez);
      
      // Sezione Ammortamento terreni
      sez = new SezioneAmmortamentoTerreni(d, doc, 77);
      q.aggiungi(sez);
      
      // Sezione Spese sostenute per riqualificazioni energetiche di edifici esistenti
      sez = new SezioneSpeseRiqualificazioneEnergetica(d, doc, q.getNumMaxMod(), 80, S(dataInizio), S(dataFine));
      q.aggiungi(sez);
      
      // Sezione riservata alle società agricole: valori fiscali
      // esistenti alla data inizio del periodo d'imposta. 
      sez = new ValoriFiscaliSocietaAgricole(d, doc, q.getQuadro(), q.getNumMaxMod(), 88, 90);
      q.aggiungi(sez);
      
      // Sezione Perdite di società di persone
      sez = new SezionePerditeSncSas(d, doc, q.getQuadro(), q.getNumMaxMod(), 91);
      q.aggiungi(sez);
      
      // Sezione Credito Abruzzo
      sez = new SezioneCreditoAbruzzo(d, doc, q.getQuadro(), q.getNumMaxMod(), 102);
      q.aggiungi(sez);
      
      // Incentivi fiscali: Crediti/Ritenute 
      long somma = L("RF05000300000001") + L("RT01300100000001");
      Riga r = new IncentiviFiscali(d, doc,  q.getQuadro(), 105, somma, rcAppo);
      q.aggiungi(r);
      
      // Contributo consortili
      sez = new SezioneConsorzi(d, doc, q.getNumMaxMod(), 108);
      q.aggiungi(sez);
      
      // Sezione Canone RAI
      sez = new SezioneCanoneRAI(d, doc, q.getNumMaxMod(), 111, 112, "B69");
      q.aggiungi(sez);
      
      // Sezione Deduzione ACE
      sez = new SezioneDeduzioneACE(d, doc, q.getQuadro(), q.getNumMaxMod(), 113); 
      q.aggiungi(sez);
      
      // Casella canone RAI
      q.aggiungi(sezCasellaCanoneRAI);
    }
    
    // Quadro RU  
    q = new QuadroRU(d, doc, quadroDaLiquidare, modello);
    aggiungi(q);
    
    // Quadro RT: Imprese marittime
    q = new ImpreseMarittime(d, doc, "RT", quadroDaLiquidare, ((InfUnico)d.getInf()).DATA_INIZIO, ((InfUnico)d.getInf()).DATA_FINE);
    aggiungi(q);
            
    // Quadro RV
    q = new QuadroRV(d, doc, quadroDaLiquidare, modello);
    if (q.isAggiungibile)
      aggiungi(q); 
    
    // Quadro RZ
    q = new QuadroRZ(d, doc, quadroDaLiquidare);
    aggiungi(q);
    
    // CE is built only in assistance.
    if(((InfUnico)d.getInf()).ASSISTENZA)
    {
      // Quadro CE: solo in assistenza
      boolean effettuaControlloRedditoImposte = false;
      
      //Il controllo su reddito e imposte si effettua se TRUST è diverso da 3
      //e non è dovuta l'addizionale IRES
      if(((InfUnico)d.getInf()).TRUST != 3 && !((InfUnico)d.getInf()).ADDIZIONALE_IRES)
        effettuaControlloRedditoImposte = true;
      
      // Total income adds two RN fields; gross and net tax are read from single RN fields.
      long reddito_complessivo = L("RN00600400000001") + L("RN00100100000001");
      long imposta_lorda = L("RN00900100000001");
      long imposta_netta = L("RN01100100000001");
      
      q = new QuadroCE(d, doc, quadroDaLiquidare, 
             risorseUNI_YY+"_SezioneRedditiEsteri_CE",
             reddito_complessivo, 
             imposta_lorda, 
             imposta_netta, 
             ((InfUnico)d.getInf()).aliquote, 
             risorseUNI_YY+"_SezioneRedditiEsteri_CE_comma6", false,effettuaControlloRedditoImposte);
      aggiungi(q);
    }
    
    // Quadro EC
    q = new QuadroEC(d, doc, quadroDaLiquidare, 7, 12, 19);
    aggiungi(q);
    
    // Quadro FC
    q = new QuadroFC(d, doc, quadroDaLiquidare);
    aggiungi(q);   
    
    // Quadro RN  
    q = new QuadroRN(d, doc, quadroDaLiquidare);
    aggiungi(q);
    
    // Quadro TN
    q = new QuadroTN(d, doc, quadroDaLiquidare);
    if (q.isAggiungibile)
    { aggiungi(q);
      // Sezione Crediti di imposta da imputare
      sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 18, 21, ((InfUnico)d.getInf()).DATA_FINE);
      q.aggiungi(sez);
      
      // Sezione Redditi esteri da imputare
      sez = new SezioneRedditiEsteriDaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 22, 24);
      q.aggiungi(sez);
      
      // Sezione Redditi esteri comma 6 da imputare
      sez = new SezioneRedditiEsteriComma6DaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 25, 29);
      q.aggiungi(sez);
    }
    
    // Quadro GN
    q = new QuadroGN(d, doc, quadroDaLiquidare);
    if (q.isAggiungibile)
    { aggiungi(q);
      // Sezione Crediti di imposta da imputare
      sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 23, 26, ((InfUnico)d.getInf()).DATA_FINE);
      q.aggiungi(sez);
      
      // Sezione Redditi esteri da imputare
      sez = new SezioneRedditiEsteriDaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 27, 29);
      q.aggiungi(sez);
      
      // Sezione Redditi esteri comma 6 da imputare
      sez = new SezioneRedditiEsteriComma6DaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 30, 34);
      q.aggiungi(sez);
      
    } 
    
    // Quadro GC
    q = new QuadroGC(d, doc, quadroDaLiquidare);
    if (q.isAggiungibile)
    { 
      // Same rule as rcAppo: in assistance the confirmation code is 4; GC's credit section
      // receives it, the other imputation sections do not.
      int rc = ((InfUnico)d.getInf()).CONFERMA;
      if(((InfUnico)d.getInf()).ASSISTENZA)
        rc = 4;
      
      aggiungi(q);
      // Sezione Crediti di imposta da imputare
      sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 23, 26, rc, ((InfUnico)d.getInf()).DATA_FINE);
      q.aggiungi(sez);
      
      // Sezione Redditi esteri da imputare
      sez = new SezioneRedditiEsteriDaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 27, 29);
      q.aggiungi(sez);
      
      // Sezione Redditi esteri comma 6 da imputare
      sez = new SezioneRedditiEsteriComma6DaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 30, 34);
      q.aggiungi(sez);
    } 
    
    // Quadro PN 
    q = new QuadroPN(d, doc, quadroDaLiquidare);
    if (q.isAggiungibile)
    { aggiungi(q);

      // Sezione Crediti di imposta da imputare
      sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 15, 18, ((InfUnico)d.getInf()).DATA_FINE);
      q.aggiungi(sez);
      
      // Sezione Redditi esteri da imputare
      sez = new SezioneRedditiEsteriDaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 19, 21);
      q.aggiungi(sez);
      
      // Sezione Redditi esteri comma 6 da imputare
      sez = new SezioneRedditiEsteriComma6DaImputare(d, doc, q.getQuadro(), q.getNumMaxMod(), 22, 26);
      q.aggiungi(sez);
    }   
    
    // Quadro RX 
    q = new QuadroRX(d, doc, quadroDaLiquidare);
    aggiungi(q);
    
    // Se il quadro deve essere liquidato all'interno del quadro AN si va a riempire i valori di default
    // tra i quadri AN e RX
    if(quadroDaLiquidare.equals("AN") && L("B23")==0 && L("B24")==0)        
      for(int ind= 0; ind < quadri_da_integrare.length; ind++)
      {
        String codice_casella_quadro = "B"+quadri_da_integrare[ind];
        if(I(codice_casella_quadro) == 2)
          inserisciCampo(codice_casella_quadro, "1");
        if(I(codice_casella_quadro) == 3)
          inserisciCampo(codice_casella_quadro, "0");
        inserisciCampo("MX"+Util.formNum(6, quadri_da_integrare[ind])+"00000001", I(codice_casella_quadro));
      } 
    
    // Se il quadro deve essere liquidato nel quadro RX nel caso di dichiarazione integrativa
    // devo andare a mostrare le informazioni dei quadri da integrare
    if(quadroDaLiquidare.equals("RX"))
    {
      // When liquidating RX the frontispiece sections it depends on are added directly, because in
      // assistance they were not attached to the frontispiece.
      aggiungi(quadriCompilati);   // Mod. SC:: 1
      
      // Sezione Coerenza flags di conferma
      aggiungi(sezConferma);
      
      // Quadro AN
      aggiungi(sezCorrettivaIntegrativa);
      
      // Sezione Casella canone RAI
      aggiungi(sezCasellaCanoneRAI);
    }
  }
  /**
   * Field codes for the period start and end dates, shared by the NI and RS sections; they are set
   * before the constructor body runs.
   */
  String dataInizio = "B62";
  String dataFine = "B63";
  
  
  /**
   * Esegue la liquidazione dei controlli derivanti da alcuni campi nella parte iniziale del frontespizio.
   */
  @Override
  protected void liquidaComponente()
  {
    // An empty canone RAI box B69 raises diagnostic 1016 with the BLOCCANTE_NO_BP severity.
    if(L("B69")==0)
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B69"), "");
  }
  
}
