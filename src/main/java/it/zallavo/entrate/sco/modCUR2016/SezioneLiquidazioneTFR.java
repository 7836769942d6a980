package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * Sezione di controlli di liquidazione TFR sul quadro DF
 */
public class SezioneLiquidazioneTFR extends Sezione {
	// codice fiscale percepiente
	private String valueCfPerc  = null;	

	/**
	 * Module suffix closing every key built by this class. It must match the caller's module, or
	 * the checks read another module.
	 */
	private String modulo       = null;
	
	/**
	 * Fixed row for keys built here. The esisteAlmenoUnCampo calls pass the literal "001", so
	 * changing this field alone would split the checks across rows.
	 */
	private String riga         = "001";
	/**
	 * Declared here, so it hides the inherited quadro inside this class.
	 */
	private String quadro       = "DF";
	

	// costruttore
	public SezioneLiquidazioneTFR(Trace d, ContenutoDocumento doc, String percipiente, String mod) {
		// super
		super(d, doc, "DF");
		
		// salva parametri
		this.valueCfPerc = percipiente;
		// Only the module is taken from the caller; row and quadro stay fixed.
		this.modulo      = mod;
	}
	
	/*
	 * standard per controllo periodo comprensivo di campi anni mesi liquidati
	 */
	protected void liquidaPeriodo(String colAnniComm, String colMesiComm, 
								  String colAnniConv, String colMesiConv,
								  String colAnniParz, String colMesiParz, 
								  String colAmmontare, boolean isTitoloDEF,
								  String [] cols, String colPercentuale, int codiceErrore) {
		
		// costruisce anni commutati
		String anniComm = this.quadro+this.riga+colAnniComm+this.modulo;
		// costruisce mesi commutati
		String mesiComm = this.quadro+this.riga+colMesiComm+this.modulo;
		// costruisce ammontare per evitare condizioni su bloccante
		String ammontare = this.quadro+this.riga+colAmmontare+this.modulo;

		// costruisce anni convenzionali
		String anniConv = this.quadro+this.riga+colAnniConv+this.modulo;
		// costruisce mesi convenzionali
		String mesiConv = this.quadro+this.riga+colMesiConv+this.modulo;

		// costruisce anni parzialmente esenti
		String anniParz = this.quadro+this.riga+colAnniParz+this.modulo;
		// costruisce mesi parzialmente esenti
		String mesiParz = this.quadro+this.riga+colMesiParz+this.modulo;

		// costruisce percentuale parzialmente esenti
		String percentuale = this.quadro+this.riga+colPercentuale+this.modulo;

		
		// The commuted period is required when any column in cols is present, or when the title is
		// D, E or F and the amount is present. The period counts as missing only when both years
		// and months are absent. With codiceErrore 9200 the code is 9229.
		if (((this.doc.dich.esisteAlmenoUnCampo(quadro, "001", cols, this.modulo)) || (isTitoloDEF && this.doc.dich.esisteCampo(ammontare))) 
				&& (!this.doc.dich.esisteCampo(anniComm)) && (!this.doc.dich.esisteCampo(mesiComm)))
			DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(29 + codiceErrore), anniComm, "", "", "", this.valueCfPerc);

		// ottiene valori anni mesi commutati
		long mesiCommL = L(mesiComm), anniCommL = L(anniComm);
		// ottiene anni e mesi di commutati e convenzionali in mesi
		long mesiConvL = L(mesiConv), anniConvL = L(anniConv) ;
		
		// Years and months become months, e.g. 2 years and 3 months give 27.
		long periodoComm = mesiCommL+(anniCommL*12);
		// The conventional period must be strictly shorter than the commuted one: 27 against 27
		// already raises 30+codiceErrore. The check is skipped when the commuted period is 0.
		long periodoConv = mesiConvL+(anniConvL*12);

