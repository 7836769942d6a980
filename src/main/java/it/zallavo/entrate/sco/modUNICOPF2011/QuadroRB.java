/*
 * Extends the RB liquidation so that rows flagged for cedolare secca are summed apart.
 * calcolaImponibile routes each row's taxable amount either to imponibileCedolare or to
 * imponibile. liquidaComponente then writes the separate total on the row after n_rigo_tot and
 * liquidates row 12 with RigaCedolareSecca.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class QuadroRB extends it.zallavo.entrate.sco.modUNICO2011.QuadroRB {
    
    double imponibileCedolare = 0;
    
    public QuadroRB(ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, boolean controllo_tolleranza) {
        super(doc, quadroDaLiquidare, n_rigo_tot, 8, controllo_tolleranza);
    }

    protected void preliquidaComponente() {
        super.preliquidaComponente();
       
        // Adds XN003 column 1 to the fields seeded with zero.
        inserisciCampo("XN00300100000001", 0.0);
    }
    
    protected void liquidaComponente() {
        super.liquidaComponente();
    
        // The total goes on row n_rigo_tot + 1, column 1. For example, n_rigo_tot 11 gives
        // RB012001 in module 1, and a differing declared value raises 1018.
        String codice = quadro + Util.formNum(3,n_rigo_tot+1)+"001"+Util.formNum(8,1);
        inserisciCampo(codice,imponibileCedolare);
        if (D(codice) != imponibileCedolare)
           DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), imponibileCedolare);
        
        Riga riga=  new RigaCedolareSecca( doc,  quadro, 12);
        riga.liquida();
    }
    
    
    protected  void calcolaImponibile (int indriga, int indmod) {
        // Column 9 equal to 1 marks the row as cedolare secca, and its amount then leaves the
        // ordinary imponibile.
        if (D(quadro+ Util.formNum(3,indriga)+"009"+Util.formNum(8,indmod))==1) {
          // cedolare secca
          imponibileCedolare+= D(quadro + Util.formNum(3,indriga) + col_imponibile + Util.formNum(8,indmod));
        }else { 
          imponibile += D(quadro + Util.formNum(3,indriga) + col_imponibile + Util.formNum(8,indmod));
        }
    }

}
