package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Checks the credit section shared by AU (first row 18, columns shifted by one) and SA (first row
 * 10, checked row shifted down by one).
 */
public class SezioneCreditoAbruzzo extends Sezione {

  protected void preliquidaComponente() {
  }

  /**
   * Metodo di controllo
   *
   **/
  protected void liquidaComponente() {
    String codice;
    String colonna;
    String riga;
    String modello;
    int c = 0;
    int r = 0;
      
    // solo per quadro AU (sezione III)
    if (primaRiga == 18) c = 1;
    // solo per quadro SA (sezione II)
    else if (primaRiga == 10) r = 1;
    long totaleCreditoAbitazionePrincipale = 0;
    // serve per controllare la sezione II del quadro SA
    boolean esisteRataPrecedente = false;

    colonna = Util.formNum(3, 6+c);
    // In assistance, outside the web check, the computed column is removed first so the value
    // inserted later is recalculated rather than carried over.
    if (d.getInf().ASSISTENZA && (!doc.isControllaWeb())) {
      doc.dich.eliminaQuadroRigaColonna(quadro,Util.formNum(3,primaRiga+r),colonna);
    }

    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      modello = Util.formNum(8, indmod);

      if (primaRiga==10){ // quadro SA sezione II
    	  riga=Util.formNum(3,primaRiga);
      	// An instalment number above 1 in row 10 column 002 means a previous instalment exists; it
      	// is needed for the reused credit check at the end.
      	if (I(quadro+riga+"002"+modello)>1){
      		esisteRataPrecedente=true;
      	}
      	colonna = Util.formNum(3,4+c);
      	codice = quadro + riga + colonna +  modello;
      	// controllo che sia importo/20
      	double calcolato = D(quadro+riga+Util.formNum(3, 3+c)+modello)/20;
        // inserisco
        inserisciCampo(codice,calcolato);
        if(Math.abs(L(codice) - calcolato) > 1) {
          DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice, S(codice), calcolato);
        }
        totaleCreditoAbitazionePrincipale+=L(codice);
      }
      riga = Util.formNum(3, primaRiga+r);
      if (doc.dich.esisteQuadroRigaModello(quadro,riga, modello)) {
        if (c==1) {
          codice = quadro + riga + "001" +  modello;
          if (!doc.esisteCampo(codice)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
            // 1016 Compilare
          }
        }

      // Any of these conditions blocks the row regardless of its contents.
      if (doc.esisteQuadro("GN") || doc.esisteQuadro("TN") ||
        //  B18 Sezione RU € 80.000
           I("B18") == 1        ||
        //  B19 Sezione ESIGIBILITA € 80.000
           I("B19")==1       ||
        //  B12 Presenza del quadro TN
           I("B12")==2) {
          DIA(d.getInf().BLOCCANTE_NO_BP,"5615", quadro + riga + "001" +  modello, "");
          // 5615	Esposto nel rigo ... nessuna variazione. Verificare quanto esposto in Sezione ...
          // Assistenza: CODICE 5615 Verificare quanto indicato. Verificare quanto esposto in sezione ... Riga ...
        }

        colonna = Util.formNum(3,3+c);
        codice = quadro + riga + colonna +  modello;
        if(!doc.esisteQuadro("GN") && !doc.esisteQuadro("TN") && !doc.esisteCampo(codice)) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
          // 1016 Compilare
        }

        colonna = Util.formNum(3,4+c);
        codice = quadro + riga + colonna +  modello;
        if(!doc.esisteQuadro("GN") && !doc.esisteQuadro("TN") && !doc.esisteCampo(codice)) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
          // 1016 Compilare
        }
        colonna = Util.formNum(3,5+c);
        codice = quadro + riga + colonna +  modello;
        if(L(codice) > 80000L) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 80000L);
          // 1027	Importo maggiore dell'importo massimo
        }

        colonna = Util.formNum(3,6+c);
        codice = quadro + riga + colonna +  modello;

 		double calcolato = 0;
        if (!doc.esisteQuadro("GN") && !doc.esisteQuadro("TN") ) {
        	// The instalment-count column is used as divisor; a zero divisor leaves the result at
        	// 0 instead of dividing.
        	if (L(quadro + riga + Util.formNum(3, 4+c)+modello)!=0) {
        		calcolato = D(quadro + riga + Util.formNum(3,5+c)+modello)/
                           D(quadro + riga + Util.formNum(3, 4+c)+modello);
        	}
        }
        else {
			// With GN or TN present the amount is copied without division.
			calcolato = D(quadro + riga + Util.formNum(3,5+c)+modello);
		}
        // inserisco
        inserisciCampo(codice,calcolato);
        if(Math.abs(L(codice) - calcolato) > 1) {
          DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice, S(codice), calcolato);
        }
      }
    	
    }
    if (primaRiga==10){ // quadro SA sezione II
  	  riga=Util.formNum(3,primaRiga);
    	// sezione II colonna 5
    	colonna = "005";
    	codice = quadro+riga+colonna+"00000001";
    	// se non c'e' la rata precedente non si puo' riutilizzare il credito
    	if ((L(codice)>0)&&(!esisteRataPrecedente)){
    		DIA(d.getInf().BLOCCANTE_NO_BP,"4182", codice, S(codice));
    	}
  		if (L(codice)>totaleCreditoAbitazionePrincipale){
    		DIA(d.getInf().CONFERMA,"4183", codice, S(codice),totaleCreditoAbitazionePrincipale);
    	}
    }

  }

  public SezioneCreditoAbruzzo(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
      super(d, doc, quadro, numMaxMod, primaRiga);
   }
}
