/*
 * Checks row completeness in every RO module. For rows 001 to 008 it checks columns A02 and B02
 * through controllaCampoObbligatorioSePresenteDatoNelRigo. It raises CONFERMA 5640, reported on
 * column 007, when a row holds data but has neither column 007 nor column 008. Codes are built as
 * "RO" plus three-digit row, three-character column and eight-digit module.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroROGenerale extends LiquidazioneGenerale {

    /**
     * controlla i campi obbligatori dei righi del QuadroROGenerale
     * per ogni modulo
     */

    @Override
    protected void liquidaComponente() {

        for (int mm  = 1; mm <= getNumMaxMod(); mm++) {

            String nMod   = Util.formNum( 8, mm);
            // The bound rr < 9 limits the checks to rows 001 through 008.
            for (int rr = 1; rr < 9; rr++) {
                String nRiga  = Util.formNum( 3, rr);

                controllaCampoObbligatorioSePresenteDatoNelRigo("RO" + nRiga + "A02", "RO" + nRiga, nMod);
                controllaCampoObbligatorioSePresenteDatoNelRigo("RO" + nRiga + "B02", "RO" + nRiga, nMod);

                if (isPresenteDatoNelRigo("RO" + nRiga, nMod) &&
                                 !doc.dich.esisteCampo("RO" + nRiga + "007" + nMod) &&
                                 !doc.dich.esisteCampo("RO" + nRiga + "008" + nMod)
                                ) {
                    // rigo compilato senza campo 007 ne' 008
                    DIA(((InfUnico) d.getInf()).CONFERMA, "5640","RO" + nRiga + "007" + nMod,"","");
                }
            }
        }
    } // FINE LIQUIDA QuadroROGenerale
    
    /**
     * Fixes the section code as "RO" for the base class.
     */
    public QuadroROGenerale( Trace d , ContenutoDocumento doc, String quadroDaLiquidare) {
    	super( d , doc, "RO", quadroDaLiquidare);
    } //FINE Funzione QuadroROGenerale

}; //FINE QuadroROGenerale
