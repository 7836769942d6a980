/*
 * Extends the parent's row handling for the charging-station expense row. Column 004 of each
 * module is column 003 split over 5 or 10 instalments, and the optional transparency columns 005
 * to 008 are checked and split over 10. totale_ricarica is shared state: liquidaRiga adds the
 * column 003 amounts with code 2, and the transparency pass adds column 007. liquidaComponente
 * calls DIA with 4928 when that sum exceeds 3000.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.pf2020.SpesePaceContributivaColonnineRicarica;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpesePaceContributivaColonnineRicaricaRPF extends SpesePaceContributivaColonnineRicarica {

    private static final String COL_RATA = "004";
    private static final String COL_CF_TRASP = "005";
    private static final String COL_ANNO_TRASP = "006";
    private static final String COL_SPESA_TRASP = "007";
    private static final String COL_RATA_TRASP = "008";

    /**
     * Running sum across modules and both passes. Nothing in this class resets it.
     */
    long totale_ricarica = 0;
    
    public SpesePaceContributivaColonnineRicaricaRPF(Trace d, ContenutoDocumento doc, String quadro, int nRiga) {
        super(d, doc, quadro, nRiga);
    }

    protected void liquidaRiga(String moduloCorrente) {
        super.liquidaRiga(moduloCorrente);
        String codice = quadro + riga + COL_RATA + moduloCorrente;
        int rateizzazione = 5;
        // Code 2 in column 001 switches to 10 instalments and is the only case that counts toward
        // totale_ricarica: 2000 with code 2 gives 200, and with any other code gives 400.
        if (L(quadro + riga + "001" + moduloCorrente) == 2) {
            totale_ricarica += L(quadro + riga + "003" + moduloCorrente);
            rateizzazione = 10;
        }

        double calcolato = D(quadro + riga + "003" + moduloCorrente) / rateizzazione;

        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    }

    protected void liquidaRigaTrasparenza(String moduloCorrente) {
        //se è presente almeno un dato di trasparenza devono essere presenti tutte le colonne da 005 a 007
        if (doc.esisteCampo(quadro + riga + COL_CF_TRASP + moduloCorrente)
                || doc.esisteCampo(quadro + riga + COL_ANNO_TRASP + moduloCorrente)
                || doc.esisteCampo(quadro + riga + COL_SPESA_TRASP + moduloCorrente)) {

            // Each of columns 005, 006 and 007 that is missing gets its own 1016 call on its own
            // key.
            for (int c = 5; c <= 7; c++) {
                String codice = quadro + riga + Util.formNum(3, c) + moduloCorrente;
                if (!doc.esisteCampo(codice)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");
                }
            }
            
            String codice = quadro + riga + COL_SPESA_TRASP + moduloCorrente;
            if (L(codice) > 3000) 
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 3000L);
        }
        
        String codice = quadro + riga + COL_RATA_TRASP + moduloCorrente;
        
        // Example: 2500 in column 007 gives 250 in column 008.
        int rateizzazione = 10;
        
        double calcolato = D(quadro + riga + COL_SPESA_TRASP + moduloCorrente) / rateizzazione;
        
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        // The whole column 007 amount counts toward the total, not the instalment written to
        // column 008.
        totale_ricarica += L(quadro + riga + COL_SPESA_TRASP + moduloCorrente);

    }
    
    @Override
    protected void liquidaComponente() {

        // The parent's liquidation runs first, so whatever liquidaRiga adds to totale_ricarica
        // during it is already in the sum checked at the end.
        super.liquidaComponente();
        // colonne relative ai dati di trasparenza:
        // calcolo su ciascun modulo solo se il rigo è presente
        // e almeno una tra le colonne 005 e 007 è valorizzata
        for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {
            String moduloCorrente = Util.formNum(8, indmod);
            if (doc.dich.esisteQuadroRigaModello(quadro + riga + moduloCorrente)
                    && (doc.esisteCampo(quadro + riga + COL_CF_TRASP + moduloCorrente)
                    || doc.esisteCampo(quadro + riga + COL_ANNO_TRASP + moduloCorrente)
                    || doc.esisteCampo(quadro + riga + COL_SPESA_TRASP + moduloCorrente))) {
                liquidaRigaTrasparenza(moduloCorrente);
            }
        }
        
        // totale ricarica
        String codice = quadro + riga + "003" + "00000001";
        // The cap applies to the combined total. For example, 1800 with code 2 plus 1500 in
        // transparency gives 3300 and is flagged on column 003 of module 1, even though each part
        // is under 3000.
        if (totale_ricarica > 3000) 
            DIA(d.getInf().BLOCCANTE_NO_BP, "4928", codice, Util.format(totale_ricarica), 3000L);
        
    }
    
}