		// controlla decorrendo periodo commutati convenzionali potrebbe eccedere periodo complessivo
		// esegue controllo se ci sono valori
		if (periodoComm != 0) {
			// periodo convenzionali non puo' superare quello commutati in nessun caso
			if (periodoConv >= periodoComm)
				DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(30 + codiceErrore), anniConv, "", "", "", this.valueCfPerc);
		}
		
		// ottiene i valori anni mesi parzialmente esenti
		long mesiParzL = L(mesiParz), anniParzL = L(anniParz);
		// stringa per testare il periodo parziale
		long periodoParz = mesiParzL+(anniParzL*12);
		// verifica che il periodo parziale non superi il periodo commutati
		if (periodoParz > periodoComm)
			DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(31 + codiceErrore), anniParz, "", "", "", this.valueCfPerc);
		
		// A percentage without any partial years or months raises 32+codiceErrore, reported on the
		// partial years field.
		if ((!this.doc.dich.esisteCampo(anniParz)) && (!this.doc.dich.esisteCampo(mesiParz)))
			// controlla che non sia impostata la percentuale esenzione parziale dal Tfr
			if (this.doc.dich.esisteCampo(percentuale)) 
				DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(32 + codiceErrore), anniParz, "", "", "", this.valueCfPerc);
		
		// The converse: partial years or months without a percentage raises 33+codiceErrore,
		// reported on the percentage.
		if ((this.doc.dich.esisteCampo(anniParz)) || (this.doc.dich.esisteCampo(mesiParz)))
			// controlla che sia impostata la percentuale esenzione parziale dal Tfr
			if (!this.doc.dich.esisteCampo(percentuale)) 
				DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(33 + codiceErrore), percentuale, "", "", "", this.valueCfPerc);

	}
	
	/*
	 * Rate di TFR
	 */
	// metodo public
	public void liquidaRate(String colTitolo, String colNumero, 
						    String colModalita, int codiceErrore) {
		// campi di riferimento
		
		String titolo    = this.quadro+this.riga+colTitolo+this.modulo;
		String numero    = this.quadro+this.riga+colNumero+this.modulo;
		// Number and mode must both be present or both absent, otherwise 37+codiceErrore.
		String modalita  = this.quadro+this.riga+colModalita+this.modulo;
				
		/*
		 * numero rate e modalita devono essere entrambi presenti o entrambi assenti
		 */
		if (((this.doc.dich.esisteCampo(numero)) && (!this.doc.dich.esisteCampo(modalita))) ||
			((!this.doc.dich.esisteCampo(numero)) && (this.doc.dich.esisteCampo(modalita))))
			DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(37 + codiceErrore), numero, "", "", "", this.valueCfPerc);

		// Title M requires both fields. With both missing only 38 and 39 fire, not 37. With one
		// missing, 37 fires together with 38 or 39.
		if (this.S(titolo).equals("M")) {
				// verifica che siano state inserite le rate
				if (!this.doc.dich.esisteCampo(numero))
					// rate assenti
					DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(38 + codiceErrore), numero, "", "", "", this.valueCfPerc);
				// verifica che sia stata inserita la modalita liquidazione
				if (!this.doc.dich.esisteCampo(modalita))
					// modalita non impostata
					DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(39 + codiceErrore), modalita, "", "", "", this.valueCfPerc);
		}
	}

	
	/*
	 * Liquidazione dell'erogato anni precedenti
	 */
	public void liquidaErogatoAnniPrecedenti(String colErogato, String colAnno, int codiceErrore) {

		// puntatori campi
		String erogato    = this.quadro+this.riga+colErogato+this.modulo;
		// Called twice with different bases, 866/867 with 9400 and 871/872 with 9500, giving codes
		// 9440-9442 and 9540-9542.
		String anno       = this.quadro+this.riga+colAnno+this.modulo;
		
		// valore data di minima
		final String dataMin = "01012015";
		// cerca se data di inizio non e' inferiore al 01/01/2015
		String dataInizio = this.S(this.quadro+this.riga+"814"+this.modulo);
		// True when the start date in 814 is on or after 01/01/2015. Prior-year amounts are then
		// not allowed.
		boolean isDataNoMin2015 = Util.isData1minoreUgualeData2(dataMin, dataInizio);
		
		// correttezza nell'imputazione dell'erogato anni precedenti
		if (this.doc.dich.esisteCampo(erogato) && isDataNoMin2015)
			DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(40 + codiceErrore), erogato, "", "", "", this.valueCfPerc);
		
		// controlla che l'anno dell'erogato anni precedenti non deve essere maggiore del 2014
		if (L(anno) > 2014)
			DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(41 + codiceErrore), anno, "", "", "", this.valueCfPerc);

		// corretezza nell'imputazione dell'anno relativo all'erogato anni precedenti
		if (this.doc.dich.esisteCampo(anno))
			if (!this.doc.dich.esisteCampo(erogato))
				DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(42 + codiceErrore), anno, "", "", "", this.valueCfPerc);		
	}
	
	/*
	 * Liquidazione del codice fiscale
	 */
	public void liqudaCFsostituto(String colCfSostituto, String [] colsPresenti, 
								  String [] colsAssenti, int codiceErrore) {

		// puntatore campo
		String cfSostituto = this.quadro+this.riga+colCfSostituto+this.modulo;
		
		// il codice fiscale indicato non deve coincidere con quello del sostituto dichiarante
		if (this.doc.dich.esisteCampo(cfSostituto)) {
			// A substitute code equal to the declarant's B2 raises 9247 when called with 9200. The
			// following check raises 9248 when none of colsPresenti is present, or when any of
			// colsAssenti is present.
			if (this.S(cfSostituto).equals(this.S("B2")))
				DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(47 + codiceErrore), cfSostituto, "", "", "", this.valueCfPerc);
		}
		
		// se esiste il codice fiscale del sostituto che ha liquidato il tfr
		// deve esistere almeno uno dei campi del primo set
		// e non deve esistere alcun campo del secondo set
		if (this.doc.dich.esisteCampo(cfSostituto))
			// nessuno dei campi del primo set esiste, 
			// oppure esiste un campo del secondo set
			if ((!this.doc.dich.esisteAlmenoUnCampo(this.quadro, "001", colsPresenti, this.modulo)) || 
				(this.doc.dich.esisteAlmenoUnCampo(this.quadro, "001", colsAssenti, this.modulo)))
				DIA(this.d.getInf().BLOCCANTE_NO_BP, ""+(48 + codiceErrore), cfSostituto, "", "", "", this.valueCfPerc);
	}

// fine classe
}
