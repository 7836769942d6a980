/*
 * Checks and recomputes the RM quadro one module at a time, reports each problem through DIA with
 * a severity and a numeric code, and writes derived amounts back with inserisciCampo. Every field
 * key is the quadro code, a three-digit row, a three-digit column and the eight-digit module
 * number. Within each module it checks rows 1–6, row 7, rows 9–14, rows 15–16 and rows 19–20, in
 * that order. Only rows 15–16 carry state across modules, through a running total that is written
 * and verified once after the last module.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRM extends Quadro {
	public QuadroRM(Trace d,
			ContenutoDocumento doc, 
			String quadroDaLiquidare) {
		super(d,doc,"RM",quadroDaLiquidare);
	}
	
	protected void liquidaComponente() {
		// RM017003calc is the only value carried across modules; the other three are scratch
		// results that are overwritten before each use.
		double RMimposcalc=0,RM017003calc=0;
		double impSostDovuta=0,impostaDaVersare=0;
		for(int indmod=1;indmod<=getNumMaxMod();indmod++)
		{
			// Module number formatted to eight digits and appended as the last part of every key
			// built in this iteration.
			String modulo=Util.formNum(8, indmod);
            
            for (int indRiga=1; indRiga<=6;indRiga++){
                String riga =Util.formNum(3, indRiga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                if (!doc.esisteCampo(quadro+riga+"001"+modulo)) {
                    DIA(d.getInf().CONFERMA, "1016",quadro+riga+"001"+modulo,"","");
                }
                // Column 2 is required only when column 1 holds C, D, E or F; any other value in
                // column 1 leaves a zero column 2 unflagged.
                if (L(quadro+riga+"002"+modulo)==0 && (S(quadro+riga+"001"+modulo).equals("C") ||
                                                S(quadro+riga+"001"+modulo).equals("D") ||
                                                S(quadro+riga+"001"+modulo).equals("E") ||
                                                S(quadro+riga+"001"+modulo).equals("F")))
                {
                     DIA(d.getInf().CONFERMA, "5128", quadro+riga+"002"+modulo,"","");   
                }
                if (L(quadro+riga+"003"+modulo)==0) {
                    DIA(d.getInf().CONFERMA, "1016",quadro+riga+"003"+modulo,"","");
                }
            }
                // Sits outside the existence check, so it runs for all six rows whether or not the
                // row exists in the module.
                if (L(quadro+riga+"004"+modulo)>L(quadro+riga+"003"+modulo)) {
                    DIA(d.getInf().CONFERMA, "3796",quadro+riga+"004"+modulo,"","");
                }
            }
                // Row 7 columns 1 and 2 must both be zero or both be set; the field flagged is
                // whichever of the two is zero.
                if (L("RM007001"+modulo)==0 && L("RM007002"+modulo)!=0) {
                    DIA(d.getInf().CONFERMA, "5129","RM007001"+modulo,"","");
                }
                if (L("RM007001"+modulo)!=0 && L("RM007002"+modulo)==0) {
                    DIA(d.getInf().CONFERMA, "5129","RM007002"+modulo,"","");
                }
                if (doc.esisteCampo("RM007001"+modulo)) {
                    // Column 1 of row 7 is a year and must lie between 1974 and the year before
                    // the reference year; any other value is blocking.
                    if (L("RM007001"+modulo)>d.getInf().getAnnoRiferimento()-1 ||
                        L("RM007001"+modulo)<1974) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "RM007001"+modulo,"","");                                   
                    }
                }
                // Rows 9 and 10; the next loop checks row 10 again under different rules.
                for (int indRiga=9; indRiga<11;indRiga++){
                String riga=Util.formNum(3, indRiga);
                
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    if (!doc.esisteCampo(quadro+riga+"001"+modulo)) {
                        DIA(d.getInf().CONFERMA, "1016",quadro+riga+"001"+modulo,"","");
                    }
                    if (L(quadro+riga+"003"+modulo)==0) {
                        DIA(d.getInf().CONFERMA, "1016",quadro+riga+"003"+modulo,"","");
                    }
                    if (D(quadro+riga+"004"+modulo)==0) {
                        DIA(d.getInf().CONFERMA, "1016",quadro+riga+"004"+modulo,"","");
                    }
                }
                }
                // Rows 10 through 14. The outer test is false only when column 2 or 3 is present
                // and columns 1 and 4 are both absent, and that case drops to the else branch.
                for (int indRiga=10; indRiga<15;indRiga++){
                String riga=Util.formNum(3, indRiga);
                
                // colonne 2 o 3 presenti senza le colonne 1 e 4: segnala la colonna 1 mancante
                if ((!doc.dich.esisteCampo(quadro+riga+"002"+modulo)
                	&& !doc.dich.esisteCampo(quadro+riga+"003"+modulo))
                	|| doc.dich.esisteCampo(quadro+riga+"004"+modulo)
                	|| doc.dich.esisteCampo(quadro+riga+"001"+modulo)) {
                	// Column 1 present with neither column 2 nor column 3 is flagged; every other
                	// combination that reaches this point passes.
                	if (!(doc.dich.esisteCampo(quadro+riga+"002"+modulo)
                			|| doc.dich.esisteCampo(quadro+riga+"003"+modulo))) {
                                    if (doc.dich.esisteCampo(quadro+riga+"001"+modulo)) {
                                        DIA(d.getInf().CONFERMA, "5251",quadro+riga+"001"+modulo,"","");
                                    }	
				}
			}
                else {
                    DIA(d.getInf().CONFERMA, "1016", quadro+riga+"001"+modulo,"","");
                }
                
                    }
                    for (int indRiga=15; indRiga<17;indRiga++){
                String riga=Util.formNum(3, indRiga);
                // Column 3 is first written as zero, so it exists at zero even when the row is
                // absent from the module.
                inserisciCampo(quadro+riga+"003"+modulo, 0.0);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    if (L(quadro+riga+"001"+modulo)==0) {
                        DIA(d.getInf().CONFERMA, "1016",quadro+riga+"001"+modulo,"","");
                    }
                    if (D(quadro+riga+"002"+modulo)==0) {
                        DIA(d.getInf().CONFERMA, "1016",quadro+riga+"002"+modulo,"","");
                    }
                    // Tax is column 1 times the percentage rate in column 2, rounded: 12000 at
                    // 12.5 gives 1500.
                    RMimposcalc=Math.round(L(quadro+riga+"001"+modulo)*D(quadro+riga+"002"+modulo)/100.0);
                    inserisciCampo(quadro+riga+"003"+modulo, RMimposcalc);
                    // A difference of up to one unit between the stored and the computed column 3
                    // is tolerated.
                    if (Math.abs(L(quadro+riga+"003"+modulo)-RMimposcalc)>1) {
                        DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", quadro+riga+"003"+modulo,S(quadro+riga+"003"+modulo),RMimposcalc);	
                    }
                }
                 }
                // Adds column 3 of rows 15 and 16 of this module to the running total.
                RM017003calc+=L(quadro+"015003"+modulo)+L(quadro+"016003"+modulo);
                 for (int indRiga=19; indRiga<=20;indRiga++){
	String riga =Util.formNum(3, indRiga);
                 if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    if (!doc.esisteCampo(quadro+riga+"001"+modulo)) {
                        DIA(d.getInf().CONFERMA, "1016",quadro+riga+"001"+modulo,"","");
                    }
                    
                    // Column 2 is 8% of column 1, rounded: 10000 gives 800.
                    impSostDovuta=Math.round(L("RM"+riga+"001"+modulo)*0.08);
    		    inserisciCampo("RM"+riga+"002"+modulo,impSostDovuta);
                    controllaMoltiplicazione("RM"+riga+"002"+modulo,impSostDovuta,d.getInf().CONFERMA);
                    
			// Column 4 is column 2 less column 3: 800 less 300 gives 500. If column 3 exceeds
			// column 2, column 3 is flagged and column 4 is not written.
			impostaDaVersare=L("RM"+riga+"002"+modulo)-L("RM"+riga+"003"+modulo);
                    if (impostaDaVersare<0) {
                        DIA(d.getInf().CONFERMA, "5207",quadro+riga+"003"+modulo,"","");
			}
                    else {
                        inserisciCampo(quadro+riga+"004"+modulo,impostaDaVersare);
                        controllaUguaglianza(quadro+riga+"004"+modulo,impostaDaVersare,d.getInf().CONFERMA);
                    }
                        }
                 }
		}
                // The total over all modules is stored in row 17 column 3 under module suffix
                // 00000001, and a mismatch there is blocking, unlike the check on rows 15–16.
                inserisciCampo(quadro+"017003"+"00000001", RM017003calc);
			if (L(quadro+"017003"+"00000001")!=RM017003calc) {
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018",quadro+"017003"+"00000001",S(quadro+"017003"+"00000001"),RM017003calc);
			}
	}
}
