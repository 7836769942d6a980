package it.zallavo.entrate.sfe.mod73021.calcolo.quadri;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDeducibili;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDetraibili;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattuto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezI;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezII;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezVI;

/**
 *  <p>
 *  Questa classe raccoglie tutti i dati del quadro E e della relativa firma.
 *  Mantiene i dati del quadro in un parametro di tipo
 *  ContenutoDocumento.
 *  </p>
 *
 */
public class DatiQuadroE extends DatiQuadro implements Costanti730, OneriDetraibili, OneriDeducibili, RigaProspetto {
    /**
     *  <p>
     *  Unico costruttore per la classe DatiQuadroE.
     *  Mantiene i dati del quadro in una classe di tipo
     *  ContenutoDocumento.
     *  </p>
     *
     *  @param documento oggetto di tipo ContenutoDocumento
     *  @param quadro identificativo del quadro
     */
    public DatiQuadroE(ContenutoDocumento documento, String quadro) {
        super(documento, quadro);
    }

    /**
     * Aggiorna gli oneri del prospetto in base a quelli inseriti nel quadro
     */
    public void aggiornaOneriSezione(OnereNonAbbattuto[] values, DatiProspettoSoggetto datiProspetto, int primaRigaSezione, int ultimaRigaSezione) {
        for(OnereNonAbbattuto onere: values) {
            int codiceOnere = onere.getCodiceOnere();

            // recupera l'onere e lo applica ai limiti
            long importoOnere = documento.L(quadro + onere.getCampo() + Codice.creaModulo(1));
            long limiteOnere = onere.getLimite(datiProspetto);
            // The amount is capped at the charge limit computed from the summary data.
            if(importoOnere > limiteOnere) {
                importoOnere = limiteOnere;
            }

            // ricerca il campo dell'onere nelle righe della sezione
            String campoImportoOnere = ricercaCampoImportoOnere(primaRigaSezione, ultimaRigaSezione, codiceOnere);
            // The field code returned is quadro, row, column and module; the substrings take the
            // row at positions 2 to 5 and the module from position 8, which assumes a
            // two-character quadro.
            String rigaOnere = campoImportoOnere.substring(2, 5);
            String moduloOnere = campoImportoOnere.substring(8);
            // A charge that ends up at zero removes its whole row instead of writing zeros.
            if (importoOnere == 0) {    // elimina l'intero rigo
                documento.dich.eliminaQuadroModuloRiga(quadro, moduloOnere, rigaOnere);
            }
            else {
                // The code is written in column 1 before the amount in column 2, both in the row
                // that was found.
                documento.inserisciCampo(quadro + rigaOnere + "001" + moduloOnere, codiceOnere);
                documento.inserisciCampo(campoImportoOnere, importoOnere);
            }
        }
    }

    /**
     * Cerca un campo utile per l'onere indicato. Restituisce il campo importo del rigo che ha già il codice indicato,
     * altrimenti la prima posizione libera, altrimenti il primo rigo di un nuovo modulo
     *
     * @param primaRiga primo rigo utile del quadro interessato della stessa funzionalità
     * @param ultimaRiga ultimo rigo utile del quadro interessato della stessa funzionalità
     * @param codiceOnere codice dell'onere da cercare
     *
     * @return la stringa identificativa del campo, ma non necessariamente utilizzabile in quanto potrebbe non esistere il campo corrispondente
     */
    public  String ricercaCampoImportoOnere(int primaRiga, int ultimaRiga, int codiceOnere) {
        int moduloMax = documento.getMaxModulo(quadro);
        String campoDisponibile = "";
        for(int indmod = 1; indmod <= moduloMax; indmod++) {
            String mioModello = Util.formNum(8, indmod);
            for(int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
                String quadroRiga = quadro + Util.formNum(3, indriga);
                String codice = quadroRiga + "002" + mioModello;
                // A missing row is remembered only the first time, so the earliest free slot is
                // used when the code is not found.
                if(!documento.dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
                    // primo campo libero
                    if(campoDisponibile.length() == 0)
                        campoDisponibile = codice;
                } else {
                    // An existing row with the same code is returned at once and takes precedence
                    // over any free slot.
                    if(documento.I(quadroRiga + "001" + mioModello) == codiceOnere) {
                        return codice;
                    }
                }
            }
        }
        // With no match and no free slot, the first row of the module after the last one is
        // returned.
        return campoDisponibile.length() == 0 ? quadro + Util.formNum(3, primaRiga) + "002" + Util.formNum(8, moduloMax + 1) : campoDisponibile;
    }

    /**
     * Si occupa di riportare l'onere indicato sul campo del quadro da cui proviene
     */
    public void addOnere(String campoOnere, int codiceOnere, OnereNonAbbattuto[] values) {
        for(OnereNonAbbattuto onere: values) {
            if(codiceOnere == onere.getCodiceOnere()) {
                // The value is copied as a string from the charge's field in module 1.
                documento.inserisciCampo(campoOnere, documento.S(quadro + onere.getCampo() + Codice.creaModulo(1)));
            }
        }
    }

    /**
     * totalizza i dati degli oneri per ogni tipo di onere
     */
    private void initOneriSezione(OnereNonAbbattuto[] values, String modulo, long[] importiOneri, int primaRigaSezione, int ultimaRigaSezione) {
        for(int indriga = primaRigaSezione; indriga <= ultimaRigaSezione; indriga++) {
            String riga = Util.formNum(3, indriga);
            String codiceOnere = quadro + riga + "001" + modulo;
            String codiceImporto = quadro + riga + "002" + modulo;
            for(OnereNonAbbattuto onere: values) {
                int codice = onere.getCodiceOnere();
                if(documento.I(codiceOnere) == codice) {
                    // The charge code is used as the array index, so every code must be below the
                    // array size.
                    importiOneri[codice] += documento.L(codiceImporto);
                }
            }
        }
    }

    /**
     * Totalizza gli importi (colonna 2) per codice onere (colonna 1) delle sezioni I, II e VI
     * e li riporta nei campi dei singoli oneri
     */
    public void initOneri() {
        // The array sizes limit the codes per section: below 100 for I, 30 for II and 5 for VI.
        long[] oneriSezI = new long[100];
        long[] oneriSezII = new long[30];
        long[] oneriSezVI = new long[5];
        for(int indmod = 1; indmod <= documento.getMaxModulo(quadro); indmod++) {
            String modulo = Util.formNum(8, indmod);
            this.initOneriSezione(OnereNonAbbattutoSezI.values(), modulo, oneriSezI, 8, 10);
            this.initOneriSezione(OnereNonAbbattutoSezII.values(), modulo, oneriSezII, 26, 26);
            this.initOneriSezione(OnereNonAbbattutoSezVI.values(), modulo, oneriSezVI, 83, 83);
        }
        for(OnereNonAbbattutoSezI onere: OnereNonAbbattutoSezI.values()) {
            // Every charge field is overwritten, including with 0 when no row carries that code.
            documento.inserisciCampo(quadro + onere.getCampo() + Codice.creaModulo(1), oneriSezI[onere.getCodiceOnere()]);
        }
        for(OnereNonAbbattutoSezII onere: OnereNonAbbattutoSezII.values()) {
            documento.inserisciCampo(quadro + onere.getCampo() + Codice.creaModulo(1), oneriSezII[onere.getCodiceOnere()]);
        }
        for(OnereNonAbbattutoSezVI onere: OnereNonAbbattutoSezVI.values()) {
            documento.inserisciCampo(quadro + onere.getCampo() + Codice.creaModulo(1), oneriSezVI[onere.getCodiceOnere()]);
        }
    }
}
