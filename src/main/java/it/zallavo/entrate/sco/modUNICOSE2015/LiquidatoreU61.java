/*
 * Builds the component tree that liquidates one U61 return: a frontespizio holding its sections,
 * then the quadri from RA to TR, each added in turn to this liquidatore. The constructor reads the
 * InfUnico object held by the trace (ASSISTENZA, CONFERMA, ANNO_MODELLO, DATA_INIZIO, aliquote) to
 * decide which parts are attached and with which settings. QuadroRS is created early so that its
 * soggetto-operativo answer can be passed to RF, RG, RH, RQ, RN and PN. Each private create method
 * builds one quadro and attaches its sections only when that quadro reports itself as addable.
 * Field values are read and written through the inherited I, L, S and inserisciCampo helpers.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.dic.liquidatori2025.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2016.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2025.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2017.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2017.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2016.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2015.QuadroRB;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICOSE2016.QuadroRH_ENC;
import it.zallavo.entrate.sco.modUNICO2015.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2016.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2016.Trust;

/**
 * Liquidatore subclass whose whole setup happens in the constructor; it declares no fields and
 * uses the inherited d and doc in the create methods.
 */
public class LiquidatoreU61 extends Liquidatore
{

  public LiquidatoreU61(Trace d, ContenutoDocumento doc, final String quadroDaLiquidare,
      int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio)
  {
    super(d, doc);

    // Codes of the quadri that a correttiva or integrativa can flag; the same array is passed to
    // CorrettivaIntegrativa and drives the loop near the end, where each code names a box B plus
    // code and an MX output field built with Util.formNum(6, code).
    final String quadri_da_integrare[] =
    { "11", "12", "13", "14", "15", "16", "108", "109", "110", "111", "112", "113", "114", "115",
        "116", "117", "118", "119", "120", "121", "123", "125", "126", "127", "129", "131", "134",
        "136", "137", "156" };

    // informazioni generali
    final Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
    // Trust, integrativa, conferma, quadriCompilati and rai are built outside the ASSISTENZA
    // branch because the RX case below attaches them at the top level as well.
    Trust trust = new Trust(d, doc, frontespizio.getQuadro(), "B17", "B156", "B120");
    CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(),
        "B21", "B22", "B23", "B24", "129", S("B63"), quadri_da_integrare);
    CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(),
        "B8", 160, 162, new String[]
        { "B9", "B14" }, new String[]
        { "B11" }, new String[]
        { "B15", "B16" });
    Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
    CasellaCanoneRAI rai = new CasellaCanoneRAI(d, doc, "B69", 81);

    // With ASSISTENZA set, these general-information sections and the bank and post section are
    // left off the frontespizio, and only the sections from Anagrafica onward are attached to it.
    if (!((InfUnico) d.getInf()).ASSISTENZA)
    {
      // info_generali
      frontespizio.aggiungi(quadriCompilati);
      frontespizio.aggiungi(trust);
      frontespizio.aggiungi(conferma);
      frontespizio.aggiungi(integrativa);
      frontespizio.aggiungi(rai);

      // Banche e Poste
      frontespizio.aggiungi(new BanchePoste(
          d, doc, frontespizio.getQuadro(),
          tipo_fornitore,
          "U6115",
          "U15_BanchePoste"));
    }

    // Anagrafica
    frontespizio.aggiungi(new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(),
                                                        tipo_fornitore,
                                                        "B2", "B27"));

    // Anonymous Liquidatore that makes box B69 mandatory; it is attached whatever ASSISTENZA is,
    // while the CasellaCanoneRAI section on the same box is attached only without ASSISTENZA.
    Liquidatore controlloPresenzaCanone = new Liquidatore(d, doc)
    {
      @Override
      protected void liquidaComponente()
      {
        // l'importo del canone RAI (B69) deve essere presente
        controllaCampoObbligatorio("B69");
        // Calling super after the check keeps the base-class liquidation of this component.
        super.liquidaComponente();
      }
    };
    frontespizio.aggiungi(controlloPresenzaCanone);
    // B63 is the same box whose string value is given to CorrettivaIntegrativa above; here it is
    // paired with B62 and the model year.
    frontespizio.aggiungi(new DatePeriodoImposta(d, doc, frontespizio.getQuadro(),
                                                 "B62", "B63",
                                                 ((InfUnico) d.getInf()).ANNO_MODELLO));
    
    frontespizio.aggiungi(new CodiciStatistici(          d, doc, frontespizio.getQuadro(), 
        "B64", "B65", "B66","",true));
    frontespizio.aggiungi(new TelefonoFaxEmail( d, doc, frontespizio.getQuadro(), "U15_TelefonoFaxEmail"));
    frontespizio.aggiungi(new Rappresentante(   d, doc, frontespizio.getQuadro(), tipo_fornitore,
                                                "U15_Rappresentante", true));
    frontespizio.aggiungi(new FirmaDichiarante(    d, doc, frontespizio.getQuadro(), "B159"));
    
    frontespizio.aggiungi(new FirmaDichiarazione(      d, doc, frontespizio.getQuadro(), 86, 85, 11));
    
    frontespizio.aggiungi(new ImpegnoTrasmettere(      d, doc, frontespizio.getQuadro(),
        "U15_ImpegnoTrasmettere",
        tipo_fornitore, cf_fornitore,
        ((InfUnico) d.getInf()).DATA_INIZIO));
    
    frontespizio.aggiungi(new VistoConformita(         d, doc, frontespizio.getQuadro(),
                                               "B207", // codice fiscale del responsabile del Caf/professionista
                                               "B208", // data impegno
                                               "B209", // C.F. Societa C.A.F.
                                               "B210", // codice carica del responsabile Caf
                                               tipo_fornitore));
    frontespizio.aggiungi(new CertificazioneTributaria( d,doc,frontespizio.getQuadro(),
                                                        "B211","B212","B213",
                                                        207,210,tipo_fornitore));
    
    // The frontespizio is added first, so it precedes every quadro in this liquidatore's list.
    aggiungi(frontespizio);
    aggiungi(createQuadroRA(quadroDaLiquidare));
    // rcAppo carries CONFERMA into RB, RE, RF and RG; for assistance returns it is forced to 4
    // whatever CONFERMA holds.
    int rcAppo = ((InfUnico) d.getInf()).CONFERMA;
    if (((InfUnico) d.getInf()).ASSISTENZA)
    {
      rcAppo = 4;
    }
    // RS is built here, ahead of its slot, only so isSoggettoOperativo can be read before the
    // quadri that need it are constructed; this same instance is added later, after RQ.
    QuadroRS quadroRS = new QuadroRS(d, doc, quadroDaLiquidare,true);
    boolean isOperativo = quadroRS.isSoggettoOperativo();
    
    aggiungi(createQuadroRB(quadroDaLiquidare, rcAppo));
    aggiungi(new QuadroRC(d,doc,quadroDaLiquidare));
    aggiungi(createQuadroRD(quadroDaLiquidare));
    aggiungi(createQuadroRE(quadroDaLiquidare, rcAppo));
    aggiungi(new QuadroRF(d,doc,quadroDaLiquidare, isOperativo, rcAppo));
    aggiungi(createQuadroRG(quadroDaLiquidare, isOperativo, rcAppo));
    aggiungi(new QuadroRH_ENC(d,doc,quadroDaLiquidare,isOperativo,true));
    aggiungi(new QuadroRI(d,doc,quadroDaLiquidare,true));
    aggiungi(new QuadroRK(d ,doc, quadroDaLiquidare,true));
    aggiungi(new QuadroRL(d, doc, quadroDaLiquidare));
    aggiungi(new QuadroRM(d, doc, quadroDaLiquidare,true));
    aggiungi(new QuadroRO(d, doc, quadroDaLiquidare));
    aggiungi(new QuadroRQ(d,doc, quadroDaLiquidare,isOperativo));
    aggiungi(quadroRS);
    aggiungi(createQuadroRT(quadroDaLiquidare));
    // RU gets the model code U61 as its last argument.
    aggiungi(new QuadroRU (d,doc,quadroDaLiquidare,"U61"));
    aggiungi(new QuadroRW(d, doc,quadroDaLiquidare));
    aggiungi(new QuadroRZ(d, doc,quadroDaLiquidare));
    aggiungi(new QuadroAC(d,doc,quadroDaLiquidare,8));
    
    // carichiamo anche il quadro CE per le assistenze
    if(((InfUnico) d.getInf()).ASSISTENZA){
      // Overall income for the foreign-tax section is the sum of five RN013 fields plus one RN014
      // field; with 1000, 200, 0, 50, 0 and 300 it is 1550.
      long complessivo = L("RN01300200000001") // reddito
                        + L("RN01300300000001") // reddito fabbricati
                        + L("RN01300400000001") // redditi terreni
                        + L("RN01300500000001") // redditi capitale
                        + L("RN01300600000001") // altri redditi
                        + L("RN01400100000001");// reddito imprenditoriale/professionale

     long impostaLorda = L("RN01900100000001");

     long impostaNetta = L("RN02100200000001");
     // A negative net tax is clamped to zero before it reaches QuadroCE, so -120 is passed as 0.
     if (impostaNetta < 0) impostaNetta = 0;
     
      aggiungi(
          new QuadroCE(
              d, doc, quadroDaLiquidare
              , "U15_SezioneRedditiEsteri_CE"
              , complessivo, impostaLorda, impostaNetta
              , ((InfUnico) d.getInf()).aliquote, "U15_SezioneRedditiEsteri_CE_comma6"
              , true)
          );
    }

    aggiungi(new QuadroFC(d, doc, quadroDaLiquidare));
    
    // B17, the box also given to Trust, selects the tax-computation quadro: 2 adds only PN, 3 adds
    // both RN and PN, any other value adds only RN.
    int trust1 = I("B17");
    
    if (trust1 != 2)
    {
      aggiungi(new QuadroRN(d, doc, quadroDaLiquidare, isOperativo));
    }
    if ( (trust1 == 2) || (trust1 == 3) )
    {
      Quadro quadroPN = new QuadroPN(d, doc, quadroDaLiquidare, isOperativo);
      aggiungi(quadroPN);
    }

    aggiungi(new QuadroRX(d, doc, quadroDaLiquidare));

    // Only when AN is being liquidated and both B23 and B24 read as zero is each box in
    // quadri_da_integrare normalised: a value of 2 becomes 1 and a value of 3 becomes 0.
    if (quadroDaLiquidare.equals("AN")
        && (L("B23") == 0)
        && (L("B24") == 0))
    {
      // Correttiva.
      String codice_casella_quadro;
      for (int ind = 0; ind < quadri_da_integrare.length; ind++)
      {
        codice_casella_quadro = "B" + quadri_da_integrare[ind];

        if (I(codice_casella_quadro) == 2)
        {
          inserisciCampo(codice_casella_quadro, "1");
        }
        if (I(codice_casella_quadro) == 3)
        {
          inserisciCampo(codice_casella_quadro, "0");
        }
        // The box is read again after any rewrite, so for B108 holding 2 the MX field for 108
        // receives 1; values other than 2 and 3 are copied unchanged.
        inserisciCampo("MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001",
                       I(codice_casella_quadro));
      }
    }
    // When RX is the quadro to liquidate, the general sections built at the start are also
    // attached to this liquidatore, after RX; trust is again added to the frontespizio.
    if (quadroDaLiquidare.equals("RX"))
    {
      aggiungi(quadriCompilati);
      frontespizio.aggiungi(trust);
      aggiungi(conferma);
      aggiungi(integrativa);
      aggiungi(rai);
    }
      
    // QuadroTR is always the last component added.
    Quadro q =  new QuadroTR(d, doc, quadroDaLiquidare,true);
    aggiungi(q);     
  }

  /**
   * Builds RG; when addable it gets, in this order, the activity-code check, the study parameters
   * keyed on B15, B16, B179 and rcAppo, the ENC simplified business income section, and the net
   * business income section, which alone receives isOperativo.
   */
  private Quadro createQuadroRG(String quadroDaLiquidare, boolean isOperativo, int rcAppo)
  {
    final Quadro q = new Quadro(d, doc, "RG", quadroDaLiquidare);
    if (q.isAggiungibile)
    {
      /**Sezione di controllo dei codici attivita'
       * */
      q.aggiungi(new SezCodAtt(d, doc, q.getQuadro()));
      /**Sezione dei parametri per codici Studi di Settore
       * */
      q.aggiungi(new ParametriStudiCause(
          d, doc, q.getQuadro(),
          1,
          "B15",
          "B16",
          "B179",
          rcAppo));
      
      q.aggiungi(new DeterminazioneReddito_ImpresaSemplificata_ENC(
              d, doc));
      /**
      *
      * Liquidazione della sezione II del quadro RG
      */
      Sezione sez = new RedditoImpresaNetto(d, doc, q.getQuadro(),31,isOperativo);
      q.aggiungi(sez); 
    }
      return q;
  }

  /**
   * Builds RE as an anonymous Quadro whose preliquidation initialises the output fields for all
   * its modules; when addable, it attaches the activity-code check, the study parameters and the
   * self-employment income section.
   */
  private Quadro createQuadroRE(final String quadroDaLiquidare, int rcAppo)
  {
    final Quadro q = new Quadro(d, doc, "RE", quadroDaLiquidare)
    {
      @Override
      protected void preliquidaComponente()
      {
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
      }
    };
    if (q.isAggiungibile) {
      /** Sezione di controllo dei codici attivita'
       * */
      q.aggiungi(new SezCodAtt(d, doc, q.getQuadro()));
      /** Sezione dei parametri per codici Studi di Settore
       * */
      q.aggiungi(new ParametriStudiCause(
          d, doc, q.getQuadro(), 1
          ,"B15", "B16"
          ,"B179", rcAppo));
      /** Sezione 1 del quadro RE per il LAvoro Autonomo
       * */
      q.aggiungi(new SezioneDeterminazioneReddito_LavoroAutonomo(
          d, doc));
    }
    return q;
  }

  /**
   * Same pattern as RE, except that preliquidation reads the numMaxMod field directly and only the
   * activity-code and agricultural income sections are attached.
   */
  private Quadro createQuadroRD(final String quadroDaLiquidare)
  {
    final Quadro q = new Quadro(d, doc, "RD", quadroDaLiquidare)
    {
      @Override
      protected void preliquidaComponente()
      {
        inizializzaCampiOutput(getQuadro(), numMaxMod);
      }
    };
    if (q.isAggiungibile) {
      /** Sezione di controllo dei codici attivita'
       * */
      q.aggiungi(new SezCodAtt(d, doc, q.getQuadro()));
      /** Sezione 1 del quadro RD per L'ATTIVITA' AGRICOLA
       * */
      q.aggiungi(new RedditoAttivitaAgricoleENC(
          d, doc));
    }
    return q;
  }
  
  /**
   * RA comes from QuadroRA with codes 009 and 010; when addable, only the ENC land section is
   * attached, with bounds 1 and 51 across getNumMaxMod modules.
   */
  private Quadro createQuadroRA(final String quadroDaLiquidare)
  {
    final Quadro q = new QuadroRA(d, doc, quadroDaLiquidare, 52,//52=NUM_MAX_SEZ_TERRENI+1,
        new String[] { "009", "010" }, false)
    {
      @Override
      protected void preliquidaComponente()
      {
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
      }
    };

    if (q.isAggiungibile)
    {
      /**Modulo 1
       * 
       * La Sezione Terreni con i relativi controlli
       * */
      q.aggiungi(new SezioneTerreniEnC(d, doc, q.getQuadro(), q.getNumMaxMod(), 1,51));
    }
    return q;
  }

  /**
   * RB attaches three sections: buildings with bounds 1 to 34, convenzionali rents with 36 to 50,
   * and a coherence search spanning both ranges that also receives rc, the rcAppo value from the
   * constructor.
   */
  private Quadro createQuadroRB(final String quadroDaLiquidare, final int rc)
  {
    final Quadro q = new QuadroRB(d, doc, quadroDaLiquidare, 35, 10, false)
    {
      @Override
      protected void preliquidaComponente()
      {
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
      }
    };

    if (q.isAggiungibile)
    {
      /**
       * Sezione dei Fabbricati ENC
       */
      q.aggiungi(new SezioneFabbricatiENC(
          d, doc,
          q.getQuadro(), q.getNumMaxMod(), 1, 34,
          "U6115_QuadroRB"));
      
      /**
       * Sezione Canoni Convenzionali RB
       * 
       */
      q.aggiungi(new SezioneCanoniConvenzionali(
          d, doc,
          q.getQuadro(), q.getNumMaxMod(), 36,50));
      
      /**
       * Sezione per la ricerca della coerenza Canoni Convenzionali RB
       * 
       */
      q.aggiungi(new RicercaCanoniConvenzionali(
          d, doc,
          q.getQuadro(), q.getNumMaxMod(),
          1,
          35,
          36,
          50,
          rc ));
    }
    return q;
  }

  /**
   * The fully qualified name selects the modUNICO2016 QuadroRT; its revalued-holdings section is
   * attached only when the quadro is addable.
   */
  private Quadro createQuadroRT(final String quadroDaLiquidare)
  {
    Quadro q = new it.zallavo.entrate.sco.modUNICO2016.QuadroRT(d, doc, quadroDaLiquidare,true);
    if (q.isAggiungibile) {
      q.aggiungi(new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(),105,106));
    }
    return q;
  }
}
