/*
 * Validates the research-and-development section of quadro RU. It first scans every module from 1
 * to getNumMaxMod() for the codes B9, F7 and h7 in row 1, column 1. It then checks fields of the
 * section's first row, and of the row ten below it, in the fixed module suffix "00000001". The
 * flags set by the scan decide which checks run. The model type decides which codes allow the
 * tenth row: USC/ENC on one side, UPF/USP on the other. Every check reports at level
 * BLOCCANTE_NO_BP, and the constructor passes its arguments unchanged to SezioneRU.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

/**
 * Classe che controlla la sezione ricerca e sviluppo del quadro RU
 */
public class SezioneRicercaESviluppo extends SezioneRU {

    public SezioneRicercaESviluppo(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod) {
        super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
    }

    /**
     * Builds a field code by concatenation: quadro, then the row through Util.formNum(3, riga),
     * the column through Util.formNum(3, colonna), and the module string as given. For example,
     * riga 5, colonna 2 and modulo "00000001" give quadro + formNum(3,5) + formNum(3,2) +
     * "00000001".
     */
    protected String getCodiceCredito(String quadro, int riga, int colonna, String modulo) {
        String codice;
        codice = quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + modulo;
        return codice;
    }

    @Override
    protected void liquidaComponente() {

        String campo = null;
        // Each flag is set by the module scan below and never reset, so a single module carrying
        // the code is enough to set it.
        boolean esisteCodiceB9 = false;

        boolean esisteCodiceF7 = false;

        boolean esisteCodiceH7 = false;


        // Verifica quali codici credito sono presenti nei moduli del quadro
        for (int m = 1; m <= getNumMaxMod(); m++) {
            String mod = Util.formNum(8, m);
            // Only row 1, column 1 of each module is read. The comparisons ignore case, so the
            // "h7" test also matches "H7".
            campo = getCodice(quadro, 1, 1, mod);
            if (S(campo).equalsIgnoreCase("B9")) {
                esisteCodiceB9 = true;
            }
            if (S(campo).equalsIgnoreCase("F7")) {
                esisteCodiceF7 = true;
            }
            if (S(campo).equalsIgnoreCase("h7")) {
                esisteCodiceH7 = true;
            }

        }

        getCodice(quadro, 1, 1, "00000001");


        // Se nel quadro RU sono assenti crediti commisurati alla ricerca e sviluppo, le caselle da 1 a 6 devono essere vuote
        String codCampo = null;

        if (!esisteCodiceB9) {
            for (int col = 1; col <= 6; col++) {
                codCampo = quadro + Util.formNum(3, primaRiga) + Util.formNum(3, col) + "00000001";
                controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
        }



        // Colonna 3 non superiore alla colonna 2
        codCampo = quadro + Util.formNum(3, primaRiga) + Util.formNum(3, 3) + "00000001";
        String codCampoCol2 = quadro + Util.formNum(3, primaRiga) + Util.formNum(3, 2) + "00000001";

        // The bound check runs only when B9 is present and column 2 is non-zero. With column 2 at
        // 1000 and column 3 at 1200 the check reports; with column 2 at 0, column 3 is not bounded
        // at all.
        if (esisteCodiceB9 && L(codCampoCol2) != 0) {
            controllaMinoreUguale(codCampo, L(codCampoCol2), d.getInf().BLOCCANTE_NO_BP);
        }


        // Colonna 6 non superiore alla colonna 5
        codCampo = quadro + Util.formNum(3, primaRiga) + Util.formNum(3, 6) + "00000001";
        String codCampoCol5 = quadro + Util.formNum(3, primaRiga) + Util.formNum(3, 5) + "00000001";
        // Same pattern for columns 5 and 6: the check is skipped when column 5 is zero.
        if (esisteCodiceB9 && L(codCampoCol5) != 0) {
            controllaMinoreUguale(codCampo, L(codCampoCol5), d.getInf().BLOCCANTE_NO_BP);
        }

        // Colonna 7 assente se manca il codice B9
        codCampo = quadro + Util.formNum(3, primaRiga) + Util.formNum(3, 7) + "00000001";
        codCampoCol5 = quadro + Util.formNum(3, primaRiga) + Util.formNum(3, 5) + "00000001";


        if (!esisteCodiceB9) {
            controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
        }


        // Rigo a 10 righe dalla prima della sezione
        if (isModelloUSC() || isModelloENC()) {
            codCampo = quadro + Util.formNum(3, primaRiga + 10) + Util.formNum(3, 1) + "00000001";
            if (!esisteCodiceF7 && !esisteCodiceH7) {
                controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
            codCampo = quadro + Util.formNum(3, primaRiga + 10) + Util.formNum(3, 2) + "00000001";
            if (!esisteCodiceF7 && !esisteCodiceH7) {
                controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
        }
        // For UPF and USP, only F7 allows the row at primaRiga + 10; h7 alone does not.
        if (isModelloUPF() || isModelloUSP()) {
            codCampo = quadro + Util.formNum(3, primaRiga + 10) + Util.formNum(3, 1) + "00000001";
            if (!esisteCodiceF7) {
                controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }

            codCampo = quadro + Util.formNum(3, primaRiga + 10) + Util.formNum(3, 2) + "00000001";
            if (!esisteCodiceF7) {
                controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
        }


    }

}
