/*
 * Computes the totals of section RE in module 1. Row 006 column 001 is built from rows 002 to 005,
 * and column 003 of rows 015 to 017 holds capped or halved amounts. Row 019 is only checked, row
 * 020 is the sum of rows 007 to 019, and row 021 is 006 less 020. The UPF flag selects column 002
 * instead of 001 for rows 002 and 021, and it adds checks against section ME that fill RE row 021
 * column 001.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

// A livello generale viene conteggiato sempre il valore della colonna 1
public class Sezione_RE extends Sezione {
	
	
	boolean UPF; // utile ai blocchi di "UN PERSONA FISICA"
	/**
	 * This is the column used for rows 002 and 021; the constructor sets it from UPF.
	 */
	String colonna;
	
	
	protected void liquidaComponente() {

		double calcolato=0;

		String codice = "RE"+"00600100000001";
		calcolato = L(quadro+"002"+colonna+"00000001") +
					 L(quadro+"003001"+"00000001") +
					 L(quadro+"004001"+"00000001") +
					 L(quadro+"005003"+"00000001") ;
		inserisciCampo(codice,calcolato);
			controllaUguaglianza(
					codice,
					calcolato,
					d.getInf().BLOCCANTE_NO_BP);
			
			
			codice = "RE"+"01500300000001";
			
			// The caps are 2 percent for row 015 and 1 percent for row 016 of 006 less 004,
			// rounded, and both results are zero when 006 is zero. Example: 006 = 100000, 004 =
			// 20000, 015/001 = 500 and 015/002 = 2000 give 500 + min(2000, 1600) = 2100.
			if (D("RE"+"00600100000001")!=0) {
				calcolato = 
					L("RE"+"01500100000001")+ 
					Math.min(
							L("RE"+"01500200000001"),
							Math.round((D("RE"+"00600100000001")-D("RE"+"00400100000001"))*0.02));			
			} else calcolato=0;

			inserisciCampo(codice,calcolato);
			controllaMoltiplicazione(
					codice,
					calcolato,
					d.getInf().CONFERMA);			
			
			
	
			codice = "RE"+"01600300000001";
			if (D("RE"+"00600100000001")!=0) {
				calcolato = 
					Math.min(
							L("RE"+"01600100000001")+
							L("RE"+"01600200000001"),
							Math.round((D("RE"+"00600100000001")-D("RE"+"00400100000001"))*0.01));			
			} else calcolato=0;

			inserisciCampo(codice,calcolato);
			controllaMoltiplicazione(
					codice,
					calcolato,
					d.getInf().CONFERMA);			
			
			
			
	
			codice = "RE"+"01700300000001";
			// This is half of the sum and is not rounded, so 301 gives 150.5.
			calcolato = (D("RE"+"01700100000001")+D("RE"+"01700200000001"))*0.5;			
			inserisciCampo(codice,calcolato);			
			controllaMoltiplicazione(
					codice,
					calcolato,
					d.getInf().CONFERMA);
			
			
	
			codice = "RE"+"01900300000001";
			calcolato = D("RE"+"01900100000001")+D("RE"+"01900200000001");
			// The value is only checked and not stored: a declared 003 below the sum raises 1402.
			if (D(codice)<calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1402",codice,S(codice),calcolato);
			
			
			codice = "RE"+"02000100000001";
			// Takes column 003 for rows 015, 016, 017 and 019, and column 001 for the other rows.
			calcolato = L(quadro+"007001"+"00000001") +
						 L(quadro+"008001"+"00000001") +
						 L(quadro+"009001"+"00000001") +
						 L(quadro+"010001"+"00000001") +
						 L(quadro+"011001"+"00000001") +
						 L(quadro+"012001"+"00000001") +
						 L(quadro+"013001"+"00000001") +
						 L(quadro+"014001"+"00000001") +
						 L(quadro+"015003"+"00000001") +
						 L(quadro+"016003"+"00000001") +
						 L(quadro+"017003"+"00000001") +
						 L(quadro+"018001"+"00000001") +
						 L(quadro+"019003"+"00000001") ;		   							   
			inserisciCampo(codice,calcolato);						
			controllaUguaglianza(
					codice,
					calcolato,
					d.getInf().BLOCCANTE_NO_BP);
			
			
			if (UPF) {
				
				// Effettua i controlli di compatibilità con i rispettivi quadri ME
				
				if (L("ME"+"00600100000001")>L("RE"+"00600100000001")) 
					DIA(d.getInf().CONFERMA,"4377","ME"+"00600100000001","");
									
				if (L("ME"+"02000100000001")>L("RE"+"02000100000001")) 
					DIA(d.getInf().CONFERMA,"4377","ME"+"02000100000001","");
								
				
				// RE02100100000001 = ME00600100000001 - ME02000100000001, non negativo
				calcolato = L("ME"+"00600100000001")-L("ME"+"02000100000001");
				
				if (calcolato<0)
					calcolato = 0;
					
				
										
				inserisciCampo("RE"+"02100100000001",calcolato);				
											
			}
			
			
			// numero 21
			codice = "RE"+"021"+colonna+"00000001";
			// The result is not floored, so it can be negative.
			calcolato = L(quadro+"006001"+"00000001") - L(quadro+"020001"+"00000001");
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(
					codice,
					calcolato,
					d.getInf().BLOCCANTE_NO_BP);
	}
	

	
	public Sezione_RE(Trace nd, ContenutoDocumento ndoc) {
		this(nd, ndoc, false);
	}
	
	public Sezione_RE(Trace nd, ContenutoDocumento ndoc, boolean UPF) {
		super(nd, ndoc, "RE");
		this.UPF = UPF;
		if (UPF) 
			colonna="002";
		else	
			colonna="001";
	}
	
	
}
