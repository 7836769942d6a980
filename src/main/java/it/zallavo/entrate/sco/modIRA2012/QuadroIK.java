/*
 * Checks and totals a multi-module quadro whose page 1 must hold the column-by-column sums of
 * pages 2 and later whenever the functionaries flag (row 0 column 3 of module 1) is non-zero.
 * liquidaComponente adds up those later modules, checks each module's functionary code and
 * sections against the flag, compares page 1 with the sums, and calls controllaSezioni on every
 * module to rebuild its derived totals. It then runs liquidaCongruenza, which matches the
 * functionary codes against the IR quadro. Field codes are quadro + three-digit row + three-digit
 * column + eight-digit module.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

import java.util.Vector;

public class QuadroIK extends QuadroIRA {
	public QuadroIK(Trace d, ContenutoDocumento doc,String quadroDaLiquidare) {
		super(d, doc, "IK", quadroDaLiquidare, 0);
	}
	
	protected void liquidaComponente() {
		// A zero flag means the quadro is filled as a single-functionary return, so any data on
		// modules 2 and later is an error.
		boolean assenzaFunzionari = (I(quadro+"000003"+"00000001") == 0);
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		String codice = quadro+"000"+"004";
		String modulo = "";
		String codiceCFFunzionario = "";
		boolean presenzaCFFunzionario = false;
		boolean presenzaSezioni = false;
		// Row r and column c are stored at [r-1][c-1], so rows 1..25 and columns 1..5 fit exactly.
		long[][] sommaValori = new long[25][5];
		
		// somma dei valori dei moduli successivi al primo, da riportare nel primo modulo
		for (int i=2;i<(maxModuli+1);i++){
			modulo = Util.formNum(8,i);
			for (int k=1;k<26;k++){
				for (int j=1;j<6;j++){
					// For example k=4, j=2 on module 3 reads quadro+"004"+"002"+"00000003".
					sommaValori[k-1][j-1] += L(quadro+Util.formNum(3,k)+Util.formNum(3,j)+modulo);
				}
			}
		}
		for (int i=1;i<(maxModuli+1);i++){
			modulo = Util.formNum(8,i);
			codiceCFFunzionario = codice+modulo;
			presenzaCFFunzionario = doc.esisteCampo(codiceCFFunzionario);
			presenzaSezioni = doc.esisteSezione(quadro,1,25,i);
			// With the flag off, any functionary code raises 4672 and sections on module 2 or
			// later raise 4660, and page 1 totals are not checked.
			if (assenzaFunzionari){
				if (presenzaCFFunzionario){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4672", codiceCFFunzionario, "");
				}
				if (i>1){
					if (presenzaSezioni){
						DIA(d.getInf().BLOCCANTE_NO_BP, "4660", quadro+"      "+modulo, "");
					}
				}
			}else{
				if (i==1){
					if (presenzaCFFunzionario){
						DIA(d.getInf().BLOCCANTE_NO_BP, "4659", codiceCFFunzionario, "");
					}
					// Row 4 column 4 is a derived total, so it is skipped here; row 5 is derived
					// and never checked.
					for (int j=1;j<5;j++){
						for (int k=1;k<6;k++){
							if (j!=4||k!=4){
								verificaTotalePrimoModulo(j,k,sommaValori);
							}
						}
					}
					for (int j=6;j<11;j++){
						for (int k=1;k<6;k++){
							verificaTotalePrimoModulo(j,k,sommaValori);
						}
					}
					// Row 11 is checked only in column 2, row 19 only in column 1 and row 20 only
					// in columns 1 to 4; row 21 and row 25 are left out.
					verificaTotalePrimoModulo(11,2,sommaValori);
					for (int j=12;j<19;j++){
						for (int k=1;k<6;k++){
							verificaTotalePrimoModulo(j,k,sommaValori);
						}
					}
					verificaTotalePrimoModulo(19,1,sommaValori);
					for (int k=1;k<5;k++){
						verificaTotalePrimoModulo(20,k,sommaValori);
					}
					for (int j=22;j<25;j++){
						for (int k=1;k<6;k++){
							if(j!=24||k!=4){
								verificaTotalePrimoModulo(j,k,sommaValori);
							}
						}
					}
				}else{
					// From module 2 onward, filled sections need their own functionary code,
					// otherwise 4673 is raised.
					if (presenzaSezioni && !presenzaCFFunzionario){
						DIA(d.getInf().BLOCCANTE_NO_BP, "4673", codiceCFFunzionario, "");
					}
				}
			}
			// Runs for every module, page 1 included, whatever the flag.
			controllaSezioni(modulo);
		}

		// The congruence checks run in assistance mode with severity 4, otherwise with CONFERMA.
		liquidaCongruenza(this.d.getInf().ASSISTENZA?4:this.d.getInf().CONFERMA);
	}
	
	/**
	 * Rebuilds the derived totals of one module, and each step reads totals built by earlier
	 * steps. Each total is recorded with inserisciCampo and then compared with the value L reads
	 * back; a difference raises 1018.
	 */
	private void controllaSezioni(String modulo) {
		long calcolato;
		String codice = quadro+"004"+"004"+modulo;
		calcolato = L(quadro+"004"+"001"+modulo)+L(quadro+"004"+"002"+modulo)+L(quadro+"004"+"003"+modulo);
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) {
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);						
		}
		codice = quadro+"005"+"001"+modulo;
		// Uses row 4 column 4, which is set just above, so this step must stay after it.
		calcolato = L(quadro+"001"+"001"+modulo)+L(quadro+"002"+"001"+modulo)+L(quadro+"003"+"001"+modulo)-L(quadro+"004"+"004"+modulo);
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) {
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);						
		}
		codice = quadro+"011"+"003"+modulo;
		calcolato=0;
		for (int j=6;j<12;j++){
			calcolato+=L(quadro+Util.formNum(3,j)+"001"+modulo);	
		}
		calcolato+=L(quadro+"011"+"002"+modulo);
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) {
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);						
		}
		codice = quadro+"019"+"002"+modulo;		
		calcolato=0;
		for (int j=12;j<20;j++){
			calcolato+=L(quadro+Util.formNum(3,j)+"001"+modulo);
			
		}
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) {
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);						
		}
		
		codice = quadro+"020"+"005"+modulo;
		calcolato = L(quadro+"020"+"001"+modulo)+L(quadro+"020"+"002"+modulo)+L(quadro+"020"+"003"+modulo)+L(quadro+"020"+"004"+modulo);
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) {
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);						
		}
		codice = quadro+"021"+"002"+modulo;
		// Example: 11.3=1000, 19.2=300, 20.5=200 gives 21.2=1000-300-200=500.
		calcolato = L(quadro+"011"+"003"+modulo)-L(quadro+"019"+"002"+modulo)-L(quadro+"020"+"005"+modulo);
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) {
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);						
		}
		codice = quadro+"021"+"001"+modulo;
		calcolato = L(quadro+"021"+"002"+modulo);
		// Row 21 column 1 is optional; when given it may not exceed 21.2, otherwise 4611.
		if (doc.esisteCampo(codice)){
			if(L(codice)>calcolato)
				DIA(d.getInf().CONFERMA,"4611",codice,S(codice),calcolato);
		}
		
		codice = quadro+"024"+"004"+modulo;
		calcolato = L(quadro+"024"+"001"+modulo)+L(quadro+"024"+"002"+modulo)+L(quadro+"024"+"003"+modulo);
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) {
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);						
		}
		codice = quadro+"025"+"002"+modulo;
		// Same pattern as row 21: row 22 minus row 23 minus the row 24 total just rebuilt.
		calcolato = L(quadro+"022"+"001"+modulo)-L(quadro+"023"+"001"+modulo)-L(quadro+"024"+"004"+modulo);
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) {
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);						
		}
		codice = quadro+"025"+"001"+modulo;
		calcolato = L(quadro+"025"+"002"+modulo);
		if (doc.esisteCampo(codice)){
			if(L(codice)>calcolato)
				DIA(d.getInf().CONFERMA,"4611",codice,S(codice),calcolato);
		}
	}
	
	/**
	 * With the flag on, every functionary code on modules 2 and later must appear among the
	 * non-blank codes in IR row 41 column 1, modules 2 and later; otherwise 4610 is raised.
	 */
	protected void liquidaCongruenza(int rc) {
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		int maxModuliIR = doc.dich.maxModuliDaQuadro("IR");
		boolean presenzaFunzionari = (I(quadro+"000"+"003"+"00000001") != 0);
		String codice = quadro+"000"+"004";
		String modulo = "";
		Vector<String> funzionariIR = new Vector<String>();
		if (presenzaFunzionari){
			for (int i=2;i<(maxModuliIR+1);i++){
				modulo = Util.formNum(8,i);
				String cfFunzionario = S("IR"+"041"+"001"+modulo);
				if (cfFunzionario.trim().length()!=0){
					funzionariIR.addElement(cfFunzionario);
				}
			}
			for (int j=2; j<(maxModuli+1);j++){
				modulo = Util.formNum(8,j);
				String cfFunzionario = S(codice+modulo);
				// Vector.contains matches whole strings, so the codes must be equal, spaces
				// included; only the IR side drops blank entries.
				if (!funzionariIR.contains(cfFunzionario)){
					// CONFERMA is raised to BLOCCANTE_NO_BP here; any other severity is kept.
					final int newRc = (rc == this.d.getInf().CONFERMA) ? this.d.getInf().BLOCCANTE_NO_BP : rc;
					DIA(newRc, "4610", codice+modulo,cfFunzionario);
				}
			}
		}
		codice = quadro+"011"+"001"+"00000001";
		// Row 11 column 1 of page 1 must equal the recovered deductions, otherwise 4612 is raised
		// with the passed severity.
		long calcolato = evalRecuperoDeduzioni();
		if (L(codice)!=calcolato){
			DIA(rc,"4612",codice,S(codice),calcolato);
		}
	}
	
	/**
	 * Adds only the negative values of rows 21 and 25 column 2 on module 1; example -300 and 100
	 * give -300.
	 */
	public long evalProduzioneNegativa() {
		long valoreProduzione = L(quadro+"021"+"002"+"00000001");
		long retValue = (valoreProduzione<0)?valoreProduzione:0;
		valoreProduzione = L(quadro+"025"+"002"+"00000001");
		if (valoreProduzione<0){
			retValue+=valoreProduzione;
		}
		return retValue;
	}
	/**
	 * The mirror of evalProduzioneNegativa: with -300 and 100 the result is 100.
	 */
	public long evalProduzioneNetta() {		
		long valoreProduzione = L(quadro+"021"+"002"+"00000001");
		long retValue = (valoreProduzione>0)?valoreProduzione:0;
		valoreProduzione = L(quadro+"025"+"002"+"00000001");
		if (valoreProduzione>0){
			retValue+=valoreProduzione;
		}
		return retValue;
	}
	/**
	 * Returns zero for this quadro in both GEIE values.
	 */
	public long evalProduzioneGEIE() {
		return 0;
	}
	public long evalProduzioneGEIENegativa() {
		return 0;
	}
	/**
	 * With the flag on, page 1 rows are reset except rows 11, 21 and 25, whose declared column 1
	 * is kept. Only their derived columns are reset, and later modules are handled one by one.
	 * With the flag off, only module 1 is reset.
	 */
	protected void ripulisciCalcolati() {
		String modulo = "";
		boolean presenzaFunzionari = (I(quadro+"000"+"003"+"00000001") != 0);
		if (presenzaFunzionari){
			for (int j = 1; j<26; j++){
				if (j!=11 && j!=21 && j!=25){
					for (int k=1; k<6; k++){
						String codiceCampo = quadro+Util.formNum(3,j)+Util.formNum(3,k)+"00000001";
						inserisciCampo(codiceCampo,"0");
					}
				}
			}
			inserisciCampo(quadro+"011"+"002"+"00000001","0");
			inserisciCampo(quadro+"011"+"003"+"00000001","0");
			inserisciCampo(quadro+"021"+"002"+"00000001","0");
			inserisciCampo(quadro+"025"+"002"+"00000001","0");
			// Loops up to doc.dich.maxModuli(), not the per-quadro count used elsewhere.
			for (int i = 2; i<(doc.dich.maxModuli()+1);i++){
				ripulisciCalcolati(i);
			}
		}else{
			ripulisciCalcolati(1);
		}
	}
	
	/**
	 * Resets the eight totals that controllaSezioni rebuilds for the given module.
	 */
	protected void ripulisciCalcolati(int numModulo) {
		String modulo = Util.formNum(8,numModulo);
		inserisciCampo(quadro+"004"+"004"+modulo,"0");	
		inserisciCampo(quadro+"005"+"001"+modulo,"0");	
		inserisciCampo(quadro+"011"+"003"+modulo,"0");	
		inserisciCampo(quadro+"019"+"002"+modulo,"0");	
		inserisciCampo(quadro+"020"+"005"+modulo,"0");	
		inserisciCampo(quadro+"021"+"002"+modulo,"0");	
		inserisciCampo(quadro+"024"+"004"+modulo,"0");	
		inserisciCampo(quadro+"025"+"002"+modulo,"0");	
	}
	
	/**
	 * Records the sum of modules 2 and later for one page 1 cell and raises 4666 if the value read
	 * back differs; riga must be 1..25 and col 1..5.
	 */
	protected void verificaTotalePrimoModulo(int riga,int col,long[] [] calcolati){
		String codiceCampo = quadro+Util.formNum(3,riga)+Util.formNum(3,col)+"00000001";
		inserisciCampo(codiceCampo,calcolati[riga-1][col-1]);	
		if (L(codiceCampo) != calcolati[riga-1][col-1]) {
			DIA(d.getInf().CONFERMA,"4666",codiceCampo,S(codiceCampo),calcolati[riga-1][col-1]);						
		}
	}
}
