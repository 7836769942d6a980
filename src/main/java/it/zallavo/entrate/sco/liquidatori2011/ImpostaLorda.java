/*
 * Computes the gross tax for one row from income figures passed in by the caller, writes it into
 * the row's field and checks it against the declared value. The two shorter constructors chain
 * into the full one: the two-argument form uses row 1, column 1 and all amounts zero, the
 * eleven-argument form uses column 1, and both clear is730, which the full constructor leaves
 * true.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class ImpostaLorda extends Riga {
	private float totaleTerreni = 0;
	private float totaleFabbricati = 0;
	private float redditoComplessivo = 0;
	private float deduzioneAbitazione = 0;
	private float redditoImponibile = 0;
	private float sportiviTitoloImposta = 0;
	private float pensione = 0;
	private int giorni_pensione = 0;
	private int colonna = 0;
	boolean is730 = true;
	
    public ImpostaLorda(ContenutoDocumento doc, String quadro) {
      	this(doc, quadro, 1, 0, 0, 0, 0, 0, 0, 0, 0);
      	is730 = false;
	}

	public ImpostaLorda(ContenutoDocumento doc, String quadro, int riga, float totaleTerreni,
					float totaleFabbricati, float redditoComplessivo, float deduzioneAbitazione,
					float redditoImponibile, float sportiviTitoloImposta, float pensione, int giorni_pensione) {
	  	this(doc, quadro, riga, 1, totaleTerreni, totaleFabbricati, redditoComplessivo, 
	  	deduzioneAbitazione, redditoImponibile, sportiviTitoloImposta, pensione, giorni_pensione);
	  	is730 = false;
	}


	public ImpostaLorda(ContenutoDocumento doc, String quadro, int riga, int colonna, float totaleTerreni,
					float totaleFabbricati, float redditoComplessivo, float deduzioneAbitazione,
					float redditoImponibile, float sportiviTitoloImposta, float pensione, int giorni_pensione) {
		super(doc,quadro,riga);
		this.totaleTerreni = totaleTerreni;
		this.totaleFabbricati = totaleFabbricati;
		this.redditoComplessivo = redditoComplessivo;
		this.deduzioneAbitazione = deduzioneAbitazione;
		this.redditoImponibile = redditoImponibile;
		this.sportiviTitoloImposta = sportiviTitoloImposta;
		this.pensione = pensione;
		this.giorni_pensione = giorni_pensione;
		this.colonna = colonna;		
	}

	protected void liquidaComponente() {
		float imposta = determinazioneImposta();
		// The field key is quadro, then row and column as three digits each, then "00000001".
		inserisciCampo(quadro+Util.formNum(3,nRiga)+Util.formNum(3,colonna)+"00000001",imposta);
		controllaMoltiplicazione(quadro+Util.formNum(3,nRiga)+Util.formNum(3,colonna)+"00000001",imposta,Costanti.CONFERMA);

	}

	public float determinazioneImposta() {
		float imposta = 0;
		float pensione_rapportata = 0;
		// Annualises the pension by days, e.g. 3000 over 146 days gives 7500; with zero days it
		// stays 0, so the first exemption cannot apply.
		if (giorni_pensione!=0) {
			// pensione riportata ad anno intero
			pensione_rapportata = (pensione * 365)/giorni_pensione;
		}
		
		// Both exemption tests use exact float equality on the income totals.
		if (pensione_rapportata > 0
			&& pensione_rapportata <= 7500 
			&& redditoComplessivo == totaleTerreni + deduzioneAbitazione + pensione
			&& totaleTerreni <= 186) {
			imposta = 0;
		} else
		if (totaleTerreni + totaleFabbricati <= 500 && redditoComplessivo > 0 
			&& redditoComplessivo == (totaleTerreni + totaleFabbricati)) {
			imposta = 0;
		} else {
			// Taxing the combined amount and subtracting the tax on sportiviTitoloImposta alone
			// removes only the marginal tax those amounts add.
			float impostaLorda = this.liquidaImpostaDaScaglioni2007(redditoImponibile+sportiviTitoloImposta);
			float impostaLordaC3= this.liquidaImpostaDaScaglioni2007(sportiviTitoloImposta);
			imposta = impostaLorda - impostaLordaC3 ;
			if (imposta < 0) {
				imposta = 0;
			}
																				 
		}
		return imposta;
	}
		
	public float liquidaImpostaDaScaglioni2007(double imponibile) {
		float imposta = 0.0f;
		// Each bracket starts from the tax due at the top of the previous one: 0.23*15000=3450,
		// 3450+0.27*13000=6960, 6960+0.38*27000=17220, 17220+0.41*20000=25420. For example, 20000
		// gives 3450+0.27*5000=4800.
		if(imponibile <= 15000) {
			imposta = Math.round(0.23*imponibile);
		}
		if(imponibile > 15000 && imponibile <= 28000) {
			imposta = Math.round(3450 + 0.27*(imponibile-15000));
		}
		if(imponibile > 28000 && imponibile <= 55000) {
			imposta = Math.round(6960 + 0.38*(imponibile-28000));
		}
		if(imponibile > 55000 && imponibile <= 75000) {
			imposta = Math.round(17220 + 0.41*(imponibile-55000));
		}
		if(imponibile > 75000) {
			imposta = Math.round(25420 + 0.43*(imponibile-75000));
		}
		return imposta;
	}

}
