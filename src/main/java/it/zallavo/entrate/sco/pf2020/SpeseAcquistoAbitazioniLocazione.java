/*
 * Checks one row's entries in every module of the quadro and, for quadro RP, computes an amount
 * into column 004 of the first module. Each module's date must pass
 * Util.isData1compresatraData2eData3 against 01012014 and 31102018. The expense is limited to
 * 300000 per module and in total, and expenses and interest are summed across modules.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpeseAcquistoAbitazioniLocazione extends Riga {

    boolean isUnico = false;
    public SpeseAcquistoAbitazioniLocazione(Trace d, ContenutoDocumento doc, String quadro, int riga) {
        super(d, doc, quadro, riga);
        if (quadro.equals("RP")) isUnico = true;
    }


    @Override protected void liquidaComponente() {
        double totaleSpese = 0;
        double totaleInteressi = 0;

        for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++) {

            String modello = Util.formNum(8, m);

            String codiceDataStipula = quadro + riga + "001" + modello;
            String codiceSpesa = quadro + riga + "002" + modello;
            String codiceInteressi = quadro + riga + "003" + modello;



            if (doc.esisteCampo(codiceDataStipula)) {
              String valoreDataStipula =S(codiceDataStipula);
              if (!Util.isData1compresatraData2eData3(valoreDataStipula,"01012014","31102018"))
                DIA(d.getInf().BLOCCANTE_NO_BP, "1867", codiceDataStipula, valoreDataStipula, "");
            }
            else if (doc.esisteCampo(codiceSpesa)) {
              // With no date present, an entered expense raises 1016 on the missing date field.
              DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceDataStipula, "", "");
            }

            long valoreSpesa = L(codiceSpesa);

            if (valoreSpesa> 300000)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpesa, S(codiceSpesa), 300000L);

            totaleSpese += valoreSpesa;
            totaleInteressi += L(codiceInteressi);
        }

        if (totaleSpese>300000) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "2037", (quadro + riga), "", "");

        }

       if (isUnico) {
            String codice = quadro + riga + "004" + "00000001";
            // The amount is the expense total times 0.2 divided by 8, plus 0.2 of the interest,
            // capped at 60000 plus interest. For example, 240000 and 1000 give 6000 + 200 = 6200
            // against a cap of 61000.
            double calcolato = totaleSpese*0.2/8+totaleInteressi*0.2;
            double calcolato2 = 60000+totaleInteressi;

            if (calcolato > calcolato2) inserisciCampo(codice, calcolato2);
            else inserisciCampo(codice, calcolato);

            if (L(codice) > calcolato2) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato2);

            // The check uses the uncapped amount even when the capped one was inserted.
            controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
        }
    }
}
