/*
 * Settles a seven-column RU credit section where column n stands for year 2006 + n, so column 1 is
 * 2007 and column 7 is 2013. A column's fields sit at offsets 0 to 7 from primaRiga, and several
 * getters give different names to the same offset. For each column, liquidaComponente sets the
 * received credit first. It then checks IRES amounts except on USP and bounds and matches the
 * transferred credit except on UPF. Last it computes the residual, which reads the offsets handled
 * before it.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUNuoviInvestimentiAreeSvantaggiate extends SezioneRUConCodiceCredito {

	/**
	 * When false, controllaCreditoSpettanteACavallo blocks a filled offset-4 field with code 3819.
	 */
	private  boolean solare;

	public SezioneRUNuoviInvestimentiAreeSvantaggiate(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, String codiceCredito, boolean solare) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod, codiceCredito);
		this.solare = solare;
	}

	
	@Override
	protected void liquidaComponente() {

		for(int colonna = 1; colonna <= 7; colonna++) {

			this.calcolaCreditoRicevuto(colonna);
			
			if (!isModelloUSP()) {
				this.controllaCreditoIres(colonna);
			}

			
			
			if (!isModelloUPF()) {
				this.controllaCreditoTrasferito(colonna, String.valueOf(2006 + colonna));

			}
			
			this.calcolaCreditoResiduo(colonna);

		}
	}

	/**
	 * Warns with code 3849 when offset 0 is zero but absolute row 45 of the same column is
	 * non-zero; row 45 does not move with primaRiga.
	 */
	private void controllaCostiComplessivi(int colonna) {

		
		String codiceCostiComplessivi = this.getCodice(primaRiga, colonna);

		long totaleCostiComplessivi = 0;
		totaleCostiComplessivi = L(this.getCodice(45, colonna));

		if (L(codiceCostiComplessivi) == 0 && totaleCostiComplessivi != 0) {
			this.DIA(d.getInf().CONFERMA, "3849", codiceCostiComplessivi, S(codiceCostiComplessivi));
		}
	}

	/** Campo 7
	 * Deve essere <= [ 1 + 2 + 6 - 3 - 4 - 5 ], Se [ 1 + 2 + 6 - 3 - 4 - 5 ] e' minore di 0, si usa 0 
	 * 
	 */
	private void controllaCreditoTrasferito(int colonna, String anno_credito) {
		String codice = this.getCodiceCreditoTrasferito(colonna);

		// Bound for field 7: fields 1 + 2 + 6 - 3 - 4 - 5, taken at offsets 0, 1, 5, 2, 3 and 4. It
		// is clamped at zero, so 10 + 0 + 0 - 0 - 0 - 30 gives a maximum of 0.
		long massimo = L(this.getCodice(primaRiga, colonna)) + L(this.getCodice(primaRiga + 1, colonna)) + L(this.getCodice(primaRiga + 5, colonna)) - L(this.getCodice(primaRiga + 2, colonna)) - L(this.getCodice(primaRiga + 3, colonna)) - L(this.getCodice(primaRiga + 4, colonna));
		
		//Potrebbe essere minore di 0
		if (massimo < 0) {
			massimo = 0;
		}
		
		this.valoreDeveEssereInferioreRispettoAlControllo(L(codice), massimo, codice);
		
		// Only USC and ENC compare the field with the transfer total for this code and year; other
		// non-UPF models stop after the bound.
		if ((this.isModelloUSC() || this.isModelloENC())) {

			long importo_trasferito = this.liquidaRUCreditiTrasferiti(CODICE_CREDITO, anno_credito);
			
			// Il credito trasferito deve corrispondere all'importo trasferito dell'anno
			valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, L(codice), importo_trasferito, codice, codiceErroreTrasferiti);

		}
	}


	/**
	 * Offset 7 is 0 + 1 + 5 - 2 - 3 - 4 - 6, floored at zero, then checked as blocking; 100, 20,
	 * 0, 30, 10, 0 and 50 give 30.
	 */
	private void calcolaCreditoResiduo(int colonna) {

		String codice = this.getCodiceCreditoResiduoDaRiportareSuccDic(colonna);
		long importo_trasferito = 0;
		
		//Deve essere uguale a [1 + 2 + 6 - 3 - 4 - 5 - 7 ], non negativo
		long calcolato = L(getCodice(primaRiga, colonna)) + L(getCodice(primaRiga + 1, colonna)) + L(getCodice(primaRiga + 5, colonna)) - L(getCodice(primaRiga + 2, colonna)) - L(getCodice(primaRiga + 3, colonna)) - L(getCodice(primaRiga + 4, colonna)) - L(getCodice(primaRiga + 6, colonna));

		calcolato = Math.max(0, calcolato);
		
		this.inserisciCampo(codice, calcolato);

		this.controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		
	}


	/**
	 * The total from liquidaRUCreditiRicevuti for this code and year goes to offset 1 with code
	 * 3828; as this runs first per column, later formulas read offset 1 after it.
	 */
	private void calcolaCreditoRicevuto(int colonna) {
		
		String codiceSezioneII = this.getCodiceCreditoSpettanteAnnoInCorso(colonna);
		
		long importo_ricevuto = this.liquidaRUCreditiRicevuti(CODICE_CREDITO , Util.format(2006 + colonna));	
		
		
		String codiceCIRicevuto = this.getCodiceCreditoRicevuto(colonna);
		
		this.inserisciCampo(codiceCIRicevuto, importo_ricevuto);
		
		this.controllaUguaglianza(codiceCIRicevuto, importo_ricevuto, d.getInf().BLOCCANTE_NO_BP, "3828"); 

	}

			
	private void controllaCreditoSpettanteACavallo(int colonna) {
		String codice = getCodiceCreditoSpettanteAnnoPiuDue(colonna);
		
		if (this.doc.esisteCampo(codice) && !solare ) {
			this.DIA(d.getInf().BLOCCANTE_NO_BP, "3819", codice, S(codice), "");
		}
	}

	/**
	 * Warns with code 3849 when offset 0 is zero but offsets 2 to 5 sum to non-zero; amounts that
	 * cancel, such as 10 and -10, raise nothing.
	 */
	private void controllaPresenzaCreditoSpettante(int colonna) {

		String codiceCostiComplessivi = this.getCodice(primaRiga, colonna);

		long totaleCostiComplessivi = 0;
		for (int j = 2; j <= 5; j++) {
			
			int progressivoCreditiSpettanti = primaRiga + j;
			totaleCostiComplessivi += L(this.getCodice(progressivoCreditiSpettanti, colonna));
		}
		
		if (L(codiceCostiComplessivi) == 0 && totaleCostiComplessivi != 0) {

			this.DIA(d.getInf().CONFERMA, "3849", codiceCostiComplessivi, S(codiceCostiComplessivi));
		}
	}

	/**
	 * A zero offset 1 beside a non-zero offset 0 gives 3850, and offset 1 above offset 0 gives
	 * 3851; both fire together only when offset 0 is negative.
	 */
	private void controllaPresenzaCostiAgevolabili(int colonna) {

		String codice = this.getCodiceCostiAgevolabili(colonna);
		long calcolato = L(getCodiceCostiComplessivi(colonna));
		
		if (L(codice) == 0 && calcolato != 0) {
			this.DIA(d.getInf().CONFERMA, "3850", codice, S(codice));
		}
		
		if (L(codice) > calcolato) {
			this.DIA(d.getInf().CONFERMA, "3851", codice, S(codice), calcolato);
		}
		
	}
	
	
	/**
	 * Offset 2 may not exceed 0 + 1, checked only for UPF, ENC and USC with 3852; offset 3 may not
	 * exceed 0 + 1 - 2 floored at zero, with 3853. Values of 100, 20 and 50 give limits 120 and
	 * 70.
	 */
	private void controllaCreditoIres(int colonna) {

		String acconto = getCodiceCreditoIresAcconto(colonna);
		
		long calcolatoAcconto = L(this.getCodice(primaRiga, colonna)) + L(this.getCodice(primaRiga + 1, colonna));
		
		if (this.isModelloUPF()) {
			
			if (L(acconto) > calcolatoAcconto) {
				this.DIA(d.getInf().CONFERMA, "3852", acconto, S(acconto), calcolatoAcconto);

			}
	

		} else if (this.isModelloENC() || this.isModelloUSC()) {

			//Deve essere <= 1 + 2
			if (L(acconto) > calcolatoAcconto) {
				this.DIA(d.getInf().CONFERMA, "3852", acconto, S(acconto), calcolatoAcconto);
			}
		}

		String saldo =  getCodiceCreditoIresSaldo(colonna);
		long calcolatoSaldo =  L(this.getCodice(primaRiga, colonna)) + L(this.getCodice(primaRiga + 1, colonna)) - L(this.getCodice(primaRiga + 2, colonna));
		calcolatoSaldo = Math.max(0, calcolatoSaldo);
		
		//Deve essere <= 1 + 2 - 3
		if (L(saldo) > calcolatoSaldo) {
			this.DIA(d.getInf().CONFERMA, "3853", saldo, S(saldo), calcolatoSaldo);
		}

	}


	

	/**
	 * Offset 0 is also read by two getters below, and offset 1 by getCodiceCreditoRicevuto, so
	 * these names share fields.
	 */
	private String getCodiceCostiComplessivi(int colonna) {
		return this.getCodice(primaRiga, colonna);
	}
	
	
	private String getCodiceCostiAgevolabili(int colonna) {
		return this.getCodice(primaRiga + 1, colonna);
	}
	
	/**
	 * Campo 3
	 */
	private String getCodiceCreditoSpettanteAnnoInCorso(int colonna) {
		return this.getCodice(primaRiga + 2, colonna);
	}
	
	/**
	 * Campo 4
	 */
	@SuppressWarnings("unused")
	private String getCodiceCreditoSpettanteAnnoPiuUno(int colonna) {
		return this.getCodice(primaRiga + 3, colonna);
	}
	
	
	/**
	 * Campo 5
	 */
	private String getCodiceCreditoSpettanteAnnoPiuDue(int colonna) {
		return this.getCodice(primaRiga + 4, colonna);
	}
	
	/**
	 * Campo 1
	 */
	@SuppressWarnings("unused")
	private String getCodiceCreditoResiduoPrecedentecDic(int colonna) {
		return this.getCodice(primaRiga, colonna);
	}
	
	/**
	 * Campo 2
	 */
	private String getCodiceCreditoRicevuto(int colonna) {
		return this.getCodice(primaRiga + 1, colonna);
	}
	
	/**
	 * Campo 3
	 */
	private String getCodiceCreditoIresAcconto(int colonna) {
		return this.getCodice(primaRiga + 2, colonna);
	}
	
	/**
	 * Campo 4
	 */
	private String getCodiceCreditoIresSaldo(int colonna) {
		return this.getCodice(primaRiga + 3, colonna);
	}
	
	
	/**
	 * Campo 5
	 */
	@SuppressWarnings("unused")
	private String getCodiceCreditoCompensazione(int colonna) {
		return this.getCodice(primaRiga + 4, colonna);
	}
	
	/**
	 * Campo 1
	 */
	@SuppressWarnings("unused")
	private String getCodiceCreditoRiversato(int colonna) {
		return this.getCodice(primaRiga, colonna);
	}
	
	
	/**
	 * Offset 6 is bounded in controllaCreditoTrasferito and subtracted in the residual.
	 */
	private String getCodiceCreditoTrasferito(int colonna) {
		return this.getCodice(primaRiga + 6, colonna);
	}
	

	private String getCodiceCreditoResiduoDaRiportareSuccDic(int colonna) {
		return this.getCodice(primaRiga + 7, colonna);
	}
}
