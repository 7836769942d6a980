package it.zallavo.entrate.sco.calcolo2017;

/**
 * <P> Classe DatiImpostaLorda: tiene le variabili relative al calcolo d'imposta lorda </P>
 */
public class DatiImpostaLorda {
	private int giorni_pensione = 0;
	private double pensione = 0.0;
	private double redditoComplessivo = 0.0;
	private double totaleTerreni = 0.0;
	private double deduzioneAbitazione = 0.0;
	private double totaleFabbricati = 0.0;
	private double totaleFabbricatiCedolare = 0.0;
	private double redditoImponibile = 0.0;
	private double sportiviTitoloImposta_ACE = 0.0;
	private long decadenzaDetrazioneStartup = 0;
	
	/**
	 * Constructor of the class
	 * 
	 * @param double totaleTerreni: reddito dei terreni
	 * @param double totaleFabbricati: reddito dei fabbricati
	 * @param double totaleFabbricatiCedolare: reddito dei fabbricati a cedolare secca
	 * @param double redditoComplessivo: reddito complessivo
	 * @param double deduzioneAbitazione: deduzione per abitazione principale
	 * @param double redditoImponibile: reddito complessivo imponibile
	 * @param double sportiviTitoloImposta_ACE: quota aggiuntiva sportivi/ACE
	 * @param double pensione: reddito totale da pensione
	 * @param int giorni_pensione: giorni totali nel periodo che ha erogato la pensione
	 * @param long decadenzaDetrazioneStartup: importo da aggiungere all'imposta calcolata
	 */
	public DatiImpostaLorda( double totaleTerreni, double totaleFabbricati, double totaleFabbricatiCedolare, double redditoComplessivo,
			double deduzioneAbitazione, double redditoImponibile, double sportiviTitoloImposta_ACE, double pensione, int giorni_pensione, long decadenzaDetrazioneStartup ){
		this.totaleTerreni = totaleTerreni;
		this.totaleFabbricati = totaleFabbricati;
		this.totaleFabbricatiCedolare = totaleFabbricatiCedolare;
		this.redditoComplessivo = redditoComplessivo; 
		this.deduzioneAbitazione = deduzioneAbitazione;
		this.redditoImponibile = redditoImponibile;
		this.sportiviTitoloImposta_ACE= sportiviTitoloImposta_ACE;
		this.pensione = pensione;
		this.giorni_pensione = giorni_pensione;
		this.decadenzaDetrazioneStartup = decadenzaDetrazioneStartup;
	}

	public DatiImpostaLorda() {
		this(0.,0.,0.,0.,0.,0.,0.,0.,0,0);
	}

	/**
	 * Calcolo dell'imposta in funzione del reddito complessivo o imponibile
	 * 
	 * @return double: imposta calcolata per fasce di reddito
	 */
	public double determinazioneImposta(){
		double imposta = 0.0;
		double pensione_rapportata = 0.0;
		
		// When giorni_pensione is zero the annualised pension stays 0, so the pension exemption
		// below can never apply; this also avoids dividing by zero.
		if ( this.giorni_pensione != 0 ){
			//la pensione considerata è pensione rapportata alle giornate
			pensione_rapportata = this.pensione * 365.0 / this.giorni_pensione;
		}
		
		// Exact double equality is required: any other income in redditoComplessivo, even a
		// fraction, makes this branch fail. The annualised amount is checked against the limit,
		// but the actual pension is the one compared with the total.
		if ( ( pensione_rapportata > 0.0 ) &&
			 ( pensione_rapportata <= 7500.0 ) &&
			 ( this.redditoComplessivo == ( this.totaleTerreni + this.deduzioneAbitazione + this.pensione ) ) &&
			 ( this.totaleTerreni <= 186.0 ) ){
			//Esenzione imposta per reddito pensione <= 7500 euro e nessun altro reddito se non abitazione principale e terreni <= 186 euro
			imposta = 0.0;
		}
		else if ( ( ( this.totaleTerreni + this.totaleFabbricati + this.totaleFabbricatiCedolare ) <= 500 ) && 
				 ( this.redditoComplessivo > 0.0 ) && 
				 ( this.redditoComplessivo == ( this.totaleTerreni + this.totaleFabbricati ) ) ){
			//Esenzione imposta per fabbricati e terreni <= 500 euro e nessun altro reddito
			imposta = 0.0;
		}
		else{
			// altrimenti si passa all'effettivo calcolo dell'imposta lorda per scaglioni
			double impostaLorda = liquidaImpostaDaScaglioni( this.redditoImponibile + this.sportiviTitoloImposta_ACE );
			
			// calcolo imposta lorda sulla sola quota sportivi/ACE
			double impostaLordaC3 = liquidaImpostaDaScaglioni( this.sportiviTitoloImposta_ACE );
									
			// l'imposta dovuta non tiene conto dell'imposta lorda relativa alla quota sportivi/ACE
			imposta = impostaLorda - impostaLordaC3;
                        // The difference is floored at zero before decadenzaDetrazioneStartup is
                        // added, so that amount is always added in full, on every branch,
                        // including the exempt ones.
                        if (imposta < 0.0) {
                               imposta = 0.0;
                        }
		}
		
		return imposta + this.decadenzaDetrazioneStartup;
	}

