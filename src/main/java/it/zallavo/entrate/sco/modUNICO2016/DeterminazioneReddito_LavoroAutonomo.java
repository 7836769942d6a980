/*
 * Fills in and cross-checks the computed fields of one declaration section. The constructor fixes
 * which column the compensation term and the final difference use. liquidaComponente then runs in
 * a fixed order: it liquidates a nested CorrispettiviNonAnnotati section, then derives totals,
 * capped and halved amounts, and the difference between compensation and expenses. Each derived
 * value is inserted and then checked against the declared one at the severity chosen for that
 * field.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_LavoroAutonomo extends Sezione {

	boolean UPF;
	String colonna;
	
	public DeterminazioneReddito_LavoroAutonomo(Trace d, ContenutoDocumento doc, boolean UPF) {
		super(d, doc, "RE"); 
		
		this.UPF=UPF;
		// UPF selects column 002 instead of 001; this decides the row-2 term of the compensation
		// total and the column of the final difference.
		if(UPF) colonna="002"; else colonna="001";
	}
	
	 
	public DeterminazioneReddito_LavoroAutonomo(Trace d, ContenutoDocumento doc) {
		this (d,doc,false);
	}


	@Override
	protected void liquidaComponente() {

		Riga r;
		
		Sezione sez;
		// Liquidated before any totals are computed.
		sez = new CorrispettiviNonAnnotati(d, doc, quadro, 5);
		sez.liquida(); 
		
		// totale compensi
		String codice = "RE00600100000001";
		
		double calcolato =  
					L(quadro+"002"		+colonna+"00000001")   +   
					L(quadro+"003001"		+	 "00000001")   +   
					L(quadro+"004001"		+	 "00000001")   +   
					L(quadro+"005003"		+	 "00000001");

		inserisciCampo(codice,calcolato);  
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);  
		
		
		r = new MaggioreSommaColonne(d,doc,quadro,7,1L,2,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		r.liquida();
		
		r = new MaggioreSommaColonne(d,doc,quadro,8,1L,2,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		r.liquida();
		
		codice = "RE01600300000001";
		
		// limitato all'1% della differenza tra RE006 e RE004
		if(D("RE00600100000001")!=0)
			calcolato =  
						Math.min(
							L("RE01600100000001")+
							L("RE01600200000001"),
							Math.round((D("RE00600100000001")-D("RE00400100000001"))*0.01))	;
		else calcolato = 0.0;
		
		inserisciCampo(codice,calcolato);  
		controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);
		
		codice = "RE01700300000001";
		
		// Half of the sum of columns 1 and 2, so 300 and 500 give 400.
		calcolato =  (D("RE01700100000001")+D("RE01700200000001")) *0.5 ;
		
		
		inserisciCampo(codice,calcolato);  
		controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);
		
		codice = "RE01900400000001";
		
		calcolato =  	D("RE01900100000001") 
					+	D("RE01900200000001") 
					+	D("RE01900300000001") ; 
		
		// Only a value below the sum of columns 1 to 3 raises diagnostic 1403; an equal or higher
		// value passes.
		if( D(codice)<calcolato )
		DIA(d.getInf().BLOCCANTE_NO_BP,"1403",codice,S(codice),calcolato);
		
		
		// totale spese
		codice = "RE02000100000001";
		calcolato =  
					L(quadro+"007002"		+ 	 "00000001") +   
					L(quadro+"008002"		+ 	 "00000001") +   
					L(quadro+"009001"		+	 "00000001") +   
					L(quadro+"010001"		+	 "00000001") +   
					L(quadro+"011001"		+	 "00000001") +   
					L(quadro+"012001"		+	 "00000001") +   
					L(quadro+"013001"		+	 "00000001") +   
					L(quadro+"014001"		+	 "00000001") +   
					L(quadro+"015001"		+	 "00000001") +   
					L(quadro+"016003"		+	 "00000001") +   
					L(quadro+"017003"		+	 "00000001") +   
					L(quadro+"018001"		+	 "00000001") +   
					L(quadro+"019004"		+	 "00000001");

		inserisciCampo(codice,calcolato);  
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		
		// For UPF, the ME totals must not exceed the RE ones. Their difference, floored at zero,
		// goes into column 001 of row 21.
		if(UPF) 
		{
			if(L("ME00600100000001")>L("RE00600100000001"))
				DIA(d.getInf().CONFERMA,"4377","ME00600100000001","");
			
			if(L("ME02000100000001")>L("RE02000100000001"))
				DIA(d.getInf().CONFERMA,"4377","ME02000100000001","");
			
			calcolato = L("ME00600100000001") - L("ME02000100000001");
			if(calcolato<0) calcolato=0.0;
			inserisciCampo("RE02100100000001",calcolato);
		}
		// differenza tra compensi e spese
		codice = "RE021"+colonna+"00000001";
		
		calcolato =  L(quadro+"006001"		+	 "00000001")-			
					 L(quadro+"020001"		+	 "00000001");
		
		inserisciCampo(codice,calcolato);
		
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		

	}

}
