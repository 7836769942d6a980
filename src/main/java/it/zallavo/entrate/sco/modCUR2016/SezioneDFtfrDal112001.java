package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * Sezione di controlli sul quadro DF TFR liquidato dal 1/1/2001
 */
public class SezioneDFtfrDal112001 extends Sezione {
	// codice fiscale percepiente
	private String valueCfPerc  = null;	

	// codice errore di confermato
	private int codError        = 0;
	/**
	 * Module suffix appended to every field key, so all checks read the same module instance.
	 */
	private String modulo       = null;

	// costruttore
	public SezioneDFtfrDal112001(Trace d, ContenutoDocumento doc, String percipiente, int codGravError, String mod) {
		// super
		super(d, doc, "DF");
		
		// salva parametri
		valueCfPerc = percipiente;
		// Used both as the severity passed to DIA and, compared with CONFERMA, to choose the
		// message offset.
		codError    = codGravError;
		// Every key here is quadro + "001" + column + this module, and it is handed on unchanged
		// to SezioneLiquidazioneTFR.
		modulo      = mod;
	}

	// Corpo principale del liquidatore per controllo della sezione 
	protected void liquidaComponente() {

		// All checks of this section read only row 001.
		final String riga = "001";
		
		// scostamento del codice messaggio: 0 se confermato, altrimenti 100
		int codMessErr = this.codError == d.getInf().CONFERMA ? 0 : 100;
		
		// ////////////////////////////////////////////////////////////////////
		// cerca se codice del sostituto e' INPS
		boolean isSostitutoINPS = this.S("B2").equals("80078750587");
		// solo nel caso di sostituto INPS 

		if (isSostitutoINPS) {
			// l'imponibile previdenziale 854 non deve essere presente
			if (this.doc.dich.esisteCampo(this.quadro, riga, "854", this.modulo))
				DIA(this.codError, ""+(9062 + codMessErr), this.quadro+riga+"854"+this.modulo, "", "", "", this.valueCfPerc);
		}

		// The three INPS blocks are separate, so each of 854, 855 and 856 that is present gets its
		// own message: 9062, 9063 or 9064, or 9162, 9163, 9164 when not confirmed.
		if (isSostitutoINPS) {
			// l'imponibile previdenziale 855 non deve essere presente
			if (this.doc.dich.esisteCampo(this.quadro, riga, "855", this.modulo))
				DIA(this.codError, ""+(9063 + codMessErr), this.quadro+riga+"855"+this.modulo, "", "", "", this.valueCfPerc);
		}

		// Same rule for 856. When the declarant is not INPS, these three fields are judged only by
		// the later date and combination checks.
		if (isSostitutoINPS) {
			// l'imponibile previdenziale 856 non deve essere presente
			if (this.doc.dich.esisteCampo(this.quadro, riga, "856", this.modulo))
				DIA(this.codError, ""+(9064 + codMessErr), this.quadro+riga+"856"+this.modulo, "", "", "", this.valueCfPerc);
		}

		// valore data massima di inizio rapporto
		final String dataMax = "31122006";
		// cerca se data di inizio e' successiva al 31/12/2006
		String dataInizio = this.S(this.quadro+riga+"814"+this.modulo);
		// Fires only when the start date in 814 is after 31/12/2006, with both dates in ddmmyyyy
		// form. Any of 854, 855 or 856 then raises 9065, always reported on 854.
		if (!Util.isData1minoreUgualeData2(dataInizio, dataMax)) {
			// verifica che non esistano imponibili previdenziali
			if ((this.doc.dich.esisteCampo(this.quadro, riga, "854", this.modulo)) || 
				(this.doc.dich.esisteCampo(this.quadro, riga, "855", this.modulo)) || 
				(this.doc.dich.esisteCampo(this.quadro, riga, "856", this.modulo)))
				DIA(this.codError, ""+(9065 + codMessErr), this.quadro+riga+"854"+this.modulo, "", "", "", this.valueCfPerc);
			
		}
		
		// cerca se c'e' l'imponibile previdenziale
		if (this.doc.dich.esisteCampo(this.quadro, riga, "854", this.modulo))
			// verfica che non sia presente uno dei due rimanenti
			if ((this.doc.dich.esisteCampo(this.quadro, riga, "855", this.modulo)) || 
				(this.doc.dich.esisteCampo(this.quadro, riga, "856", this.modulo))) {
				// 854 excludes both 855 and 856. If 854 and 855 are both present, this check and
				// the 9067 check below both fire.
				DIA(this.codError, ""+(9066 + codMessErr), this.quadro+riga+"854"+this.modulo, "", "", "", this.valueCfPerc);
			}

		/*
		 * se e' presente il 855 non deve essere presente il 854 e deve essere presente il 856
		 */
		if (this.doc.dich.esisteCampo(this.quadro, riga, "855", this.modulo)) {
			// cerca se c'e' l'imponibile previdenziale
			if (this.doc.dich.esisteCampo(this.quadro, riga, "854", this.modulo)) {
				// Reported on 855, while the same pair also raises 9066 on 854 above.
				DIA(this.codError, ""+(9067 + codMessErr), this.quadro+riga+"855"+this.modulo, "", "", "", this.valueCfPerc);
			}
			
			// controlla che sia presente il 856
			if (!this.doc.dich.esisteCampo(this.quadro, riga, "856", this.modulo))
				DIA(this.codError, ""+(9068 + codMessErr), this.quadro+riga+"856"+this.modulo, "", "", "", this.valueCfPerc);
		}

		/*
		 * verfica che se e'presente il 856 sia presente il 855
		 */
		if (this.doc.dich.esisteCampo(this.quadro, riga, "856", this.modulo)) {
			// verfica che sia presente l'imponibile 855
			if (!this.doc.dich.esisteCampo(this.quadro, riga, "855", this.modulo))
				DIA(this.codError, ""+(9069 + codMessErr), this.quadro+riga+"855"+this.modulo, "", "", "", this.valueCfPerc);
		}
		
		// costruisce stringa per presenza di reddito di lavoro dipendente
		String titolo = this.quadro+riga+"870"+this.modulo;
		// Must be computed before liquidaPeriodo. A title of D, E or F in 870 makes the amount in
		// 869 require the commuted years or months.
		boolean isTitoloDEF = this.S(titolo).equals("D") || this.S(titolo).equals("E") || this.S(titolo).equals("F"); 
		
		// crea classe per liquidazione del TFR
		SezioneLiquidazioneTFR sez = new SezioneLiquidazioneTFR(this.d, this.doc, this.valueCfPerc, this.modulo);

  	    // liquida periodo
		sez.liquidaPeriodo("A57", "B57", "A58", "B58", "A59", "B59", "869", isTitoloDEF, 
				new String[] {"861", "871" }, "860", 9200);

		// verifica se il titolo (863) e' A
		boolean isTitoloA = this.S(this.quadro+riga+"863"+this.modulo).equals("A");
		// somma dei campi 862, 866 e 868
		double sommaTFRmaturato = this.D(this.quadro+riga+"862"+this.modulo)
				+ this.D(this.quadro+riga+"866"+this.modulo)
				+ this.D(this.quadro+riga+"868"+this.modulo);
		// TFR maturato
		double tfrMaturato = this.D(this.quadro+riga+"861"+this.modulo);

		// il TFR maturato non puo' essere inferiore alla somma, con tolleranza di 1
		if (!isTitoloA && tfrMaturato + 1.0 < sommaTFRmaturato)
			DIA(this.d.getInf().BLOCCANTE_NO_BP, "9070", this.quadro+riga+"861"+this.modulo, "", "", "", this.valueCfPerc);

		// se e' presente il 863 deve essere presente il 862
		if (this.doc.dich.esisteCampo(this.quadro, riga, "863", this.modulo))
			if (!this.doc.dich.esisteCampo(this.quadro, riga, "862", this.modulo))
				DIA(this.d.getInf().BLOCCANTE_NO_BP, "9071", this.quadro+riga+"863"+this.modulo, "", "", "", this.valueCfPerc);

		// se e' presente il 862 deve essere presente il 863
		if (!this.doc.dich.esisteCampo(this.quadro, riga, "863", this.modulo))
			if (this.doc.dich.esisteCampo(this.quadro, riga, "862", this.modulo))
				DIA(this.d.getInf().BLOCCANTE_NO_BP, "9072", this.quadro+riga+"863"+this.modulo, "", "", "", this.valueCfPerc);
		
		// controlla esistenza di rate ed obbligatorieta' di informazione
		sez.liquidaRate("863", "864", "865", 9200);
		
		// controlla corretta esistenza di erogato anni precedenti
		sez.liquidaErogatoAnniPrecedenti("866", "867", 9400);

		/*
		 * se e' presente il campo 870 deve essere presente il campo 869
		 */
		if (this.doc.dich.esisteCampo(this.quadro, riga, "870", this.modulo))
			if (!this.doc.dich.esisteCampo(this.quadro, riga, "869", this.modulo))
				DIA(this.d.getInf().BLOCCANTE_NO_BP, "9073", this.quadro+riga+"870"+this.modulo, "", "", "", this.valueCfPerc);

		/*
		 * se e' presente il campo 869 deve essere presente il campo 870
		 */
		if (!this.doc.dich.esisteCampo(this.quadro, riga, "870", this.modulo))
			if (this.doc.dich.esisteCampo(this.quadro, riga, "869", this.modulo))
				DIA(this.d.getInf().BLOCCANTE_NO_BP, "9074", this.quadro+riga+"870"+this.modulo, "", "", "", this.valueCfPerc);

		// costruisce stringa per controllo di presenza reddtio di lavoro dipendente
		boolean isTitoloDEFGHL = this.S(this.quadro+riga+"870"+this.modulo).equals("D") || 
								 this.S(this.quadro+riga+"870"+this.modulo).equals("E") || 
								 this.S(this.quadro+riga+"870"+this.modulo).equals("F") || 
								 this.S(this.quadro+riga+"870"+this.modulo).equals("G") || 
								 this.S(this.quadro+riga+"870"+this.modulo).equals("H") || 
								 this.S(this.quadro+riga+"870"+this.modulo).equals("L"); 
		
		// se il titolo corrisponde a D,E,F,G,H,L allora non deve essere presente il campo 861
		if (this.doc.dich.esisteCampo(this.quadro, riga, "861", this.modulo))
			if (isTitoloDEFGHL)
				DIA(this.d.getInf().BLOCCANTE_NO_BP, "9075", this.quadro+riga+"870"+this.modulo, "", "", "", this.valueCfPerc);

		// controlla esistenza di erogato anni precedenti
		sez.liquidaErogatoAnniPrecedenti("871", "872", 9500);

		// controlla il codice fiscale del sostituto
		sez.liqudaCFsostituto("873", new String[] {"869", "871" }, new String [] {"862", "866" }, 9200);
	}
// fine classe
}
