/*
 * Checks the partner-imputation rows of a declaration section. For each model and row that exists,
 * it validates the tax code and the profit and loss shares, and recomputes or bounds the income,
 * minimum-income and unoffset-loss columns from TN fields. After that pass it checks that the
 * profit shares add up to about 100, then compares the column totals with the TN loss and
 * taxable-income fields. The number of rows visited in the pass becomes the tolerance for those
 * total comparisons. Whether variation code 34 appears in RF row 031 is computed once, and when it
 * does, most derived-column checks are skipped.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class SezioneImputazioneSoci extends Sezione {
	/**
	 * Severity passed to most total-level diagnostics; the value 16 also adds 5 to the assistance
	 * diagnostic codes.
	 */
	int rc; 
	protected void liquidaComponente()
	{
		String diagnSoci = "5098";
		int diagnAssistenza = 0;
		// Offset applied to assistance codes: with ASSISTENZA and rc 16, diagnSoci becomes 5411+5
		// = 5416 here, and later 5409+5 = 5414 in controllaRedditoImponibile.
		if ( ((InfUnico) d.getInf()).ASSISTENZA && rc==16)
			diagnAssistenza = 5;
		
		if ( ((InfUnico) d.getInf()).ASSISTENZA )
			diagnSoci = Util.format( 5411 + diagnAssistenza );
		
		controllaTipoTrasparenza();
		
		// Computed once and shared by the row checks and the total checks, so they all agree on
		// whether code 34 is present.
		boolean notCodice34 = !esisteCodice("34", 31, 35);
		// Counts the rows actually visited, so each present row allows one unit of difference when
		// totals are compared later.
		long tolleranza = 0;
		for (int m=1;m<=getNumMaxMod();m++)
		{
			String modello = Util.formNum(8, m);
			for(int r=primaRiga;r<=ultimaRiga ;r++)
			{
				String riga = Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
				{
					// Row checks run only for rows present in the declaration; absent rows are
					// neither validated nor counted.
					controllaCodiceFiscale(riga, modello);
					controllaPartecipazioneUtili(riga, modello);

					controllaPartecipazionePerdite(riga, modello);
					controllaRedditoPerdita(riga, modello, notCodice34);
					controllaRedditoMinimo(riga, modello, notCodice34);
					controlloPerditeNonCompensate(riga, modello, notCodice34);
					tolleranza+=1;
				}
			}
		}
		
		controllaPercentualePartecipazioneSoci();

		// Sum of column 004 over every model and row, taken after the row pass may have rewritten
		// those fields.
		long redditi = getRedditoPerdita();
		controllaPerditaDaAttribuire("TN00200400000001", diagnSoci,notCodice34, redditi, tolleranza);
		controllaRedditoImponibile("TN00400500000001", diagnSoci, diagnAssistenza, redditi, tolleranza);
	}
	
	
	
	
	private void controllaTipoTrasparenza() {
		// Key for column 000 of the first row in the quadro; when it and TN000001 both equal 1,
		// diagnostic 5489 is raised.
		String codice = quadro+Util.formNum(3, primaRiga)+"000"+"00000001";

		if(L(codice)==1 && L("TN00000100000001")==1)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5489", codice, S(codice));
	}




	private void controllaPercentualePartecipazioneSoci(){
		double partecipazione_utili = 0.0; 
		for(int m = 1 ; m <= getNumMaxMod() ; m++){
			String modello = Util.formNum(8, m);
			for(int r = primaRiga; r <= ultimaRiga ; r++){
				String riga = Util.formNum(3, r);															

				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
					// Sums the column 002 percentages. For example, three rows of 33.3 give 99.9,
					// which passes because the check allows a deviation of up to 1; a total of
					// 98.5 fails.
					partecipazione_utili += D(quadro+riga+"002"+modello);
				}
			}
		}
		int rcAppo = 4;
		if ( ((InfUnico) d.getInf()).ASSISTENZA )
			rcAppo = rc;
		// Names column 002 of rows 030 to 033 in the quadro, as the reference shown with
		// diagnostic 5417.
		String codiceSoci = quadro+"030002"+"<"+quadro+"031002"+","+quadro+"032002"+","+quadro+"033002";
		if(Math.abs(partecipazione_utili-100)>1)
			DIA(rcAppo, "5417", codiceSoci, Util.format(partecipazione_utili));
	}


	private void controllaRedditoImponibile(String codice, String diagnSoci, int diagnAssistenza, long redditi, long tolleranza) {
		
		// Runs only when code 34 is absent and at least one of TN004001 and TN002004 is missing.
		boolean eseguiVerifica = !esisteCodice("34", 31, 35) && (!doc.dich.esisteCampo("TN00400100000001") || !doc.dich.esisteCampo("TN00200400000001"));
		
		if(eseguiVerifica){		
			long calcSoci = 0;
			if ( ((InfUnico) d.getInf()).ASSISTENZA ){
				diagnSoci = Util.format(5409+diagnAssistenza);
			}
			
			String codiceSoci ;
			String dichSoci ;
			// Without assistance, the declared value is the TN field and the computed value is the
			// row sum; with assistance, the two roles are swapped.
			if( !((InfUnico) d.getInf()).ASSISTENZA ){
				codiceSoci = codice;
				dichSoci = S(codice);
				calcSoci = redditi;
			}
			else{
				codiceSoci = quadro+"030004"+"<"+quadro+"031004"+","+
										 quadro+"032004"+","+
										 quadro+"033004";
									
									
				dichSoci = Util.format(redditi);
				calcSoci = L(codice);
			}	
			
			
			// The short keys read as zero, so this adjustment never applies; the 2013 and 2016
			// copies compare the plain row sum.
			if(L("RS184001")!=0 &&  L("TN002004")!=0 &&  L("TN004001")==0)
				redditi+=L("TN002004");
			
			
			// Example: three rows give a tolerance of 3, so a field of 1000 against a row sum of
			// 1004 is flagged; against 1003 it passes. A negative sum is never flagged.
			if(redditi>=0&&Math.abs( L(codice) - redditi ) > tolleranza)
				DIA(rc, diagnSoci, codice, dichSoci, calcSoci);
			
		}		
	}

	
	private void controllaPerditaDaAttribuire(String codice, String diagnSoci, boolean notCodice34, long redditi, long tolleranza) {
		String codiceSoci;
		
		if(!((InfUnico) d.getInf()).ASSISTENZA )
			codiceSoci = codice;
		else
			codiceSoci = quadro+"030004"+"<"+quadro+"031004"+","+
										 quadro+"032004"+","+
										 quadro+"033004";

		// A is the row sum clipped to zero or below, so only a net loss counts.
		long A = Math.min(0, redditi);
		long B = getB();
		long sottr = 0;
		
		// Branches are tried in order. The first applies when RS184001 is present and TN004001 is
		// zero, and expects |A| minus TN004005. Example: rows of -300 and -200 with TN004005 at
		// 100 expect 400.
		if(L("RS18400100000001")!=0 && L("TN00400100000001")==0){ // Se ci sono perdite precedenti
			sottr = L(codice)-(Math.abs(A)-L("TN00400500000001"));
			if(!Util.isInsideAbs(sottr,(0+"-"+tolleranza)))
				DIA(rc, diagnSoci,codiceSoci, Util.format(Math.abs(A)-L("TN00400500000001")), L(codice));
			}
		else if(L("TN00400100000001")==0){
			sottr = L(codice)-Math.abs(A);
			if(!Util.isInsideAbs(sottr,(0+"-"+tolleranza)))
				DIA(rc, diagnSoci,codiceSoci, Util.format(A), L(codice));
			}
			// Se non è presente il codice 34
		else if(notCodice34){
			// In the last branch the field is compared with the column 006 total from getB.
			sottr = L(codice)-B;
			
			if(!Util.isInsideAbs(sottr,(0+"-"+tolleranza)))
				DIA(rc, diagnSoci,codiceSoci, Util.format(A), L(codice));

		}

		
	}




	private void controlloPerditeNonCompensate(String riga, String modello, boolean notCodice34) {
		if(notCodice34){
			
			String codice = quadro+riga+"006"+modello;
			
			double calcolato = 0;
			// The cap is nonzero only when both TN fields are positive. Example: TN002004 of 5000
			// and a 40 percent loss share give 2000, and a larger column 006 value raises 1027.
			if(D("TN00400100000001")>0 && D("TN00200400000001")>0)
				calcolato = 	D("TN00200400000001") * D(quadro+riga+"003"+modello) / 100;
			
			if(L(codice)>calcolato)
				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
		}
	}

	private void controllaRedditoMinimo(String riga, String modello, boolean notCodice34) {
		String codice = quadro+riga+"005"+modello;
		
		if(notCodice34){
			double A = 0;

			// Picks the base for the minimum income. A non-operating subject whose RS125001 is at
			// least RF058003 uses TN004001 minus TN004003 and TN004004, floored at 0; all other
			// cases use the smaller of TN004001 and TN004005.
			if(!isSoggettoOperativo()){
				if(L("RS12500100000001")>=L("RF05800300000001")){
					A = L("TN00400100000001")-L("TN00400300000001")-L("TN00400400000001");
					if(A<0)
						A=0;
				}
				else
					A=Math.min(L("TN00400100000001"),L("TN00400500000001"));
			}
			else
				A=Math.min(L("TN00400100000001"),L("TN00400500000001"));
			
			// Example: a base of 10000 with a 25 percent profit share gives 2500, rounded to a
			// whole number and written into the field before controllaMoltiplicazione is called.
			double calcolato = Math.round( A * D(quadro+riga+"002"+modello) / 100);
			
			
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		}
	}



	private void controllaRedditoPerdita(String riga, String modello, boolean notCodice34) {
		String codice = quadro+riga+"004"+modello;
		double calcolato = 0;

			if(notCodice34){
				// Example: TN004005 of 8000 and a 30 percent profit share give 2400, which is not
				// rounded here.
				if(L("TN00400500000001")>0){ // Reddito di impresa positivo
					calcolato = 	D("TN00400500000001") * D(quadro+riga+"002"+modello) / 100;
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
				}
				else if(L("TN00200400000001")!=0 && L("TN00400100000001")==0){
					
					// With a loss total and TN004001 zero, only the size of the row value is
					// bounded by TN002004, and the expected figure is shown as a negative.
					if(Math.abs(L(codice)) > L("TN00200400000001"))
						DIA(((InfUnico) d.getInf()).CONFERMA, "5462", codice, S(codice), L("TN00200400000001")*-1);
				}
				else if(L(codice)>0){
					// When there is no income and no bounded loss, a positive row value is reset
					// to 0 before 5461 is raised.
					inserisciCampo(codice, 0);
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5461", codice, S(codice));
				}
		}
	}

	private void controllaPartecipazionePerdite(String riga, String modello) {
		String codice = quadro+riga+"003"+modello;
		
		// A zero loss share is only an error when the row carries a loss in column 004 or a value
		// in column 006.
		if(D(codice)==0 && (L(quadro+riga+"004"+modello)<0 || L(quadro+riga+"006"+modello)>0))
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
	}

	private void controllaPartecipazioneUtili(String riga, String modello) { 
		String codice = quadro+riga+"002"+modello;
		
		if(!doc.dich.esisteCampo(codice))
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
		else if(L("TN00000100000001")==1 && D(codice)<10){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5091", codice, S(codice));
		}	
	}

	private void controllaCodiceFiscale(String riga, String modello) {
		String codice = quadro+riga+"001"+modello;
		
		// A missing tax code and one made of eleven zeros are treated alike, as absent.
		if(!doc.dich.esisteCampo(codice)||S(codice).equals("00000000000")){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
			
		}
		else { 
			if (L("TN00000100000001")==1 && !Util.isNumericoAssoluto(S(codice)))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5089", codice, S(codice));
			// When TN000001 is 2, a purely numeric code raises 5090 only if column 007 of the row
			// is zero.
			if (L("TN00000100000001")==2 && L(quadro+riga+"007"+modello)==0 && Util.isNumericoAssoluto(S(codice)))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5090", codice, S(codice));
		}	
	}

	
	/**
	 * Unlike the main loop, this sum does not check whether each row exists before reading it.
	 */
	private long getRedditoPerdita(){
		long a = 0;
		for(int m = 1 ; m <= getNumMaxMod() ; m++)
		{
			String modello = Util.formNum(8, m);
			for(int r = primaRiga; r <= ultimaRiga ; r++){ 
				String riga = Util.formNum(3, r);

				a+=L(quadro+riga+"004"+modello);
			}
		}
		return a;
	}

	private long getB() {
		long b = 0;
		for(int m = 1;m <= getNumMaxMod();m++)
		{
			String modello = Util.formNum(8, m);
			for(int r = primaRiga;r <= ultimaRiga ;r++){ 
				String riga = Util.formNum(3, r);

				b+=L(quadro+riga+"006"+modello);
			}
		}
		return b;
	}

	/**
	 * Tests only odd columns below nColonnaFinale. With 35 these are columns 001 to 033 of row
	 * nRiga, and the method returns on the first value equal to codice_variazione.
	 */
	protected boolean esisteCodice(String codice_variazione, int nRiga, int nColonnaFinale)
	{
		String codice;
		for(int i=0;i<nColonnaFinale;i++)
		{
			if (i%2!=0)
			{
				codice = "RF"+Util.formNum(3, nRiga)+Util.formNum(3, i)+"00000001"; 
				if(S(codice).equals(codice_variazione))
					return true;
			}
		}
		return false;
	}

	public SezioneImputazioneSoci(Trace d, ContenutoDocumento doc, String quadro,	 long numMaxmod, int primaRiga, int ultimaRiga, int rc) {
		super(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga); 
		this.rc = rc;
	} 

	/**
	 * Checks run in order, and the first one that matches decides. Presence of RF074001 or
	 * RF074A00, or RF074004 equal to 3, makes the subject operating; RF074003 equal to 1 then
	 * makes it non-operating, ahead of the later RF074000, RF074007, RF081 and column 002 tests.
	 */
	public boolean isSoggettoOperativo() { 

		int[] valoriOperativita = {2, 3, 7, 8, 9, 99};
		String rigaOperativita = "074";

		if (doc.dich.esisteCampo("RF"+rigaOperativita+"001"+"00000001") ||
				doc.dich.esisteCampo("RF"+rigaOperativita+"A00"+"00000001") ||
				L("RF"+rigaOperativita+"004"+"00000001")== 3)
			return true;

		if (L("RF"+rigaOperativita+"004"+"00000001")== 2)
			for (int i=0; i<valoriOperativita.length; i++){
				// This key does not depend on i, so the loop only checks RF074000 against each
				// listed value.
				String codiceCampo = "RF"+rigaOperativita+"000"+"00000001";
				if (L(codiceCampo)== valoriOperativita[i])
					return true;
			}

		if (L("RF"+rigaOperativita+"003"+"00000001")== 1)
			return false;

		if (doc.dich.esisteCampo("RF"+rigaOperativita+"000"+"00000001") ||
				 L("RF"+rigaOperativita+"004"+"00000001")== 1 ||
				 L("RF"+rigaOperativita+"007"+"00000001")== 1 ||
				(L("RF081003"+"00000001")>=L("RF081002"+"00000001") &&
				 (L("RF"+rigaOperativita+"004"+"00000001")== 0 ||
				  L("RF"+rigaOperativita+"004"+"00000001")== 2)
				)
				)
			return true;

		for (int i=0; i<valoriOperativita.length; i++){
			String codiceCampo = "RF"+rigaOperativita+"002"+"00000001";
			if (L(codiceCampo)== valoriOperativita[i])
				return true;
		}
		return false;
	}
	
	

}
