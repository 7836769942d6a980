/*
 * Adds building checks for each row on top of SezioneFabbricati and maps the flat-tax,
 * municipality and property-tax columns to 009, 010 and 011. The flag fields carry over across
 * calls on successive rows. A row with 1 in column 007 continues the current group; any other row
 * first checks the group just ended, then starts a new group. controlliParticolariFuoriCiclo runs
 * the same closing checks for the group still open.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.modUNICO2011.SezioneFabbricati;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

public class SezioneFabbricatiPF extends SezioneFabbricati {

	String codicePaeseEstero ;
	String s_Cedolare ;
	/**
	 * Per-group state: flat tax chosen on the first row, on a later row, missing on a later row,
	 * and whether any row allows it.
	 */
	boolean isCedolareSecca = false ;
	boolean isCedolareSeccaAltriRighi = false;
	boolean isVuotoCedolareSeccaAltriRighi = false ;
	boolean isPossibileCedolare = false ;

	
	public SezioneFabbricatiPF(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String codicePaeseEstero) {
		super(doc, quadro, numMaxMod, primaRiga, ultimaRiga) ;
		this.codicePaeseEstero = codicePaeseEstero ; 
		this.s_Cedolare = "009";
		this.s_Cod_Comune = "010";
		this.s_Ici = "011";
	}

	/**
	 * Esegue controlli particolari legati alla particolare dichiarazione
	 */
	protected void controlliParticolari(String miaRiga, String mioModello ) {
		int rcAppo = Costanti.CONFERMA ;      
		// In assistance mode these diagnostics use severity 4 instead of CONFERMA.
		if (Costanti.ASSISTENZA) rcAppo = 4 ;
		if (doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello)) {
			String codice = quadro+miaRiga+"002"+mioModello ;
			// Use codes 1, 5 or 6 together with a non-zero foreign country code report code 4321.
			if ((L(codice)==1 || L(codice)==5 || L(codice)==6) && L(codicePaeseEstero)!=0)
				DIA(rcAppo, "4321", codice, S(codice), "") ;
			// PER LA CEDOLARE
			if(I(quadro+miaRiga+"007"+mioModello) == 1)
			{
				if( (L(quadro+miaRiga+"005"+mioModello) > 0 || I(quadro+miaRiga+"006"+mioModello) == 4) )
					isPossibileCedolare = true ;
											
				if(I(quadro+miaRiga+s_Cedolare+mioModello) == 1)
				{
					// A later row that opts for flat tax when the first row of its group did not
					// is blocking (code 4280).
					if(!isCedolareSecca)
						DIA(Costanti.BLOCCANTE_NO_BP, "4280", quadro+miaRiga+s_Cedolare+mioModello, "", "");	
					isCedolareSeccaAltriRighi = true ; 
				}
				else
					isVuotoCedolareSeccaAltriRighi = true ;				
			}	
			else
			{
				// Closing checks on the previous group: a mix of later rows with and without flat
				// tax gives code 4281; flat tax with no row where column 005 is positive or column
				// 006 equals 4 gives code 4282.
				if(isCedolareSeccaAltriRighi && isVuotoCedolareSeccaAltriRighi)
					DIA(Costanti.BLOCCANTE_NO_BP, "4281", quadro+miaRiga+s_Cedolare+mioModello, "", "");				
				if( !isPossibileCedolare && isCedolareSecca )
					DIA(Costanti.BLOCCANTE_NO_BP, "4282", "", "", "");
				
				// The flags must be reset before this row seeds the new group, or the previous
				// group would leak into it.
				isCedolareSecca = false ;
				isCedolareSeccaAltriRighi = false ;
				isVuotoCedolareSeccaAltriRighi = false ;
				isPossibileCedolare = false ;				
				
				if(I(quadro+miaRiga+s_Cedolare+mioModello) == 1)				
					isCedolareSecca = true ;
				
				if( (L(quadro+miaRiga+"005"+mioModello) > 0 || I(quadro+miaRiga+"006"+mioModello) == 4))
					isPossibileCedolare = true ;
			}			
			
			// The table is loaded again on every row; a flat-tax row whose municipality code is
			// not in it is blocking (code 4283).
			UtilizzaRisorsa tabellaCodiciCatAquila = new UtilizzaRisorsa("codCatAquila");
			if (I(quadro+miaRiga+s_Cedolare+mioModello) == 1 && !tabellaCodiciCatAquila.esisteCodice(S(quadro+miaRiga+s_Cod_Comune+mioModello)))
				DIA(Costanti.BLOCCANTE_NO_BP, "4283", quadro+miaRiga+s_Cedolare+mioModello, "", "");
		}
	}

	/**
	 * Esegue controlli particolari legati alla particolare dichiarazione
	 */
	protected void controlliParticolariFuoriCiclo( ) {
		// Same closing checks as in controlliParticolari, needed because no new group follows to
		// trigger them for the last group.
		if(isCedolareSeccaAltriRighi  && isVuotoCedolareSeccaAltriRighi)
			DIA(Costanti.BLOCCANTE_NO_BP, "4281", "", "", "");				
		if( !isPossibileCedolare && isCedolareSecca )
			DIA(Costanti.BLOCCANTE_NO_BP, "4282", "", "", "");
	}


}
