/*
 * Computes and checks the RQ chain in module 1: RQ003 is RQ001 plus RQ002, RQ004 is 19% of RQ003,
 * RQ005 sums two RU columns over every RU module, RQ006 and RQ007 are bounded by what remains, and
 * RQ008 is the residue. Each computed field is inserted and then compared back, and mismatches are
 * reported through DIA. Section III, the following section and a single row are then handed to
 * helper liquidators in that order. isSoggettoOperativo derives an operative-subject flag from
 * RS048 and RS055 fields.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2016.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImposteSostitutiveRiserveSospensione;

/**
 * <p>Title: QuadroRQGenerale.java</p>
 * <p>Description: Liquidatore del quadro RQ</p>
 */
public class QuadroRQGenerale
    extends LiquidazioneGenerale {

    /**
     * Evaluated once during construction, after the superclass constructor returns and before
     * usaWarning is assigned.
     */
    boolean isOperativo = isSoggettoOperativo();

    protected void liquidaComponente() {

        double comodo;
        double calcolatoD;

        long sommaRU;

        Riga r;
        Sezione sez;
        Sezione sezIII;

        String mod1 = "00000001"; //primo modulo
        String codice;
        comodo = 0;

        comodo = D("RQ001001" + mod1) + D("RQ002001" + mod1);
        codice = "RQ003001" + mod1;
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018",
                    codice, S(codice), comodo);
        }

        // RQ004001 = 19% di RQ003001, tolleranza di 1
        calcolatoD = Math.round(D("RQ003001" + mod1) * 0.19);
        codice = "RQ004001" + mod1;
        inserisciCampo(codice, calcolatoD);
        // Example: an RQ003001 of 10000 gives 1900; a stored 1901 passes and a stored 1902 is
        // reported.
        if (Math.abs(calcolatoD - D(codice)) > 1) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018",
                    codice, S(codice), calcolatoD);
        }
        codice = "RQ005001" + mod1;

        int MaxModRU = doc.dich.maxModuliDaQuadro("RU");

        sommaRU = 0L;

        for (int indmod = 1; indmod <= MaxModRU; indmod++) {

            String nMod = Util.formNum(8, indmod);

            // Column 006 of rows 007 and 404 is summed from each RU module; with no RU modules the
            // sum stays 0.
            sommaRU += L("RU007006" + nMod) +
                    L("RU404006" + nMod);
        }

        inserisciCampo(codice, sommaRU);
        if (L(codice) != sommaRU) {
            // Unlike the other checks, this one goes through the DIA form that takes usaWarning
            // first.
            DIA(usaWarning, d.getInf().CONFERMA, "5251",
                    codice, S(codice), sommaRU);
        }

        codice = "RQ006001" + mod1;
        comodo = Math.max(0,
                D("RQ004001" + mod1) - D("RQ005001" + mod1));
        if (D(codice) > comodo)
          DIA(((InfUnico) d.getInf()).
              CONFERMA,
              "1027", codice, S(codice), comodo);

        comodo = D("RQ004001" + mod1) -
            D("RQ005001" + mod1) -
            D("RQ006001" + mod1);
        codice = "RQ007001" + mod1;
        if (comodo < 0) comodo = 0;
        if (L(codice) > comodo) {
            DIA(((InfUnico) d.getInf()).
                      CONFERMA,
                      "1027", codice,
                      S(codice), comodo);
        }

        // Example: RQ004 of 1900, RQ005 of 400, RQ006 of 500 and RQ007 of 300 leave 700 for RQ008;
        // any overrun floors it at zero.
        comodo = D("RQ004001" + mod1) -
            D("RQ005001" + mod1) -
            D("RQ006001" + mod1) -
            D("RQ007001" + mod1);
        if (comodo < 0)
            comodo = 0;

        codice = "RQ008001" + mod1;
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo) {
            DIA(((InfUnico) d.getInf()).
                      CONFERMA, "1018", codice,
                      S(codice), comodo);
        }


      //######################   SEZIONE III  ########################

      int MaxModRQ = doc.dich.maxModuliDaQuadro("RQ");
      
      sezIII = new SezioneConferimentiSIIQ_SIINQ(
          d, doc,
          MaxModRQ, 10);

      sezIII.liquida();

      sez = new SezioneImposteSostitutiveRiserveSospensione(
          d, doc, 15);

      sez.liquida();

      r = new RigaTassaEtica(d, doc, quadro, 49);
      r.liquida();

  }

  public QuadroRQGenerale(Trace d, ContenutoDocumento dc,
                          String quadroDaLiquidare, boolean usaWarning) {
    super(d, dc, "RQ", quadroDaLiquidare);
    this.usaWarning = usaWarning;
  }

  protected void preliquidaComponente() {
      inizializzaCampiOutput(getQuadro(),getNumMaxMod());
  }
  
  public boolean isSoggettoOperativo() {
    int esclusione = I("RS04800100000001");
    int disapplicazione = I("RS04800200000001");
    int interpelloReddito = I("RS04800400000001");
    // True for RS048002 values 2, 3, 7, 8, 9 or 99.
    boolean condizioneDisappl =
        (disapplicazione == 2 || disapplicazione == 3 ||
         (disapplicazione >= 7 && disapplicazione <= 9) || disapplicazione == 99);

    // The subject is operative when RS048001 is non-zero, when RS048004 is 3, or when RS048004 is
    // 2 and condizioneDisappl holds. Failing those, and unless RS048003 is 1, any one of these
    // also makes it operative: RS048000 non-zero, condizioneDisappl, RS048004 equal to 1, RS048007
    // equal to 1, or RS055003 at least RS055002 with RS048004 at 0 or 2. With every field at zero
    // the last clause holds (0 >= 0), so the result is true.
    boolean isOperativo = esclusione != 0 ||
              interpelloReddito == 3 ||
        (interpelloReddito == 2 && condizioneDisappl) ||
        (!(I("RS04800300000001")==1) &&
         (I("RS04800000000001") != 0 ||
          condizioneDisappl ||
          interpelloReddito == 1 ||
          I("RS04800700000001") == 1 ||
          (L("RS05500300000001") >= L("RS05500200000001") &&
           (interpelloReddito == 0 || interpelloReddito == 2))));
    return isOperativo;
  }
}
