/*
 * Builds the liquidation tree for the declaration: a frontespizio with its header sections, then
 * one object per quadro with its child sections, all registered through aggiungi in the order
 * written. Which children exist depends on quadroDaLiquidare, on Costanti.ASSISTENZA and on each
 * quadro's isAggiungibile flag. The RV block also runs per-module checks through DIA while the
 * tree is built. At the end, for AN with B23 at 0 the listed boxes are rewritten and copied to MX
 * fields, and for RX the AN-box, flag-coherence and correttiva/integrativa sections are attached
 * directly.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2011.BanchePoste;
import it.zallavo.entrate.sco.liquidatori2011.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2011.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2011.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2011.FirmaDichiarazione;
import it.zallavo.entrate.sco.liquidatori2011.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2011.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2011.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2011.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.liquidatori2011.SezioneAggiungibile;
import it.zallavo.entrate.sco.liquidatori2011.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2011.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2011.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2011.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2011.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2011.DatiBilancio;
import it.zallavo.entrate.sco.modUNICO2011.ImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2011.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2011.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2011.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2011.ProspettoCrediti;
import it.zallavo.entrate.sco.modUNICO2011.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroNS;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRB;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2011.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2011.RedditoImpresa;
import it.zallavo.entrate.sco.modUNICO2011.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2011.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2011.SezioneFabbricati;
import it.zallavo.entrate.sco.modUNICO2011.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2011.SezioneRiconciliazione;
import it.zallavo.entrate.sco.modUNICO2011.SezioneTerreni;
import it.zallavo.entrate.sco.modUNICO2011.Sezione_RE;

/**
 * Unico50
 */

