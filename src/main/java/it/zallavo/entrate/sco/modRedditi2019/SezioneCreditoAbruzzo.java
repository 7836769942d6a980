/*
 * Checks a credit section whose layout is chosen by primaRiga, looping over every module. Each
 * existing data row must carry its amount columns, column 5(+c) is capped at 80000, and column
 * 6(+c) is written with a computed value and then checked against it. When primaRiga is 10, row 10
 * also gets a yearly instalment per module, and five times each instalment is added to a running
 * total. After the loop, column 005 of module 1 is checked against that total and against whether
 * any module showed a previous instalment.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoAbruzzo extends Sezione{

	protected void preliquidaComponente() {
	}
	
	protected void liquidaComponente() {
		// The layout depends on the first row: from row 18 the columns shift right by one, and
		// from row 10 the data row becomes the next row (11).
		int c = 0;
		int r = 0;
		if(primaRiga==18){
			c = 1;
		}else if(primaRiga==10){
			r = 1;
		}
		long totaleCreditoAbitazionePrincipale = 0;
		// Set when any module's row 10 column 002 is above 1; read only after the loop, for
		// diagnostic 3482.
		boolean esisteRataPrecedente =false;
		String colonna = Util.formNum(3,6+c);
		// In assistance mode the data row's column 6(+c) is removed first, and the loop writes it
		// again.
		if( d.getInf().ASSISTENZA ){
			doc.dich.eliminaQuadroRigaColonna( quadro, Util.formNum(3,primaRiga+r),colonna);
		}
		for ( int indmod = 1 ; indmod <= getNumMaxMod() ; indmod++ )
		{
			String modello = Util.formNum(8, indmod);
			if(primaRiga==10){
				String riga = Util.formNum(3,primaRiga);
				if(I(quadro+riga+"002"+modello)>1)
					esisteRataPrecedente = true;
				colonna = Util.formNum(3,4+c);
				String codice = quadro + riga + colonna + modello;
				// One-twentieth of the column 3(+c) amount is used as the yearly instalment; 20000
				// gives 1000. The total below multiplies it back by 5.
				double calcolato = D(quadro + riga + Util.formNum(3,3+c) + modello)/20;
				inserisciCampo( codice , calcolato);
				// A difference of up to 1 is tolerated for rounding.
				if(Math.abs(L(codice) - calcolato)>1)
					DIA(  d.getInf().BLOCCANTE_NO_BP,"1018", codice , S(codice) ,calcolato);
				// Each module adds five instalments to the total: an instalment of 1000 adds 5000.
				totaleCreditoAbitazionePrincipale = totaleCreditoAbitazionePrincipale + L(codice)*5;
			}
			String riga = Util.formNum(3,primaRiga + r);
			if( doc.dich.esisteQuadroRigaModello(quadro, riga, modello ) )
			{
				if(c==1){
					String codice = quadro + riga + "001" + modello;
					if( !doc.esisteCampo( codice ) )
						DIA( d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
				} 
				// For RSC models the row is refused when GN or TN exists or one of the listed
				// boxes holds the tested value.
				if( (d.getInf().getNomeModello().startsWith("RSC")) && ( doc.esisteQuadro("GN") || doc.esisteQuadro("TN") || I("B18")==1 || I("B19")==1 || I("B12")==2) )
					DIA(  d.getInf().BLOCCANTE_NO_BP,"3595",quadro + riga + "001" + modello,"");
				colonna = Util.formNum(3,3+c);
				String codice = quadro + riga + colonna + modello;
	
				// Columns 3(+c) and 4(+c) are required only when neither GN nor TN exists, but
				// column 5(+c) is always required.
				if( (!doc.esisteQuadro("GN")) && (!doc.esisteQuadro("TN")) && !doc.esisteCampo (codice) )
					DIA( d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
				colonna = Util.formNum(3,4+c);
				codice = quadro + riga + colonna + modello;
				if( (!doc.esisteQuadro("GN")) && (!doc.esisteQuadro("TN")) && !doc.esisteCampo (codice) )
					DIA( d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
				colonna = Util.formNum(3,5+c);
				codice = quadro + riga + colonna + modello;
				if ( L(codice) > 80000){
					DIA( d.getInf().BLOCCANTE_NO_BP,"1027", codice, S(codice),80000L );
				}
				if ( !doc.esisteCampo (codice) )
					DIA( d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
				colonna = Util.formNum(3,6+c);
				codice = quadro + riga + colonna + modello;
				double calcolato = 0;
				// With GN or TN the expected value is column 5(+c) itself; otherwise it is 5(+c)
				// over 4(+c), so 9000 over 3 gives 3000.
				if((doc.esisteQuadro("GN"))||(doc.esisteQuadro("TN"))){
					calcolato = D(quadro+riga+Util.formNum(3,5+c)+modello);
				}else{
					// Column 4(+c) is used as the divisor; when it is 0, the
					// division is skipped and 0 is expected.
					if(L(quadro+riga+Util.formNum(3,4+c)+modello) != 0)
						calcolato = D(quadro+riga+Util.formNum(3,5+c)+modello) / D(quadro+riga+Util.formNum(3,4+c)+modello);
				}
				inserisciCampo( codice , calcolato);
				if(Math.abs(L(codice) - calcolato)>1)
					DIA( d.getInf().BLOCCANTE_NO_BP,"1018", codice , S(codice)  , calcolato   );
			}
		}
		
		if(primaRiga==10){
			String riga = Util.formNum(3,primaRiga);
			colonna = "005";
			// Column 005 is read only from the first module.
			String codice = quadro + riga + colonna + "00000001";
			// Diagnostic 3482 needs a positive 005 with no previous instalment; 3483 fires when
			// 005 exceeds the five-instalment total.
			if(( L(codice) > 0)&&(!esisteRataPrecedente))
				DIA( d.getInf().BLOCCANTE_NO_BP,"3482", codice, S(codice));
			if(L(codice)>totaleCreditoAbitazionePrincipale)
				DIA( d.getInf().CONFERMA,"3483", codice, S(codice) , totaleCreditoAbitazionePrincipale);
		}
			
	}
	public SezioneCreditoAbruzzo(Trace dt, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga) {
		super(dt, doc, quadro, numMaxMod, primaRiga);
	}
}
