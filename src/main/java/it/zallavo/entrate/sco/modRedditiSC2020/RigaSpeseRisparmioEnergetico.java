package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks for one energy-saving expense row across modules 1 to nMod, in two sections: IV covers
 * columns 1, 2 and 4; V covers columns 5, 6 and 7.
 */
public class RigaSpeseRisparmioEnergetico extends Riga {

    public RigaSpeseRisparmioEnergetico(Trace d, ContenutoDocumento doc, String quadro, int nRiga, long nMod) {
        super(d, doc, quadro, nRiga, nMod);
    }

    /**
     * Reports error 1016 only when the field is zero or missing while at least one of the two
     * other fields is positive.
     */
    protected void controllaZoneSismiche(String codiceCampo, String param1, String param2, int codErrore, String modulo) {
        if (!((L(codiceCampo + modulo) == 0) && ((L(param1 + modulo) > 0) || (L(param2 + modulo) > 0))))
            return;
        DIA(codErrore, "1016", codiceCampo + modulo, S(codiceCampo + modulo));
    }

    /**
     * A positive field requires the reference year to be ANNO_MODELLO minus 1, e.g. 2019 for a
     * 2020 model; any other year reports error 5638.
     */
    protected void controllaPeriodo(String codiceCampo, String codiceAnnoDiRiferimento, int codErrore, String modulo) {
        long annoDiRiferimento = L(codiceAnnoDiRiferimento + modulo);
        if ((L(codiceCampo + modulo) > 0) && (annoDiRiferimento != ((InfRedditi) d.getInf()).ANNO_MODELLO - 1))
            DIA(codErrore, "5638", codiceCampo + modulo, S(codiceCampo + modulo));
    }

    protected void liquidaComponente() {
        String modulo = null;
        String annoDiRiferimento = null;

        String codice_particolare = null;
        String param1 = null;
        String param2 = null;

        long importoMax = 0;


        String riga = Util.formNum(3, nRiga);

        boolean esisteAlmenoUnCampo = false;

        for (int m = 1; m <= nMod; m++) {

            modulo = Util.formNum(8, m);

            /*
             * ======================================================================================
             * controlli nella sezione IV
             * ======================================================================================
             */
            String[] arrayCampi = {quadro + riga + "001", quadro + riga + "002", quadro + riga + "004"};
            esisteAlmenoUnCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCampi);
            if (esisteAlmenoUnCampo) {
                controllaCampiObbligatori(modulo, arrayCampi);
                // Unlike the other codes built here, this one already carries the module suffix.
                codice_particolare = quadro + riga + "002" + modulo;
                // La colonna 2 deve essere valorizzata
                if (!doc.esisteCampo(codice_particolare))
                    DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", codice_particolare, "");
                //Validare in colonna 2 l’ anno (RVxxxIV002) che deve essere non anteriore al 2012 se la spesa è stata ripartita in un altro anno (diverso da 1 anno – RVxxxIV001= 5)
                if (L(quadro + riga + "001" + modulo) == 5 && L(codice_particolare) < 2012)
                    DIA(((InfRedditi) d.getInf()).CONFERMA, "3804", codice_particolare, S(codice_particolare));

                //Se valorizzata la colonna 3, l’anno in colonna 2 deve essere quello precedente all’anno del modello
                codice_particolare = quadro + riga + "003";
                annoDiRiferimento = quadro + riga + "002";
                controllaPeriodo(codice_particolare, annoDiRiferimento, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, modulo);

                //Warning se l’importo è maggiore del limite determinato in base al tipo di intervento e rateizzazione
                codice_particolare = quadro + riga + "004" + modulo;
                // importoMax depends on column 1: 1 gives 181818, 2 or 3 gives 109091, 4 or 5
                // gives 54545. Any other value keeps the limit from the previous module, starting
                // from 0.
                if (L(quadro + riga + "001" + modulo) == 1)
                    importoMax = 181818;
                else if (L(quadro + riga + "001" + modulo) < 4)
                    importoMax = 109091;
                else if (L(quadro + riga + "001" + modulo) == 4 || L(quadro + riga + "001" + modulo) == 5)
                    importoMax = 54545;
                if (L(codice_particolare) > importoMax) {
                    DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice_particolare, S(codice_particolare), importoMax);
                }
            }
            /*
             * =============================================================================
             * controlli nella sezione V
             * =============================================================================
             */
            String[] arrayCampi2 = {quadro + riga + "005", quadro + riga + "006", quadro + riga + "007"};
            esisteAlmenoUnCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCampi2);
            if (esisteAlmenoUnCampo) {
                // Only columns 5 and 7 are mandatory; column 6 is optional.
                controllaCampiObbligatori(modulo, quadro + riga + "005", quadro + riga + "007");
                //Validare e bloccare in colonna 1 quando non valorizzata ma sono valorizzati gli altri campi
                codice_particolare = quadro + riga + "005";
                param1 = quadro + riga + "006";
                param2 = quadro + riga + "007";
                controllaZoneSismiche(codice_particolare, param1, param2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, modulo);
                //Se valorizzata la colonna 2, l’anno deve essere quello precedente all’anno del modello
                codice_particolare = quadro + riga + "006";
                annoDiRiferimento = quadro + riga + "005";
                controllaPeriodo(codice_particolare, annoDiRiferimento, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, modulo);
                //Validare e bloccare in colonna 3 quando non valorizzata ma sono valorizzati gli altri campi
                codice_particolare = quadro + riga + "007";
                param1 = quadro + riga + "005";
                param2 = quadro + riga + "006";
                controllaZoneSismiche(codice_particolare, param1, param2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, modulo);
            }
        }
    }
}