public class LiquidatoreU50 extends Liquidatore {
  /**
   * quadriCompilati, conferma and ci are each built once; they are attached to ff when ASSISTENZA
   * is off, and also to this object when quadroDaLiquidare is RX. In assistance mode with RX they
   * are attached only to this object.
   */
  public LiquidatoreU50(ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore,
      String cf_fornitore, int prog_invio, int num_invio) {
    super(doc);

    // Box numbers without the B prefix: 31 entries covering 11 to 17, 108 to 130 without 116, and
    // 136 and 137. The same array feeds CorrettivaIntegrativa and the closing loop that builds B
    // and MX field codes from each entry.
    String[] quadri_da_integrare = new String[] {
        "11", "12", "13", "14", "15", "16", "17", "108", "109", "110", "111", "112", "113", "114",
        "115", "117", "118", "119", "120", "121", "122", "123", "124", "125", "126", "127", "128",
        "129", "130", "136", "137"};

    // ff must exist first, since every header section below except quadriCompilati is bound to
    // ff.getQuadro().
    Frontespizio ff = new Frontespizio(doc, quadroDaLiquidare);
    aggiungi(ff);

    // Correttiva / integrativa
    CorrettivaIntegrativa ci =
        new CorrettivaIntegrativa(doc, ff.getQuadro(), "B21", "B22", "B23", S(dataFine),
            quadri_da_integrare);

    // The three groups match boxes used in CaselleQuadriCompilati: B9 and B14 for dich and ac, B11
    // for the IVA declaration, B15 and B16 for studi and parametri.
    CoerenzaFlagsConferma conferma =
        new CoerenzaFlagsConferma(doc, ff.getQuadro(), "B8", 160, 162, new String[] {"B9", "B14"},
            new String[] {"B11"}, new String[] {"B15", "B16"});

    // Built with the sending numbers even when neither branch below attaches it.
    Sezione quadriCompilati = new CaselleQuadriCompilati(doc, prog_invio, num_invio);

    // In assistance mode the AN-box, flag-coherence, correttiva/integrativa and BanchePoste
    // sections are left off the frontespizio.
    if (!Costanti.ASSISTENZA) {
      ff.aggiungi(quadriCompilati);

      ff.aggiungi(conferma);

      // Correttiva / integrativa
      ff.aggiungi(ci);

      ff.aggiungi(new BanchePoste(doc, ff.getQuadro(), tipo_fornitore, "U5011",
          "U11_BanchePoste"));
    }

    // Dati contribuente
    ff.aggiungi(new AnagraficaPNFContribuente(doc, ff.getQuadro(), tipo_fornitore, "B2", "B27"));
    ff.aggiungi(new ResidenzaPNFContribuente(doc, ff.getQuadro(),
        "U11_Societa_ResidenzaPNFContribuente", false));

    // Data inizio/fine periodo di imposta
    ff.aggiungi(new DatePeriodoImposta(doc, ff.getQuadro(), "B62", "B63",
        Costanti.ANNO_PRESENTAZIONE, true));

    ff.aggiungi(new CodiciStatistici(doc, ff.getQuadro(), "B64", "B65", "B66"));

    // Recapiti
    ff.aggiungi(new TelefonoFaxEmail(doc, ff.getQuadro(), "U11_TelefonoFaxEmail"));

    ff.aggiungi(new Rappresentante(doc, ff.getQuadro(), tipo_fornitore, "U11_Rappresentante", true));

    ff.aggiungi(new FirmaDichiarante(doc, ff.getQuadro(), "B159"));
    ff.aggiungi(new FirmaDichiarazione(doc, ff.getQuadro(), 90));
    // Inf.DATA_INIZIO is read here and again for RJ, so Inf must be filled before this constructor
    // runs.
    ff.aggiungi(new ImpegnoTrasmettere(doc, ff.getQuadro(), "U11_ImpegnoTrasmettere",
        tipo_fornitore, cf_fornitore, Inf.DATA_INIZIO));
    ff.aggiungi(new VistoConformita(doc, ff.getQuadro(), "B207", "B208", "B209", "B210",
        tipo_fornitore));
    ff.aggiungi(new CertificazioneTributaria(doc, ff.getQuadro(), "B211", "B212", "B213", 207, 210,
        tipo_fornitore));


    // QUADRI

    aggiungi(new QuadroAC(doc, quadroDaLiquidare));

    aggiungi(new QuadroEC(doc, quadroDaLiquidare, 7, 12, 19));

    aggiungi(new QuadroFC(doc, quadroDaLiquidare));

    aggiungi(new ImpreseMarittime(doc, "RJ", quadroDaLiquidare, Inf.DATA_INIZIO, Inf.DATA_FINE));

    // RA
    Quadro q = new QuadroRA(doc, quadroDaLiquidare, 52, false);
    aggiungi(q);
    {
      // RA is registered whether or not it can be added; only its land section depends on
      // isAggiungibile.
      if (q.isAggiungibile) {
        q.aggiungi(new SezioneTerreni(doc, q.getQuadro(), q.getNumMaxMod(), 1, 51));
      }
    }

    // rcAppo is the value handed to the RB, RE, RF and RG sections below: Costanti.CONFERMA
    // normally, 4 in assistance mode.
    int rcAppo = Costanti.CONFERMA;
    if (Costanti.ASSISTENZA)
      rcAppo = 4;

    // RB
    q = new QuadroRB(doc, quadroDaLiquidare, 35, true);
    aggiungi(q);
    {
      if (q.isAggiungibile) {
        q.aggiungi(new SezioneFabbricati(doc, q.getQuadro(), q.getNumMaxMod(), 1, 34));
        q.aggiungi(new SezioneCanoniConvenzionali(doc, q.getQuadro(), q.getNumMaxMod(), 36, 50));

        // Unlike the two sections above, the module count comes from
        // doc.dich.maxModuliDaQuadro("RB"), and both row ranges 1 to 35 and 36 to 50 are passed
        // together.
        Sezione sez =
            new RicercaCanoniConvenzionali(doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1,
                35, 36, 50, rcAppo);
        q.aggiungi(sez);
      }
    }

    // RD
    q = new Quadro(doc, "RD", quadroDaLiquidare);
    // Plain Quadro instances (RD, RE, RF, RG, RV) are registered only when isAggiungibile, whereas
    // the dedicated classes such as QuadroRH are always registered.
    if (q.isAggiungibile) {
      {
        aggiungi(q);
        q.aggiungi(new SezCodAtt(doc, q.getQuadro()));
        q.aggiungi(new RedditoAttivitaAgricole(doc, false));
      }

      Sezione sez = new RedditoAttivitaAgricoleSP(doc);
      q.aggiungi(sez);
    }

    // RE
    q = new Quadro(doc, "RE", quadroDaLiquidare);
    if (q.isAggiungibile) {
      {
        aggiungi(q);
        q.aggiungi(new SezCodAtt(doc, q.getQuadro()));

        q.aggiungi(new ParametriStudiCause(doc, q.getQuadro(), 1, "B15", "B16", "B17", rcAppo));

        q.aggiungi(new CorrispettiviNonAnnotati(doc, q.getQuadro(), 5));

        q.aggiungi(new Sezione_RE(doc));
      }
    }


    // RF
    q = new Quadro(doc, "RF", quadroDaLiquidare);
    if (q.isAggiungibile) {
      {
        aggiungi(q);

        // componenti EC
        Riga riga = new ComponentiEC(doc, q.getQuadro(), 6, 7, 12, 19, rcAppo);
        q.aggiungi(riga);
        q.aggiungi(new SezCodAtt(doc, q.getQuadro()));

        q.aggiungi(new ParametriStudiCause(doc, q.getQuadro(), 1, "B15", "B16", "B17", rcAppo));

        // RF passes twelve field codes, mixing its own RF007, RF008, RF031 and RF032 columns with
        // rows RS007 to RS010 of quadro RS; RG below passes six.
        Sezione sez =
            new PlusvalenzeSopravvenienze(doc, q.getQuadro(), "RF007001", "RF007002", "RF008001",
                "RF031001", "RF031002", "RF032001", "RS007001", "RS007002", "RS008001", "RS008002",
                "RS009001", "RS010001", rcAppo);
        q.aggiungi(sez);
        q.aggiungi(new CorrispettiviNonAnnotati(doc, q.getQuadro(), 12));
      }
      {
        Sezione sez = new RedditoContabilitaOrdinaria(doc);
        q.aggiungi(sez);
        // Row 49 here against row 24 for RG; both pass true and the "002" code.
        q.aggiungi(new RedditoImpresa(doc, q.getQuadro(), 49, true, "002"));
        q.aggiungi(new DatiBilancio(doc, q.getQuadro(), 56));
        q.aggiungi(new ProspettoCrediti(doc, q.getQuadro(), 77));
      }
    }

    // RG
    q = new Quadro(doc, "RG", quadroDaLiquidare);
    if (q.isAggiungibile) {
      {
        aggiungi(q);
        q.aggiungi(new SezCodAtt(doc, q.getQuadro()));

        q.aggiungi(new ParametriStudiCause(doc, q.getQuadro(), 1, "B15", "B16", "B17", rcAppo));

        q.aggiungi(new CorrispettiviNonAnnotati(doc, q.getQuadro(), 4));

        Sezione sez =
            new PlusvalenzeSopravvenienze(doc, q.getQuadro(), "RG005001", "RG005002", "RG006001",
                "RS008001", "RS008002", "RS010001", rcAppo);
        q.aggiungi(sez);
      }
      {
        Sezione sez = new RedditoContabilitaSemplificata(doc);
        q.aggiungi(sez);
        q.aggiungi(new RedditoImpresa(doc, q.getQuadro(), 24, true, "002"));
      }
    }

    // RH
    q = new QuadroRH(doc, quadroDaLiquidare);
    aggiungi(q);

    // RK
    q = new QuadroRK(doc, quadroDaLiquidare);
    aggiungi(q);

    // RL
    q = new QuadroRL(doc, quadroDaLiquidare);
    aggiungi(q);

    // RM
    q = new QuadroRM(doc, quadroDaLiquidare);
    aggiungi(q);

    // RO
    q = new QuadroRO(doc, quadroDaLiquidare);
    aggiungi(q);

    // RP
    q = new QuadroRP(doc, quadroDaLiquidare);
    aggiungi(q);

    // RQ
    q = new QuadroRQ(doc, quadroDaLiquidare);
    aggiungi(q);

    // RS
    q = new QuadroRS(doc, quadroDaLiquidare);
    aggiungi(q);

    // RT
    q = new QuadroRT(doc, quadroDaLiquidare);
    aggiungi(q);
    // Only the revalued-holdings section, rows 46 and 47 per module, depends on isAggiungibile.
    if (q.isAggiungibile) {
      q.aggiungi(new SezionePartecipazioniRivalutate(doc, q.getQuadro(), q.getNumMaxMod(), 46, 47));
    }

    // NS
    aggiungi(new QuadroNS(doc, quadroDaLiquidare, 6, new int[] {4, 5, 6}, 16,
        new int[] {14, 15, 16}, 21));

    aggiungi(new QuadroRU(doc, quadroDaLiquidare, "U50"));

    // RV
    q = new Quadro(doc, "RV", quadroDaLiquidare);
    if (q.isAggiungibile) {
      {
        // RV sections are registered on this object, not on q, and sections I, II and III are
        // rebuilt for each module m from 1 to q.getNumMaxMod(); a count of 0 skips the loop.
        aggiungi(q);
        // SEZ I
        aggiungi(new SezioneRiconciliazione(doc, q.getNumMaxMod(), 1, 9));


        for (int m = 1; m <= q.getNumMaxMod(); m++) {
          Sezione sezI = new SezioneAggiungibile(doc, q.getQuadro(), m, 10, 22);
          aggiungi(sezI);

          if (m == 1 && sezI.isAggiungibile) {
            if (L("RV01000100000001") == 0) {
              DIA(Costanti.BLOCCANTE_NO_BP, "1016", "RV01000100000001",
                  S("RV01000100000001"));
            }
          }
          sezI.aggiungi(new OpStraordinarieDatiSocieta(doc, q.getQuadro(), m, 10));
          sezI.aggiungi(new OpStraordinarieDatiOperazione(doc, q.getQuadro(), m, 10,
              sezI.isAggiungibile));

          sezI.aggiungi(new OpStraordinariePatrimonioNetto_CapitaleSociale(doc, q.getQuadro(), m,
              18, sezI.isAggiungibile));

          // SEZ II
          Sezione sezII =
              new SezioneAggiungibile(doc, q.getQuadro(), m, 23, 45, new int[] {29, 30, 31, 32, 34,
                  35, 36, 37});
          aggiungi(sezII);
          sezII.aggiungi(new OpStraordinarieDatiSocieta(doc, q.getQuadro(), m, 23, sezII
              .isAggiungibile));

          sezII.aggiungi(new OpStraordinarieDisavanzo(doc, q.getQuadro(), m, 27, 32, 23));
          sezII.aggiungi(new OpStraordinarieAvanzo(doc, q.getQuadro(), m, 33, 37, 23));
          sezII.aggiungi(new OpStraordinarieRiserveFondiAltriDati(doc, q.getQuadro(), m, 38));

          // presenza errata della sez. III, salvo se RV010001 = 1
          // o (RV010001 = 0 e RV023001 = 0) per il modulo m
          boolean presenza_errata = true;
          // Worked case: with 0 for RV010001 and 3 for RV023001 neither test holds, the flag stays
          // true, and an addable section III for that module then calls DIA with code 4175.
          if (L("RV010001" + Util.formNum(8, m)) == 1
              || (L("RV010001" + Util.formNum(8, m)) == 0 && L("RV023001" + Util.formNum(8, m)) == 0)) {
            presenza_errata = false;
          }

          // SEZ III
          Sezione sezIII =
              new SezioneAggiungibile(doc, q.getQuadro(), m, 46, 49);
          aggiungi(sezIII);
          sezIII.aggiungi(new OpStraordinarieDatiSocieta(doc, q.getQuadro(), m, 46, sezIII.isAggiungibile));

          if (presenza_errata && sezIII.isAggiungibile)
            DIA(Costanti.CONFERMA, "4175", "RV046001" + Util.formNum(8, m), S("RV046001" + Util.formNum(8, m)));

        }
      }
    }

    // RW
    aggiungi(new QuadroRW(doc, quadroDaLiquidare));


    // RN

    QuadroRiepilogativo qr = new QuadroRN(doc, quadroDaLiquidare);
    aggiungi(qr);

    aggiungi(new QuadroRX(doc, quadroDaLiquidare));


    /*
     * Sul quadro AN, se la casella B23 vale 0: nelle caselle dei quadri da integrare il codice 2
     * diventa 1 e il codice 3 diventa 0; il valore della casella viene poi riportato nel campo MX
     * corrispondente.
     */
    if (quadroDaLiquidare.equals("AN") && L("B23") == 0) {
      for (int ind = 0; ind < quadri_da_integrare.length; ind++) {
        String codice_casella_quadro = "B" + quadri_da_integrare[ind];
        if (I(codice_casella_quadro) == 2) {
          inserisciCampo(codice_casella_quadro, "1");
        }
        if (I(codice_casella_quadro) == 3) {
          inserisciCampo(codice_casella_quadro, "0");
        }
        inserisciCampo("MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001",
            I(codice_casella_quadro));
      }
    }

    // Without this, RX in assistance mode would have none of these three sections, since the block
    // above skips them.
    if (quadroDaLiquidare.equals("RX")) {
      aggiungi(quadriCompilati);
      aggiungi(conferma);
      aggiungi(ci);
    }
  }

  /**
   * Field initializers run after super(doc) returns and before the rest of the constructor, so
   * dataFine already holds "B63" when S(dataFine) is called for ci.
   */
  String dataInizio = "B62";
  String dataFine = "B63";
}