	/**
	 * Brackets are 15000 / 28000 / 55000 / 75000. Each fixed amount is the full tax of the lower
	 * brackets: 3450 = 0.23*15000, 6960 = 3450 + 0.27*13000, 17220 = 6960 + 0.38*27000, 25420 =
	 * 17220 + 0.41*20000. For example, 20000 gives 3450 + 0.27*5000 = 4800. The result is rounded
	 * to whole units. Negative input falls in the first bracket and yields negative tax.
	 */
	public double liquidaImpostaDaScaglioni(double imponibile) {
		double imposta = 0;
		if (imponibile <= 15000)
			imposta=Math.round(0.23 * imponibile);
		if (imponibile > 15000 && imponibile <= 28000)
			imposta=Math.round(3450 + 0.27 * (imponibile - 15000));
		if (imponibile > 28000 && imponibile <= 55000)
			imposta=Math.round(6960 + 0.38 * (imponibile - 28000));
		if (imponibile > 55000 && imponibile <= 75000)
			imposta=Math.round(17220 + 0.41 * (imponibile - 55000));
		if (imponibile > 75000)
			imposta=Math.round(25420 + 0.43 * (imponibile - 75000));
		
		return imposta;
	}

	/**
	 * Brackets are 15000 / 29000 / 32600 / 70000, with cumulative amounts 7510 = 3450 +
	 * 0.29*14000, 8626 = 7510 + 0.31*3600 and 23212 = 8626 + 0.39*37400. This method is not called
	 * by determinazioneImposta.
	 */
	public double liquidaImpostaDaScaglioni2004(double imponibile) {
		double imposta = 0;
		if (imponibile <= 15000)
			imposta=Math.round(0.23 * imponibile);
		if (imponibile > 15000 && imponibile <= 29000)
			imposta=Math.round(3450 + 0.29 * (imponibile - 15000));
		if (imponibile > 29000 && imponibile <= 32600)
			imposta=Math.round(7510 + 0.31 * (imponibile - 29000));
		if (imponibile > 32600 && imponibile <= 70000)
			imposta=Math.round(8626 + 0.39 * (imponibile - 32600));
		if (imponibile > 70000)
			imposta=Math.round(23212 + 0.45 * (imponibile - 70000));
		
		return imposta;
	}

	/**
	 * Brackets are 26000 / 33500 / 100000, with 5980 = 0.23*26000, 8455 = 5980 + 0.33*7500 and
	 * 34390 = 8455 + 0.39*66500. This method is not called by determinazioneImposta.
	 */
	public double liquidaImpostaDaScaglioni2005_2006(double imponibile) {
		double imposta = 0;
		if (imponibile <= 26000)
			imposta=Math.round(0.23 * imponibile);
		if (imponibile > 26000 && imponibile <= 33500)
			imposta=Math.round(5980 + 0.33 * (imponibile - 26000));
		if (imponibile > 33500 && imponibile <= 100000)
			imposta=Math.round(8455 + 0.39 * (imponibile - 33500));
		if (imponibile > 100000)
			imposta=Math.round(34390 + 0.43 * (imponibile - 100000));
		
		return imposta;
	}
}
