/*
 * Checks every row of the received tax credits section across all modules. liquidaComponente walks
 * modules 1 to getNumMaxMod and rows primaRiga to ultimaRiga. For each row present in the document
 * it checks the mandatory columns, builds and liquidates the credit-year Riga, and checks the
 * credit code. Column positions come from MappingRigaCreditiImposta, and modules and rows are
 * turned into lookup codes by Util.formNum with widths 8 and 3.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUCreditiImpostaRicevuti extends SezioneRU {

    public SezioneRUCreditiImpostaRicevuti(
            Hashtable<String, String> codiciRic,
            Hashtable<String, String> codiciSezioniPresenti,
            int confermaRC,
            Trace d,
            ContenutoDocumento doc,
            String quadro,
            long numMaxMod,
            int primaRiga,
            int ultimaRiga,
            String tipoMod) {
        super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
    }

    @Override
    protected void liquidaComponente() {
        // CONTROLLI E LIQUIDAZIONE CAMPI
        String modello = "", miaRiga = "";
        String[] altriCodCreditoRicevuti = null;
        //La CONTROLLI PRESENZA DEI CAMPI SU ALTRO CAMPO DEL DISEGNO. SE TUTTI I CAMPI OGNI RIGA SONO VUOTI,NON FAC CONTROLLI SULLA RIGA (il controllo sulla presenza del codice credito è fatto da controlloQuadroRU_...)
        for (int m = 1; m <= getNumMaxMod(); m++) {
            modello = Util.formNum(8, m);
            for (int riga = primaRiga; riga <= ultimaRiga; riga++) {
                miaRiga = Util.formNum(3, riga);
                // Rows missing from a module are skipped, so an absent row raises nothing. The
                // mandatory check covers columns up to the IMPORTO column.
                if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, modello)) {
                    int ultima_colonna_obbligatoria = MappingRigaCreditiImposta.IMPORTO.getColonna();
                    controllaCampiObbligatoriSePresenteRigaRicevuti(riga, m, ultima_colonna_obbligatoria);
                    controllaCreditoAnno(riga, m, false);
                    String codiceCredito = getCodice(quadro, riga, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modello);
                    controllaPresenzaCodiceCredito(codiceCredito);
                }
            }
        }
    }


    /**
     * Natura cessione value 2 is accepted only for the listed credit codes; otherwise message 1012
     * is raised with severity 16 on the natura field. Afterwards the field's presence is checked
     * at the same severity. Example: value 2 with code 80 passes, while value 2 with a code
     * outside the list fails.
     */
    protected void controllaNaturaCessioneRicevuti(int riga, int m) {
        String codice, modulo;
        String[] codici;
        modulo = Util.formNum(8, m);
        codice = getCodice(quadro, riga, MappingRigaCreditiImposta.NATURA_CESSIONE.getColonna(), modulo);
        String codiceCredito = S(getCodice(quadro, riga, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modulo));
        codici = new String[]{"80", "88", "89", "A1", "C9", "E2", "G4", "H1"};
        boolean campoAmmesso = esiste_almeno_un_codice(codici, codiceCredito);
        if (L(codice) == 2 && !(campoAmmesso)) {
            //riquadro, id_campo, id_messaggio, nota
            String id_campo = codice;
            DIA(16, "1012", id_campo, "");
        }
        controllaPresenza(codice, 16);
    }


    // Controllo
    // Campi obbligatori se presente riga xx in qualsiasi modello.
    protected void controllaCampiObbligatoriSePresenteRigaRicevuti(int r, int m, int ultima_colonna_obbligatoria) {
        String riga, modulo;
        String codiceCampoDellaRiga = null;
        riga = Util.formNum(3, r);
        modulo = Util.formNum(8, m);
        // Each column from 1 to ultima_colonna_obbligatoria must be present with BLOCCANTE_NO_BP,
        // except natura cessione, which is handled by its own method.
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
            //abbiamo la riga in qualsiasi modello
            for (int i = 1; i <= ultima_colonna_obbligatoria; i++) {
                if (i == MappingRigaCreditiImposta.NATURA_CESSIONE.getColonna()) {
                    if (this.isModelloUSC()) {
                        // natura cessione richiesta solo in USC
                        // il controllo sul codice campo compreso è fatto in controllaNaturaCessione
                        controllaNaturaCessioneRicevuti(r, m);
                    }
                } else {
                    codiceCampoDellaRiga = getCodice(quadro, r, i, modulo);
                    controllaPresenza(codiceCampoDellaRiga, d.getInf().BLOCCANTE_NO_BP);
                }
            }
        }
    }

    /**
     * Raises blocking 1016 when the tax-code field for this row and module is absent from the
     * document.
     */
    protected void controllaCodiceFiscale(int riga, int m) {
        int colonna = MappingRigaCreditiImposta.CODICE_FISCALE_SOGGETTO.getColonna();
        String modulo = Util.formNum(8, m);
        String codiceCampoCF = getCodice(quadro, riga, colonna, modulo);
        boolean esisteCF = doc.dich.esisteCampo(codiceCampoCF);
        if (!esisteCF) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCampoCF, "", "");
        }
    }


    /**
     * Builds the credit-year Riga for the row and module using the default credit column, then
     * calls liquida on it.
     */
    protected void controllaCreditoAnno(int r, int m, boolean presenza_annoFormazione) {

        Riga riga_credito_anno;
        riga_credito_anno = getRigaCreditoAnno(r, m);
        riga_credito_anno.liquida();
    }


    /**
     * A linear search using equals. A null codice never matches, and a null elenco_codici throws
     * NullPointerException.
     */
    protected boolean codice_compreso(String codice, String[] elenco_codici) {
        for (int i = 0; i < elenco_codici.length; i++) {
            if (elenco_codici[i].equals(codice))
                return true;
        }
        return false;
    }


    /**
     * The two-argument form passes no override code. The three-argument form fills in the
     * credit-code and year columns from MappingRigaCreditiImposta before delegating to the
     * inherited five-argument version.
     */
    protected Riga getRigaCreditoAnno(int riga, int modulo) {
        return getRigaCreditoAnno(riga, modulo, null);
    }

    protected Riga getRigaCreditoAnno(int riga, int modulo, String overrideCodiceCredito) {
        int colonnaCredito = MappingRigaCreditiImposta.CODICE_CREDITO.getColonna();
        int colonnaAnno = MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getColonna();
        return getRigaCreditoAnno(riga, modulo, overrideCodiceCredito, colonnaCredito, colonnaAnno);
    }

}
