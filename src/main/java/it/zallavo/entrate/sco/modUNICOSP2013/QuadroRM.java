/*
 * Validates quadro RM module by module and recomputes its tax columns. For each module, rows
 * 001-006, 007, 009-010, 015-016 and 019-020 are checked in turn, mostly only when doc.dich
 * reports the row as present in that module. Rows 015-016 and 019-020 also get computed columns,
 * which are written with inserisciCampo and compared against what is read back. Column 003 of rows
 * 015 and 016 is summed over all modules into RM017003 on module 00000001 and checked after the
 * loop. Most findings use CONFERMA, while the RM007001 year range and the RM017003 total use
 * BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Quadro RM.
 */
public class QuadroRM extends Quadro
{

  protected void liquidaComponente()
  {
		int indmod;
    double RMimposcalc = 0;
    double RM017003calc = 0;
    double impSostDovuta = 0;
    double impostaDaVersare = 0;
    for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
	  	String modulo = Util.formNum(8,indmod);
      //righe
      for (int indRiga = 1; indRiga <= 6; indRiga++) {
 	    	String riga = Util.formNum(3,indRiga);
	      if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
	      	//la casella deve essere presentata
	      	if (!doc.esisteCampo(quadro + riga + "001" + modulo)) {
	        	DIA(((InfUnico)d.getInf()).CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");          
	      	}
	      	//col002
	      	if (L(quadro + riga + "002" + modulo) == 0 && (S(quadro + riga + "001" + modulo).equals("C") || S(quadro + riga + "001" + modulo).equals("D") || S(quadro + riga + "001" + modulo).equals("E") || S(quadro + riga + "001" + modulo).equals("F"))) {
	        	DIA(((InfUnico)d.getInf()).CONFERMA, "5128", quadro + riga + "002" + modulo, "", "");          
	      	}
	      	//col003
	      	if (L(quadro + riga + "003" + modulo) == 0) {
	        	DIA(((InfUnico)d.getInf()).CONFERMA, "1016", quadro + riga + "003" + modulo, "", "");          
	      	}
	      }
	      //col004
      	if (L(quadro + riga + "004" + modulo) > L(quadro + riga + "003" + modulo)) {
        	DIA(((InfUnico)d.getInf()).CONFERMA, "4373", quadro + riga + "004" + modulo, "", "");
      	}
      }
      //RM007001 mancante con RM007002 compilato
      if (L("RM007001" + modulo) == 0 && L("RM007002" + modulo) != 0) {
      	DIA(((InfUnico)d.getInf()).CONFERMA, "5129", "RM007001" + modulo, "", "");
      }
      //RM007002 mancante con RM007001 compilato
      if (L("RM007001" + modulo) != 0 && L("RM007002" + modulo) == 0) {
      	DIA(((InfUnico)d.getInf()).CONFERMA, "5129", "RM007002" + modulo, "", "");
      }
      if (doc.esisteCampo("RM007001"+ modulo)) {
				// Accepted values run from 1974 to 2011 inclusive, and the test runs only when the
				// key exists.
				if ((L("RM007001" + modulo)) > 2011 || (L("RM007001" + modulo)) < 1974) {
		  		DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1012", "RM007001" + modulo, "", "");
				}
      }
      //riga9-10
      for (int indRiga = 9; indRiga < 11; indRiga++) {
 	    	String riga = Util.formNum(3,indRiga);
	      if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
	      	//la casella deve essere presentata
	      	if (!doc.esisteCampo(quadro + riga + "001" + modulo)) {
	        	DIA(((InfUnico)d.getInf()).CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");          
	      	}
	      	//col003
	      	if (L(quadro + riga + "003" + modulo) == 0) {
	        	DIA(((InfUnico)d.getInf()).CONFERMA, "1016", quadro + riga + "003" + modulo, "", "");          
	      	}
	      	//col004
	      	if (D(quadro + riga + "004" + modulo) == 0) {
	        	DIA(((InfUnico)d.getInf()).CONFERMA, "1016", quadro + riga + "004" + modulo, "", "");          
	      	}
	      }
      }
      //riga 15-16
	    for (int indRiga = 15; indRiga < 17; indRiga++) {
				String riga = Util.formNum(3,indRiga);
	    	// Column 003 is written as 0 before the presence test. Rows absent from a module
	    	// therefore still have a column 003 set here when the RM017003 sum reads it.
	    	inserisciCampo(quadro + riga + "003" + modulo, 0D);
	      if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
        	//col001
  	    	if (L(quadro + riga + "001" + modulo) == 0) {
  	      	DIA(((InfUnico)d.getInf()).CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");          
  	    	}
        	//col002
  	    	if (D(quadro + riga + "002" + modulo) == 0) {
  	      	DIA(((InfUnico)d.getInf()).CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");          
  	    	}
  	    	//col003
  	    	RMimposcalc = Math.round(L(quadro + riga + "001" + modulo) * D(quadro + riga + "002" + modulo) / 100);
	    		inserisciCampo(quadro + riga + "003" + modulo, RMimposcalc);
 	    		if (Math.abs((L(quadro + riga + "003" + modulo) - RMimposcalc)) > 1.0) {
						DIA(((InfUnico)d.getInf()).CONFERMA, "1018", quadro + riga + "003" + modulo, S(quadro + riga + "003" + modulo), RMimposcalc);
 	    		}
       	}
      }
      //RM017003: somma di RM015003 e RM016003
      RM017003calc += L(quadro + "015003" + modulo) + L(quadro + "016003" + modulo);
    	//riga19-20
      for (int indRiga = 19; indRiga <= 20; indRiga++) {
 	    	String riga = Util.formNum(3,indRiga);
	      if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
        	//col001
  	    	if (!doc.esisteCampo(quadro + riga + "001" + modulo)) {
  	      	DIA(((InfUnico)d.getInf()).CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");          
  	    	}
		      //col002
	    		impSostDovuta = Math.round(L("RM" + riga + "001" + modulo) * 0.04);
	    		inserisciCampo("RM" + riga + "002" + modulo, impSostDovuta);
	    		controllaMoltiplicazione("RM" + riga + "002" + modulo, impSostDovuta, ((InfUnico)d.getInf()).CONFERMA);
	        //col003 preliquidato
	        //col004
	    		impostaDaVersare = L("RM" + riga + "002" + modulo) - L("RM" + riga + "003" + modulo);
	    		inserisciCampo(quadro + riga + "004" + modulo, impostaDaVersare);
	    		//controllo col004
	    		controllaUguaglianza(quadro + riga + "004" + modulo, impostaDaVersare, d.getInf().CONFERMA);
	      }
      }
    }
    // As in quadro RL, only module 00000001 holds the cross-module sum.
    inserisciCampo(quadro + "017003" + "00000001", RM017003calc);
    if (L(quadro + "017003" + "00000001") != RM017003calc) {
      DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", quadro + "017003" + "00000001", S(quadro + "017003" + "00000001"), RM017003calc);
    }
  }

  /**
   * Costruttore
   *
   * @param d
   *            Gestore dei record diagnostici
   * @param doc
   *            Struttura dati interna in cui verr&agrave; collocato il
   *            contenuto del modello dAllineare e verranno prodotte informazioni
   *            come reddito imponibile e imposta netta.
   */
  public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
  {
    super(d, doc, "RM", quadroDaLiquidare);
  }

}
