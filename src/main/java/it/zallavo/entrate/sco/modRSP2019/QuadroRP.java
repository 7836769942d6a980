/*
 * Checks rows 1 to 30 of the RP quadro in every module and sums their columns 2, 3, 5 and 6 across
 * all modules into row 31 of the first module. A row that has column 1 but no amount in those four
 * columns is reported as blocking through DIA. So is a row where only one of columns 4 and 5 is
 * filled. The four totals are running sums shared by every module iteration.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRP extends Quadro {
		
	protected void liquidaComponente() {
		// Running totals for row 31, built up over every row of every module.
		long RP31col2=0,RP31col3=0,RP31col5=0,RP31col6=0;
		for(int indmod=1;indmod<=getNumMaxMod();indmod++) {
		String modulo=Util.formNum(8,indmod);
                 
                for (int indRiga=1; indRiga<=30;indRiga++) {
                    String rigaCorrente=Util.formNum(3, indRiga);
                    // For example, columns 2, 3, 5 and 6 holding 100, 0, 50 and 0 give 150, so a
                    // filled column 1 is accepted.
                    long sommaSpese=L(quadro+rigaCorrente+"002"+modulo)
                                    +L(quadro+rigaCorrente+"003"+modulo)
                                    +L(quadro+rigaCorrente+"005"+modulo)
                                    +L(quadro+rigaCorrente+"006"+modulo);
                    if (doc.esisteCampo(quadro+rigaCorrente+"001"+modulo)
                        &&sommaSpese==0) {
                        DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5221",quadro+rigaCorrente+"001"+modulo,"","");
                     }
                    // Columns 4 and 5 go together: each one that is present needs the other to be
                    // nonzero, and the field flagged is the missing partner.
                    if (doc.esisteCampo(quadro+rigaCorrente+"005"+modulo)&&
                        L(quadro+rigaCorrente+"004"+modulo)==0) {
                        DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5267",quadro+rigaCorrente+"004"+modulo,"","");
                    }
                    if (doc.esisteCampo(quadro+rigaCorrente+"004"+modulo)&&
                        L(quadro+rigaCorrente+"005"+modulo)==0) {
                        DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5268",quadro+rigaCorrente+"005"+modulo,"","");
                    }
                    RP31col2+=L(quadro+rigaCorrente+"002"+modulo);
                    RP31col3+=L(quadro+rigaCorrente+"003"+modulo);
                    RP31col5+=L(quadro+rigaCorrente+"005"+modulo);
                    RP31col6+=L(quadro+rigaCorrente+"006"+modulo);
                }
                
                }
                
		// The row 31 totals are written on module 1 after the loop, so they exist, at zero, even
		// when no row is filled.
		inserisciCampo("RP03100200000001",RP31col2);
		inserisciCampo("RP03100300000001",RP31col3);
		inserisciCampo("RP03100500000001",RP31col5);
		inserisciCampo("RP03100600000001",RP31col6);
	}

	public QuadroRP(Trace d,
			ContenutoDocumento doc, 
			String quadroDaLiquidare) {
		super(d,doc,"RP",quadroDaLiquidare);
	}
}
