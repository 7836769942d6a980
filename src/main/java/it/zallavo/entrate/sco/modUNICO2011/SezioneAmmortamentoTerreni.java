/*
 * For two consecutive rows of quadro RS, checks that each number column and its amount column are
 * filled in together. When only one of the pair is present, 1016 is raised on the missing one.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Sezione dell'ammortamento dei terreni.
 * <p>
 * Controlli:
 * <p>
 * <li>Numero e importo: presenza reciproca sulla stessa riga: 1016
 * </p>
 */
public class SezioneAmmortamentoTerreni extends Sezione {

    /**
     * The quadro is fixed to RS, and only the first row is given; the next row is implied.
     */
    public SezioneAmmortamentoTerreni(ContenutoDocumento doc, int primaRiga) {
        super(doc, "RS", primaRiga);
    }

    /* (non-Javadoc)
     * @see it.zallavo.entrate.sco.liquidatori2011.Sezione#liquidaComponente()
     */
    protected void liquidaComponente() {
        // Covers exactly primaRiga and primaRiga + 1.
        for (int indriga = primaRiga; indriga <= primaRiga + 1; indriga++) {
            String riga = Util.formNum(3, indriga);
            // ind 0 pairs columns 001 and 002; ind 1 pairs 003 and 004.
            for (int ind = 0; ind <= 1; ind++) {
                String numero = quadro + riga + Util.formNum(3, ind * 2 + 1) + "00000001";
                String importo = quadro + riga + Util.formNum(3, ind * 2 + 2) + "00000001";
                if (doc.dich.esisteCampo(numero)
                        && !doc.dich.esisteCampo(importo)) {
                    // The diagnostic points at the absent field, not the one that is present.
                    DIA(Costanti.CONFERMA, "1016", importo, "");
                }
                if (doc.dich.esisteCampo(importo)
                        && !doc.dich.esisteCampo(numero)) {
                    DIA(Costanti.CONFERMA, "1016", numero, "");
                }

            }
        }
    }

}
