/*
 * Checks the personal-data rows of a quadro and reports coded diagnostics through DIA when a
 * fiscal code or VAT number and its related name columns disagree. Each field key is the quadro,
 * the row formatted to width 3, a three-character column and the module formatted to width 8. For
 * each row that exists, the checks run on their own, so one row can raise several codes. For
 * example, a row holding only column 002 gets both 5302 and 5204.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Classe per la liquidazione della sezione Anagrafica
 */
public class SezioneAnagrafica extends Sezione {

    /**
     * Costruttore
     * 
     * @param trace
     * @param doc
     * @param quadro
     * @param numMaxMod
     * @param primaRiga
     * @param ultimaRiga
     */
    public SezioneAnagrafica(final Trace trace, final ContenutoDocumento doc, final String quadro, final long numMaxMod, final int primaRiga, final int ultimaRiga) {
        super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
    }

    /*
     * (non-Javadoc)
     * @see it.zallavo.entrate.sco.liquidatori2013.Sezione#liquidaComponente()
     */
    @Override
    protected void liquidaComponente() {
        // Modules are counted from 1 up to and including getNumMaxMod(). A value of zero checks
        // nothing.
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            final String modulo = Util.formNum(8, indmod);
            for (int indriga = this.primaRiga; indriga <= this.ultimaRiga; indriga++) {
                final String riga = Util.formNum(3, indriga);
                // Only rows present in this module are checked. A missing row raises no code.
                if (this.doc.dich.esisteQuadroRigaModello(this.quadro + riga + modulo)) {
                    // colonna 001: codice fiscale, colonna 007: partita IVA
                    if (!this.doc.dich.esisteCampo(this.quadro + riga + "001" + modulo)
                            && !this.doc.dich.esisteCampo(this.quadro + riga + "007" + modulo)) {
                        // When neither identifier is present, 5302 is reported against the quadro
                        // itself rather than against a field key.
                        DIA(16, "5302", this.quadro, "");
                    }
                    // When column 001 is present, all four of these columns must be present too,
                    // or 5301 is raised.
                    final String[] colCogn = {"002", "003", "004", "006"};
                    if (this.doc.dich.esisteCampo(this.quadro + riga + "001" + modulo)
                            && !this.doc.dich.esistenzaTuttiCampi(this.quadro, riga, colCogn, modulo, true)) {
                        DIA(16, "5301", this.quadro + riga + "001" + modulo, "");
                    }
                    // This is the reverse rule: any of the name columns without column 001 raises
                    // 5204.
                    if (this.doc.dich.esisteAlmenoUnCampo(this.quadro, riga, colCogn, modulo)
                            && !this.doc.dich.esisteCampo(this.quadro + riga + "001" + modulo)) {
                        DIA(16, "5204", this.quadro + riga + "001" + modulo, "");
                    }
                    // Column 007 and columns 008 to 010 follow the same two-way pattern, with
                    // codes 5303 and 5205.
                    final String[] colDen = {"008", "009", "010"};
                    if (this.doc.dich.esisteCampo(this.quadro + riga + "007" + modulo)
                            && !this.doc.dich.esistenzaTuttiCampi(this.quadro, riga, colDen, modulo, true)) {
                        DIA(16, "5303", this.quadro + riga + "007" + modulo, "");
                    }
                    if (this.doc.dich.esisteAlmenoUnCampo(this.quadro, riga, colDen, modulo)
                            && !this.doc.dich.esisteCampo(this.quadro + riga + "007" + modulo)) {
                        DIA(16, "5205", this.quadro + riga + "007" + modulo, "");
                    }
                }
            }
        }
    }
}
